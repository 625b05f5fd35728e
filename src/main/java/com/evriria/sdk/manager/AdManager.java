package com.evriria.sdk.manager;

import android.content.Context;
import android.os.Build;

import com.evriria.sdk.EvriRiaConfig;
import com.evriria.sdk.EvriRiaEvent;
import com.evriria.sdk.CachedMedia;
import com.evriria.sdk.DurationUtil;
import com.evriria.sdk.FacadeType;
import com.evriria.sdk.PrecacheEventListener;
import com.evriria.sdk.ShowEventListener;
import com.evriria.sdk.ShowMode;
import com.evriria.sdk.analytics.AnalyticsTracker;
import com.evriria.sdk.cache.MediaCache;
import com.evriria.sdk.factory.AdBuilder;
import com.evriria.sdk.action.AdRenderTask;
import com.evriria.sdk.action.EventFirer;
import com.evriria.sdk.action.InterstitialAction;
import com.evriria.sdk.action.MraidExpandTask;
import com.evriria.sdk.action.UrlListAction;
import com.evriria.sdk.manager.listener.ActionListener;
import com.evriria.sdk.manager.listener.AdEventNotifier;
import com.evriria.sdk.manager.listener.AdFactoryListener;
import com.evriria.sdk.manager.listener.AdListener;
import com.evriria.sdk.manager.listener.MraidJsInterfaceListener;
import com.evriria.sdk.manager.listener.PlacementExecutionListener;
import com.evriria.sdk.manager.listener.ProviderListener;
import com.evriria.sdk.manager.listener.ProviderListenerRegistry;
import com.evriria.sdk.manager.listener.ProviderMessage;
import com.evriria.sdk.manager.listener.ShowRequestListener;
import com.evriria.sdk.manager.listener.ShowRequestSource;
import com.evriria.sdk.model.Placement;
import com.evriria.sdk.ad.format.Ad;
import com.evriria.sdk.ad.format.AdType;
import com.evriria.sdk.ad.format.HtmlAd;
import com.evriria.sdk.ad.format.ThirdPartyAd;
import com.evriria.sdk.ad.format.VastAd;
import com.evriria.sdk.ad.format.VideoWithEndCardAd;
import com.evriria.sdk.utils.AdLogUtils;
import com.evriria.sdk.utils.DeviceInfo;
import com.evriria.sdk.util.Logger;
import com.evriria.sdk.utils.SdkInitializer;
import com.evriria.sdk.utils.VastUtils;
import com.evriria.sdk.view.AdDispatcher;
import com.evriria.sdk.view.mraid.action.MraidAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

/**
 * A class that manages execution process of the ad we will be fetching. The 
 * AdManager acts a bridge between the presentation layer and the core, non-customer-facing SDK logic.
 *
 */
public class AdManager {
	
	private final String controllerId;
	private Timer timeoutTimer;
	private boolean timedOut;
	private PlacementExecutionListener executeListener;
	private Context context;
	private Placement placement;
	private String placementId;
	private FacadeType facadeType;
	private Ad providerAd;
	private Map<String, String> extras;
	private String placementKey;
	private List<String> placementTypes;
	private String logTag;
	private int loadTimeoutMillis;
	private boolean loggingEnabled;
	private String noAdMessage;
	private volatile boolean preload;
	private volatile boolean loadStarted;
	private volatile boolean adLoaded;
	private boolean trackShowAttempt;
	private String timeoutMessage;
	private volatile boolean precacheVast;
	private String configData;
	private String deviceInfo;
	private boolean cacheEnabled;
	private Integer cacheLimit;
	private boolean refreshEnabled;

	private static AtomicBoolean mediaCacheInitialized = new AtomicBoolean(false);
	
	private boolean internalShowAttempted;
	
	private int showTimeoutMillis;
	
	private volatile boolean showStarted;
	
	/**
	 * Instantiate the AdManager.
	 * @param adConfig an {@link EvriRiaConfig} object that contains all the relevant info for requesting the ad
	 * @param facadeType the {@link FacadeType} which represents the type of controller that the ad is being executed on
	 * @param executePlacementListener an {@link PlacementExecutionListener}, which provides method callbacks for key events 
	 * 		in the execution process
	 * @param requestSource the {@link ShowRequestSource} that notifies this manager when the ad should be shown
	 * @param id the id passed on to the render task when the ad is shown
	 */
	public AdManager(EvriRiaConfig adConfig, FacadeType facadeType, PlacementExecutionListener executePlacementListener, 
					 ShowRequestSource requestSource, String id) {
		controllerId = UUID.randomUUID().toString();
		timeoutTimer = new Timer(true);
		timedOut = false;
		noAdMessage = "No ad available for this request.";
		logTag = AdManager.class.getName();
		loadStarted = false;
		showStarted = false;
		adLoaded = false;
		trackShowAttempt = false;
		internalShowAttempted = false;
		
		try {
			if (adConfig == null) {
				throw new IllegalArgumentException("Cannot instantiate AdManager with null config");
			}
			
			if (facadeType == null) {
				throw new IllegalArgumentException("Cannot instantiate AdManager with null facadeType");
			}
			
			if (executePlacementListener == null) {
				throw new IllegalArgumentException("Cannot instantiate AdManager with null executePlacementListener");
			}
			
			Logger.debug(logTag, "AdManager constructed");
			
			// Analytics Setup
			AnalyticsTracker.getInstance().reset();
			AnalyticsTracker.getInstance().setPlacementKey(adConfig.getPlacementKey());
			AnalyticsTracker.getInstance().setSdkVersion("2.42.1");
			AnalyticsTracker.getInstance().setOsVersion(Build.VERSION.RELEASE);
			AnalyticsTracker.getInstance().setDeviceInfo(DeviceInfo.getDeviceName());
			
			SdkInitializer.init();
			
			this.context = adConfig.getContext();
			
			// getAndSet makes MediaCache.init run once per process, not once per AdManager.
			if (!mediaCacheInitialized.getAndSet(true)) {
				MediaCache.init(context);
			}
			
			DeviceInfo.init(context);
			this.facadeType = facadeType;
			executeListener = executePlacementListener;
			placementId = id;
			loggingEnabled = EvriRiaConfig.isLoggingEnabled();
			loadTimeoutMillis = DurationUtil.toMillis(adConfig.getLoadTimeout());
			// The show timeout starts from the default for a null duration and is replaced by the
			// placement's own value once the placement loads.
			showTimeoutMillis = DurationUtil.toMillis((Long) null);
			placementTypes = adConfig.getPlacementTypes();
			extras = adConfig.getExtras();
			placementKey = adConfig.getPlacementKey();
			preload = adConfig.isPreload();
			precacheVast = adConfig.isPrecacheVast();
			
			AdEventNotifier.addListener(controllerId, adConfig.getEventListener());
			ProviderListenerRegistry.register(controllerId, providerListener);
			
			
			timeoutMessage = "The ad took longer than " +
							 TimeUnit.MILLISECONDS.toSeconds(loadTimeoutMillis) +
							 " second(s) to load.";
			
			configData = adConfig.getConfigData();
			deviceInfo = EvriRiaConfig.getDeviceInfo();
			cacheEnabled = adConfig.isCacheEnabled();
			cacheLimit = adConfig.getCacheLimit();
			refreshEnabled = adConfig.isRefreshEnabled();
			
			AdEventNotifier.addListener(controllerId, new PrecacheEventListener() {
				@Override
				public void onEvent(EvriRiaEvent eventType, List<Object> args) {
					// Do nothing on just any precache event
				}
				
				@Override
				public void onInternalEvent(final EvriRiaEvent eventType, final List<Object> args) {
					if (eventType == EvriRiaEvent.INTERNAL_PRECACHE_READY) {
						Logger.debug(logTag, "Preload is still on so fire PRELOAD_READY and return from showAd");
						AdEventNotifier.fireEvent(controllerId, EvriRiaEvent.PRELOAD_READY);
					}
				}
			});
			
			// Only managers created with preload report INTERNAL_SHOW_ATTEMPTED when they later
			// render.
			if (preload) {
				trackShowAttempt = true;
			}
			
			if (AnalyticsTracker.getInstance().isEnabled()) {
		      	// The id is captured so that the listener only reports duration when the shared
		      	// tracker still belongs to this manager. Another manager built later resets the
		      	// tracker and overwrites the id.
		      	final String controllerId = this.controllerId;
		      	AnalyticsTracker.getInstance().setValue("adRequest","requestAndRender","controllerId",controllerId);
		      	AnalyticsTracker.getInstance().setValue("adRequest", "requestAndRender", "startTime", System.currentTimeMillis());
		    	AdEventNotifier.addListener(this.controllerId, new ShowEventListener() {
					@Override
					public void onEvent(EvriRiaEvent eventType, List<Object> args) {
						Object controllerIdFromListener = AnalyticsTracker.getInstance().getValue("adRequest", "requestAndRender", "controllerId");
						if (controllerId.equals(controllerIdFromListener)) {
							Object startTime = AnalyticsTracker.getInstance().getValue("adRequest", "requestAndRender", "startTime");
							if (startTime != null && startTime instanceof Long) {
								// The request-to-render duration ends at failure, at PRELOAD_READY
								// when preloading, or at impression otherwise. Note that preload
								// is read when the event arrives, and a show request may have
								// cleared it by then.
								if ((eventType == EvriRiaEvent.AD_FAILED) ||
									(preload && eventType == EvriRiaEvent.PRELOAD_READY) ||
									(!preload && eventType == EvriRiaEvent.AD_IMPRESSION)) {
									long messageDuration = System.currentTimeMillis() - (Long) startTime;
									AnalyticsTracker.getInstance().addValue("adRequest", "requestAndRender", "durationMillis", messageDuration);
									AnalyticsTracker.getInstance().send();
								} 
							} 
						}
					}
				});
			}
	    	
			requestSource.setShowRequestListener(new ShowRequestListener() {

				@Override
				public void onShowRequested(final ShowMode showMode) {
					// Any explicit show request clears preload, so a load that is already running
					// will render on completion instead of stopping at PRELOAD_READY.
					preload = false;
					// If preload or showAd was called before anything else, execute the placement and return
					if (!loadStarted) {
						Logger.debug(logTag, "Ad has not yet begun to load so execute placement");
						startLoad(showMode);
					} else if (adLoaded) {
						// If we have already built the ad, try to show it
						Logger.debug(logTag, "Ad has fully loaded so call show ad");
						showAd(showMode);
					} else {
						// If showAd is called while an ad is loading, then set preload to false and be done
						Logger.debug(logTag, "Ad is still loading, just set preload to false");
					}
				}
				
			});
			
			if (adConfig.isPreload()) {
				Logger.debug(logTag, "Preload is set, so execute the placement now");
				startLoad(ShowMode.PRELOAD);
			}
		} catch (Exception e) {
			Logger.error(logTag, "Exception caught in constructor", e);
		}
	}
	
	/** 
	 * Starts the loading ad process
	 */
	public void startLoad(final ShowMode showMode) {
		loadStarted = true;
		// The timer is a daemon timer and gets cancelled when the placement succeeds or fails. A
		// Timer cannot be rescheduled once cancelled, so startLoad only works once per manager.
		timeoutTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				// timedOut makes any later showAd or failOver report the timeout message instead
				// of proceeding.
				timedOut = true;
				Logger.debug(logTag, "Timer has run out!");
				try {
					placementListener.onPlacementFailed(timeoutMessage);
				} catch (Exception e) {
					Logger.error(logTag, "Exception caught", e);
				}
			}
		}, loadTimeoutMillis);
		boolean refresh = (showMode == ShowMode.BANNER_REFRESH);
		new InterstitialAction(context, placementKey, placementTypes,
							   extras, placementListener, configData, preload, 
							   precacheVast, deviceInfo, refreshEnabled, refresh).execute();
	}
	
	/**
	 * Handles the failOver logic
	 */
	private void failOver() {
		// After a timeout no further fallbacks are tried.
		if (timedOut) {
			AdEventNotifier.fireEvent(controllerId, EvriRiaEvent.AD_FAILED, timeoutMessage);		
		} else {
		// Fallbacks form a chain. Each failed build or provider failure moves on to the next one,
		// and the end of the chain fires AD_FAILED and finishes the provider.
		Placement fallback = placement.getFallback();
			if (fallback == null) {
				Logger.debug(getClass().getName(), "No more fallbacks");
				AdEventNotifier.fireEvent(controllerId, EvriRiaEvent.AD_FAILED, noAdMessage);
				ProviderListener providerListener = ProviderListenerRegistry.get(controllerId);
				if (providerListener != null) {
					providerListener.onProviderFinished();
				}	
			} else {
				placement = fallback;
				AdBuilder.build(fallback, new AdFactoryListener() {
					@Override
					public void adBuildSucceeded(Ad ad) {
						if (ad == null) {
							fetchAdListener.onAdFailed("Could not fetch ad.  Error parsing ad from response");
						} else {
							fetchAdListener.onAdSucceeded(ad, fallback);
						}
					}
					@Override
					public void adBuildFailed(String error) {
						fetchAdListener.onAdFailed(error);	
					}
				});
			}
		} 
	}
	
	/** 
	 * Logic to execute the ad showing
	 */
	private void showAd(final ShowMode showMode) {
		if (timedOut) {
			Logger.warning(logTag, "This ad has timed out");
			AdEventNotifier.fireEvent(controllerId, EvriRiaEvent.AD_FAILED, timeoutMessage);
		} else {
			// Preloads and third-party ads get no show timer. For all other ads, AD_FAILED fires
			// after showTimeoutMillis unless an impression, video start or failure cancels the
			// timer first.
			if (!preload && !(providerAd instanceof ThirdPartyAd)) {
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						AdEventNotifier.fireEvent(controllerId, EvriRiaEvent.INTERNAL_AD_FAILED_TO_RENDER);
						AdEventNotifier.fireEvent(controllerId, EvriRiaEvent.AD_FAILED, "Timed out trying to show ad");
					}
				}, showTimeoutMillis);
				
				AdEventNotifier.addListener(controllerId, new ShowEventListener() {
					@Override
					public void onEvent(EvriRiaEvent eventType, List<Object> args) {
						if (eventType == EvriRiaEvent.AD_IMPRESSION || eventType == EvriRiaEvent.VIDEO_START ||  eventType == EvriRiaEvent.AD_FAILED) {
							timer.cancel();
						}	
					}
				});
			}
			
			// This must be set before the preload branch, so that a later show request reaches
			// showAd instead of starting a second load.
			adLoaded = true;
			
			// While preloading, a non-skippable ad is only prepared here and not rendered. A VAST
			// ad whose media is not cached yet is cached first, and INTERNAL_PRECACHE_READY then
			// leads to PRELOAD_READY through the listener registered in the constructor.
			if (preload && !providerAd.isSkippable()) {
				boolean cached = false;
				if (providerAd instanceof VastAd) {
					if (((VastAd) providerAd).getCachedMediaPath() != null) {
						cached = true;
					}
				}
				if (providerAd.getAdType() == AdType.VAST && precacheVast && !cached) {
					Logger.debug(logTag, "Preloading found a VAST ad so find a media file URL for precaching");
					
					final String mediaUrl = VastUtils.getMediaFileUrl((VastAd) providerAd);
					// With no external files dir nothing can be cached, so the provider fails.
					if (context.getExternalFilesDir(null) == null || context.getExternalFilesDir(null).length() == 0) {
						Logger.debug(logTag, "Found no media to cache to.");
						providerListener.onProviderFailure();
					} else if (mediaUrl == null) {
						Logger.debug(logTag, "Found no VAST media file URL");
						providerListener.onProviderFailure();
					} else {
						Logger.debug(logTag, "VAST media file URL found, attempt to cache " + mediaUrl);
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									MediaCache.cacheMedia(context, mediaUrl, controllerId);
								} catch (Exception e) {
									Logger.debug(logTag, "Could not cache VAST media file from URL");
									providerListener.onProviderFailure();
								}
							}
						}).start();
					}
				} else {
					Logger.debug(logTag, "Preload is still on so fire PRELOAD_READY and return from showAd");
					AdEventNotifier.fireEvent(controllerId, EvriRiaEvent.PRELOAD_READY);
				}
			} else if (showStarted) {
				Logger.debug(logTag, "This ad has already begun to be shown so return from showAd");
			} else {
				if (!providerAd.isSkippable()) {
					if (!preload) {
						showStarted = true;
					}
				}
				
				// INTERNAL_SHOW_ATTEMPTED fires at most once per manager, and only when it was
				// built with preload on.
				if (trackShowAttempt && !(providerAd instanceof ThirdPartyAd)) {
					if (!internalShowAttempted) {
						AdEventNotifier.fireEvent(controllerId, EvriRiaEvent.INTERNAL_SHOW_ATTEMPTED);
						internalShowAttempted = true;
					}
				}
				new AdRenderTask(context, providerAd, providerListener, facadeType, 
								 placementId, controllerId, loggingEnabled, preload, showTimeoutMillis,
								 cacheEnabled, cacheLimit, placementKey, showMode).execute();
			} 
		} 
	} 
	
	
	/**
	 * Builds the correct ad model based on the placement.
	 */
	private void buildAd() {
		// This requires onPlacementSucceeded to have stored the placement first.
		if (placement == null) {
			throw new IllegalStateException("buildAd called while placement is still null");
		}
		AdBuilder.build(placement, adFactoryListener);
	}

	private ProviderListener providerListener = new ProviderListener() {
		@Override
		public void onProviderMessage(ProviderMessage message) {
			executeListener.onProviderMessage(message);
		}
		
		@Override
		public void onProviderAttempt() {		
			try {
				// Attempt, impression and failure beacons apply only to third-party ads. Their
				// URLs are read from the JSON entry keyed by the SDK name.
				if (providerAd.getAdType().equals(AdType.THIRD_PARTY)) {
					try {
						ThirdPartyAd thirdPartyAd = (ThirdPartyAd) providerAd;
						String sdk2sdk = thirdPartyAd.getSdkName();
						String url = thirdPartyAd.getJson().getJSONObject(sdk2sdk).getString("AttemptURL");
						if (url != null && url.length() != 0) {
							new EventFirer(url).fire();
						}
					} catch (JSONException e) {
						Logger.error(logTag, "There was an error parsing json for sdk2sdk attempt", e);
					}
				}
			} catch (Exception e) {
				Logger.error(logTag, "Exception caught in ProviderListener.onProviderAttempt", e);
			}
		}

		@Override
		public void onProviderImpression() {
			try {
				if (providerAd.getAdType().equals(AdType.THIRD_PARTY)) {
					ThirdPartyAd thirdPartyAd = (ThirdPartyAd) providerAd;
					try {
						String impressionUrl = thirdPartyAd.getJson().getJSONObject(thirdPartyAd.getSdkName()).getString("ImpressionURL");
						if (impressionUrl != null && impressionUrl.length() != 0) {
							new EventFirer(impressionUrl).fire();
						}
					} catch (JSONException e) {
						Logger.error(logTag, "There was an error parsing json for sdk2sdk impression", e);
					}
				}
			} catch (Exception e) {
				Logger.error(logTag, "Exception caught in ProviderListener.onProviderImpression", e);
			}
		}

		@Override
		public void onProviderFinished() {
			try {
				AdEventNotifier.removeController(controllerId);
				ProviderListenerRegistry.unregister(controllerId);
				AnalyticsTracker.getInstance().send();
				AdLogUtils.remove(controllerId);
				// Both listeners are cleared so that later callbacks into this manager do nothing
				// harmful. Any code that uses them afterwards must handle null.
				providerListener = null;
				placementListener = null;
			} catch (Exception e) {
				Logger.error(logTag, "Exception caught in ProviderListener.onProviderFinished", e);
			}
		}

		@Override
		public void onProviderFailure() {
			try {
				if (providerAd.getAdType().equals(AdType.THIRD_PARTY)) {
					// A failed third-party ad is marked not loaded, so a later show request will
					// not try to show it again.
					adLoaded = false;
					ThirdPartyAd thirdPartyAd = (ThirdPartyAd) providerAd;
					try {
						String failedUrl = thirdPartyAd.getJson().getJSONObject(thirdPartyAd.getSdkName()).getString("FailedURL");
						if (failedUrl != null && failedUrl.length() != 0) {
							new EventFirer(failedUrl).fire();
						}
					} catch (JSONException e) {
						Logger.error(logTag, "There was an error parsing json for sdk2sdk failure", e);
					}

				}
				failOver();
				AnalyticsTracker.getInstance().send();
			} catch (Exception e) {
				Logger.error(logTag, "Exception caught in ProviderListener.onProviderFailure", e);
			}
		}

		@Override
		public void onExpand(final Properties provProps, final String data) {
			try {
				// With no data, the expand uses the given properties directly. Otherwise the data
				// is fetched as an ad and then expanded with its converted HTML.
				if (data == null) {
					new MraidExpandTask(provProps).execute();
				} else {
					new UrlListAction(data, new ArrayList<String>(), 
						new ActionListener() {
							@Override
							public void onAdSucceeded(Ad ad, Placement placement) {
								try {
									Properties p = new Properties();
									p.put("providerAd", AdBuilder.convert((HtmlAd) ad));
									p.put("context", context);
									p.setProperty("mraidBannerViewId", provProps.getProperty("mraidBannerViewId"));
									p.put("mraidExpandCustomClose", provProps.get("mraidExpandCustomClose"));
									p.put("mraidExpandUrl", data);
									p.put("controllerId", controllerId);
									new MraidExpandTask(p).execute();
									Map<EvriRiaEvent, List<String>> eventTypeTrackersMap = placement.getEventTrackers();
									mergeMaps(eventTypeTrackersMap, placement.getExtraEventTrackers());
									AdEventNotifier.setTrackers(controllerId, eventTypeTrackersMap);
								} catch (Exception e) {
									Logger.error(logTag, "Exception caught in FetchAdListener.onAdSucceeded", e);
								}
							}
	
							@Override
							public void onAdFailed(String error) {
								try {
									MraidJsInterfaceListener listener = (MraidJsInterfaceListener) provProps.get("mraidJavascriptInterfaceListener");
									listener.onActionFailed(MraidAction.EXPAND, new IllegalArgumentException(error));
								} catch (Exception e) {
									Logger.error(logTag, "Exception caught", e);
								}
							}
						}).execute();
				}
			} catch (Exception e) {
				Logger.error(logTag, "Exception caught in ProviderListener.onExpand", e);
			}
		}

		@Override
		public void onProviderAction() {
			executeListener.onProviderAction();
		}
	};
	
	private ActionListener fetchAdListener = new ActionListener() {
		@Override
		public void onAdSucceeded(Ad ad, Placement placement) {
			try {
				Map<EvriRiaEvent, List<String>> eventTypeTrackersMap = placement.getEventTrackers();
				mergeMaps(eventTypeTrackersMap, placement.getExtraEventTrackers());
				AdEventNotifier.setTrackers(controllerId, eventTypeTrackersMap);
				providerAd = ad;

				if (!(ad instanceof ThirdPartyAd)) {
					CachedMedia config = null;
					if (ad instanceof VastAd) {
						config = ((VastAd) ad).getConfig();
					} else if (ad instanceof VideoWithEndCardAd) {
						config = ((VideoWithEndCardAd) ad).getConfig();
					}
	
					if (config != null && config.isReady()) {
						AdEventNotifier.fireEvent(controllerId, EvriRiaEvent.VC_READY, config);
					}
				}
				
				showAd((preload) ? ShowMode.PRELOAD : ShowMode.LOAD_AND_SHOW);
				AnalyticsTracker.getInstance().send();
			} catch (Exception e) {
				Logger.error(logTag, "Exception caught in FetchAdListener.onAdSucceeded()", e);
			}
		}

		@Override
		public void onAdFailed(String error) {
			try {
				Logger.debug(logTag, error);
				failOver();
				AnalyticsTracker.getInstance().send();
			} catch (Exception e) {
				Logger.error(logTag, "Exception caught in FetchAdListener.onAdFailed()", e);
			}
		}
	};
	
	private AdFactoryListener adFactoryListener = new AdFactoryListener() {
		@Override
		public void adBuildSucceeded(Ad ad) {
			try {
				Logger.debug(logTag, "Ad build successfully with type " + ad.getAdType());
				providerAd = ad;
				if (!(ad instanceof ThirdPartyAd)) {
					CachedMedia config = null;
					if (ad instanceof VastAd) {
						config = ((VastAd) ad).getConfig();
					} else if (ad instanceof VideoWithEndCardAd) {
						config = ((VideoWithEndCardAd) ad).getConfig();
					}
					if (config != null && config.isReady()) {
						AdEventNotifier.fireEvent(controllerId, EvriRiaEvent.VC_READY, config);
					}
				}
				showAd((preload) ? ShowMode.PRELOAD : ShowMode.LOAD_AND_SHOW);
			} catch (Exception e) {
				Logger.error(logTag, "Exception caught in AdFactoryListener.adBuildSucceeded()", e);
			}
		}
		
		@Override
		public void adBuildFailed(String error) {
			try {
				Logger.debug(logTag, "Ad build failed, attempting to fail over");
				failOver();
			} catch (Exception e) {
				Logger.error(logTag, "Exception caught in AdFactoryListener.adBuildFailed()", e);
			}
		}
	};
	
	private AdListener placementListener = new AdListener() {
		// Once a failure has been recorded (the load timer fired or the fetch failed), a late
		// placement success is only logged, so no ad is built after AD_FAILED has already gone
		// out.
		private boolean failed = false;
		
		@Override
		public void onPlacementSucceeded(Placement placement) {
			timeoutTimer.cancel();
			if (failed) {
				Logger.debug(logTag, "Placement has failed before it was constructed.  Will not build ad.");
			} else {
				Logger.debug(logTag, "Placement constructed successfully");
				AdManager.this.placement = placement;
				showTimeoutMillis = DurationUtil.toMillis(placement.getShowTimeout());
				executeListener.onPlacementLoaded(controllerId, placement);
				// A positive cap count means the placement is capped. AD_FAILED is then fired with
				// the expire time and the cap count as its arguments, and no ad is built.
				if (placement.getCapCount() > 0) {
					// Expire time is taken as epoch seconds, so the current millis are divided by
					// 1000. For example, 5400 seconds left gives 1 hour and ceil(1800 / 60) = 30
					// minutes, formatted as "01:30".
					long deltaTimeExpire = placement.getExpireTime() - System.currentTimeMillis() / 1000;
					long deltaHoursExpire = deltaTimeExpire / 3600;
					// Minutes round up, so 61 seconds left shows as "00:02" and not "00:01". A
					// past expire time gives negative parts.
					long deltaMinutesExpire = (long) Math.ceil((deltaTimeExpire % 3600) / 60d);
					String expireTime = String.format("%02d:%02d", deltaHoursExpire, deltaMinutesExpire);
					
					List<Object> info = new ArrayList<Object>();
					info.add(0, expireTime);
					info.add(1, placement.getCapCount());
					AdEventNotifier.fireEvent(controllerId, EvriRiaEvent.AD_FAILED, info);
				} else {
					AdLogUtils.addPlacementData(controllerId, placement.getPlacementData());
					AdLogUtils.addAdData(controllerId, placementKey, placement.getAdData());
					Map<EvriRiaEvent, List<String>> eventTypeTrackersMap = placement.getEventTrackers();
					mergeMaps(eventTypeTrackersMap, placement.getExtraEventTrackers());
					AdEventNotifier.setTrackers(controllerId, eventTypeTrackersMap);
					// Only interstitials are dispatched here, before the ad itself is built.
					if (facadeType == FacadeType.INTERSTITIAL) {
						AdDispatcher.dispatch(context, placement, facadeType, placementKey, controllerId, loggingEnabled);
					}
					buildAd();
				}
			}
		}

		@Override
		public void onPlacementFailed(String error) {
			// This is set before the timer is cancelled, so that a late success is ignored.
			failed = true;
			timeoutTimer.cancel();
			Logger.error(logTag, "Error fetching placement: " + error);
			AdEventNotifier.fireEvent(controllerId, EvriRiaEvent.AD_FAILED, error);
		}
	};
	
	private void mergeMaps(Map<EvriRiaEvent, List<String>> intoMap, Map<EvriRiaEvent, List<String>> fromMap) {
		// Lists for event types already in intoMap are extended in place, so the placement's own
		// tracker lists are changed. fromMap must not be null.
		for (EvriRiaEvent eventType : fromMap.keySet()) {
			if (intoMap.get(eventType) == null) {
				intoMap.put(eventType, fromMap.get(eventType));
			} else {
				intoMap.get(eventType).addAll(fromMap.get(eventType));
			}
		}
	}
}
