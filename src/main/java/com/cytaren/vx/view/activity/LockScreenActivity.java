/*
 * Replaces the system keyguard with a full-screen lock screen that shows the wallpaper, a clock
 * and shortcut buttons, and unlocks when a button is tapped, when a phone starts ringing, or on an
 * upward fling. onCreate disables the keyguard, opens a touch-eating overlay dialog, starts
 * LockScreenService, starts a repeating clock update and registers a call-state listener; unlock()
 * and onDestroy undo what they opened. Touches go first to a GestureDetector whose onFling slides
 * the dial and calculator panels in and out of the top of the screen. The calculator keeps its
 * pending number/operator pairs in calcStack and folds them together in calculate().
 */
package com.cytaren.vx.view.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytaren.vx.view.util.LockScreenService;
import com.openmobileww.earnback.R;

import java.util.Date;
import java.util.Locale;
import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LockScreenActivity extends Activity implements GestureDetector.OnGestureListener {
	
	/**
	 * Shared by all instances; errors are logged as the exception's toString rather than with a
	 * stack trace.
	 */
	private static final Logger logger = LoggerFactory.getLogger(LockScreenActivity.class);
	
	private Handler handler;
	private Runnable clockUpdater;
	private CallStateListener callStateListener;
	
	private GestureDetector gestureDetector;
	
	/**
	 * Digits typed on the dial panel and the number being entered on the calculator; neither is
	 * allowed to grow past 24 characters.
	 */
	private String dialedNumber, calcInput;
	/**
	 * Holds alternating entries, a formatted number below the operator typed after it, so the top
	 * is always an operator when the stack is not empty.
	 */
	private Stack<String> calcStack;
	
	/**
	 * Static so that a later instance still sees the same dialog and keyguard lock; showOverlay
	 * and disableKeyguard reuse them instead of creating a second one.
	 */
	private static AlertDialog overlay;
	private static KeyguardLock keyguardLock;
	/**
	 * Non-null exactly while the torch is on; onButtonFlashlight uses this to decide whether to
	 * switch on or off.
	 */
	private Camera camera;
	
	@Override
	public void onAttachedToWindow() {
		// These window flags let the screen appear over the system keyguard and cover the status
		// bar.
		this.getWindow().addFlags(
			WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED     	// show above keyguard
			| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD  	// dismiss keyguard
			| WindowManager.LayoutParams.FLAG_FULLSCREEN		// full screen
		);
		super.onAttachedToWindow();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		dialedNumber = "";
		calcInput    = "";
		calcStack    = new Stack<String>();
		
		this.setContentView(R.layout.lockscreen);
		
		this.gestureDetector = new GestureDetector(this, this, new Handler());
		
		// Move panels off screen
		Point size = new Point();
		// Both panels start shifted up by the full physical display height, so they sit above the
		// visible area until a fling or button animates them to 0.
		getWindowManager().getDefaultDisplay().getRealSize(size);
		findViewById(R.id.dialview).setTranslationY(-size.y);
		findViewById(R.id.calcview).setTranslationY(-size.y);
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(
			new View.OnSystemUiVisibilityChangeListener() {		
		        @Override
		        public void onSystemUiVisibilityChange(int visibility) {
		            // Immersive mode is cleared by the system when the user swipes the bars in;
		            // putting it back whenever the fullscreen bit drops keeps the bars hidden.
		            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
		            	hideSystemUi();
		        }
		    }
		);
		
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
		((ImageView)findViewById(R.id.background)).setImageDrawable(wallpaperManager.getDrawable());
		
		ImageView torch = (ImageView) findViewById(R.id.button_light);
		// The torch button is hidden when there is no flash, and on Android 6+ also when camera
		// permission has not been granted, since Camera.open would fail.
		if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			torch.setVisibility(View.INVISIBLE);
		} 
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && 
				this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ) {
			torch.setVisibility(View.INVISIBLE);
		}
		
		
		// tweak views
		this.initViews();

		Intent killIntent = getIntent();
		// An intent carrying extra kill=1 turns this instance into a shutdown request: the shared
		// keyguard lock is re-enabled and the activity finishes before any listener, service or
		// overlay is set up.
		if (killIntent != null && killIntent.hasExtra("kill") && killIntent.getExtras().getInt("kill") == 1) {
			reenableKeyguard();
			unlock();
			return;
		}
		try {

			disableKeyguard() ;
			showOverlay();
			
			startService(new Intent(this, LockScreenService.class));
		
			// make clock tick
			handler = new Handler();
			// Runs once immediately and then re-posts itself every 30 seconds; the displayed time
			// has minute precision, so it can lag by up to 30 seconds.
			clockUpdater = new Runnable() {
				public void run(){
					// Update the UI
					updateClock();
					// Repeat this the same runnable code block again
					handler.postDelayed(this, 30000);
				}
			};
			clockUpdater.run();
	
			// Unlock when a call comes in
			callStateListener = new CallStateListener();
			((TelephonyManager)this.getSystemService(TELEPHONY_SERVICE))
				.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			
		} catch (Exception e) {
			logger.error("LockScreenActivity.OnCreate(): {}", e.toString());
		}		    
	}
	
	@Override
	public void onResume() {
		super.onResume();
		this.hideSystemUi();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if(hasFocus) hideSystemUi();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The gesture detector sees every touch first; only a recognised vertical fling returns
		// true, and then the views never receive that event.
		return gestureDetector.onTouchEvent(event) || super.dispatchTouchEvent(event);		
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {        
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
            case KeyEvent.KEYCODE_POWER:
            case KeyEvent.KEYCODE_CAMERA:
            	handled = true;
        }
        return handled;
	}
	
	@Override
    public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = false;
		// Only the home key is consumed here; every other key returns false without reaching the
		// superclass.
		switch (event.getKeyCode()) {  
			case KeyEvent.KEYCODE_HOME:
				handled = true;
				break;
		}

		return handled;
	}
	
	@Override
	public void onBackPressed() {
		// Disabled back key
	}
	
	@Override
    protected void onStop() {
        hideOverlay();
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		// The clock, the call listener and the torch end with the activity.
		if (handler != null) handler.removeCallbacks(clockUpdater);
		if (callStateListener != null) ((TelephonyManager)this.getSystemService(TELEPHONY_SERVICE))
			.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
		setFlashlight(false);
		super.onDestroy();
	}
	
	private void disableKeyguard() {
		KeyguardManager km = (KeyguardManager)getSystemService(Context.KEYGUARD_SERVICE);
	    // The lock is created once and kept in the static field so that reenableKeyguard, possibly
	    // on another instance, releases the same lock that was disabled.
	    if (keyguardLock == null) keyguardLock = km.newKeyguardLock("IN");
	    keyguardLock.disableKeyguard();
	}
	
	private void reenableKeyguard() {
        if (keyguardLock != null) keyguardLock.reenableKeyguard();
    }
	
	private void hideSystemUi() {
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Sticky immersive mode hides both status and navigation bars; a swipe shows them only
			// briefly, and the visibility listener in onCreate reapplies these flags.
			this.getWindow().getDecorView().setSystemUiVisibility (
				  View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
			);
		}
	}
	
	/**
	 * The torch and the overlay are released before finishing, because both would otherwise
	 * outlive the activity.
	 */
	private void unlock() {
		setFlashlight(false);
		hideOverlay();		
		this.finish();
	}
	
	/**
	 * A zero-sized, undimmed window anchored at the bottom that can still be shown above the
	 * keyguard; it never passes touches on to its own views.
	 */
	private static class OverlayDialog extends AlertDialog {
		/**
		 * Creates a custom touch consuming AlertDialog
		 */
		public OverlayDialog(Activity activity) {			
			super(activity, R.style.LockScreenDialog);
			Window wnd = getWindow();
			
			// LayoutParams: resize behavior
            WindowManager.LayoutParams lp = wnd.getAttributes();
            lp.dimAmount = 0; 
            lp.width = 0;
            lp.height = 0;
            lp.gravity = Gravity.BOTTOM;
            wnd.setAttributes(lp);

			// FLAG: behavior
			wnd.setFlags(
				WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL // Not touch modal, so, we can control our own modality.
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED // Show above keyguard
			, 0xffffff);
			
			setOwnerActivity(activity);
			// Not cancelable, so the back key cannot dismiss it; only hideOverlay does.
			setCancelable(false);
		}

		/**
		 * Consume all touch events
		 */
		@Override
		public final boolean dispatchTouchEvent(MotionEvent ev) {
			return true;
		}
	}
	
	public void showOverlay() {
    	// Does nothing if an overlay from this or an earlier instance is already showing.
    	if(overlay == null) {
    		overlay = new OverlayDialog(this);
    		overlay.show();
    	}
    }
	
	public void hideOverlay() {
    	if(overlay != null) {
    		// The field is cleared so the next showOverlay builds a fresh dialog.
    		overlay.dismiss();
    		overlay = null;
    	}
    }
	
	public void initViews() {
		// Nothing, yet.
	}
	
	public void updateClock() {
	    Date date = new Date();

	    ((TextView)findViewById(R.id.date)).setText(DateFormat.format("EEE, MMM yyyy", date));
	    ((TextView)findViewById(R.id.clock)).setText(DateFormat.format("h:mm", date));
	}
	
	public void setFlashlight(boolean enabled){
		if(enabled) {
			// If any step fails after Camera.open succeeded, the camera is released and the field
			// reset so that the torch is treated as off.
			if(camera == null) try {
			    camera = Camera.open();
			    Camera.Parameters p = camera.getParameters();
				p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
				camera.setParameters(p);
				camera.startPreview();
			} catch (Exception e) {
			    logger.error("setFlashlight(): {}", e.toString());
			    if(camera != null) {
					camera.release();
					camera = null;
			    }
		    }
		} else {
			// Turning off when camera is null is a no-op, so unlock and onDestroy may call this
			// unconditionally.
			if(camera != null) {
				Camera.Parameters p = camera.getParameters();
				p.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(p);
				camera.stopPreview();
				camera.release();
				camera = null;
			}
		}
	}
	
	public void onButtonUnlock(View v) {
		unlock();
	}
	
	public void onButtonMonetize(View v) {
		try {
			Intent intent = new Intent(this, InitActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
				Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();
		} catch(Exception e) {
			logger.error("Failed starting EarnBack: {}", e.toString());
		}
	}
	
	public void onButtonFlashlight(View v) {
		setFlashlight(camera == null);
	}
	
	public void onButtonPhone(View v) {
		try {
			startActivity(new Intent(Intent.ACTION_DIAL));
		} catch(Exception e) {
			logger.error("Failed starting dialer: {}", e.toString());
		}
	}
	
	public void onButtonCalculator(View v) {
		View view = findViewById(R.id.calcview);
		// Toggles the calculator panel: while it sits above the screen (negative offset) it slides
		// to 0, otherwise it slides up by its own height.
		view.animate().translationY(view.getTranslationY() < 0 ? 0 : -view.getHeight()); 
	}
	
	
	public void onButtonCamera(View v) {
		try {
			startActivity(new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
		} catch(Exception e) {
			logger.error("Failed starting camera: {}", e.toString());
		}
	}
	
	public void onButtonMessenger(View v) {
		try {
			String title = getString(R.string.messaging_app_prompt);
			Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
			startActivity(Intent.createChooser(intent, title));
		} catch(Exception e) {
			logger.error("Failed starting messenger: {}", e.toString());
		}
	}
	
	/**
	 * Digit and symbol keys append to dialedNumber; sms, call and back act on it; the display is
	 * refreshed after every key.
	 */
	public void onDialpad(View v) {
		switch (v.getId()) {
	        case R.id.dial_1: dialedNumber += "1"; break;
	        case R.id.dial_2: dialedNumber += "2"; break;
	        case R.id.dial_3: dialedNumber += "3"; break;
	        case R.id.dial_4: dialedNumber += "4"; break;
	        case R.id.dial_5: dialedNumber += "5"; break;
	        case R.id.dial_6: dialedNumber += "6"; break;
	        case R.id.dial_7: dialedNumber += "7"; break;
	        case R.id.dial_8: dialedNumber += "8"; break;
	        case R.id.dial_9: dialedNumber += "9"; break;
	        case R.id.dial_hash: dialedNumber += "#"; break;
	        case R.id.dial_0: dialedNumber += "0"; break;
	        case R.id.dial_star: dialedNumber += "*"; break;
	        
	        case R.id.dial_sms:			
				Intent smsIntent;
				// With digits entered, an sms: URI opens a conversation addressed to them; with
				// none, the generic messaging MIME type opens the messaging app.
				if(!dialedNumber.isEmpty()) {
		            smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + dialedNumber));
				} else {
					smsIntent = new Intent(Intent.ACTION_MAIN);
					smsIntent.addCategory(Intent.CATEGORY_DEFAULT);
					smsIntent.setType("vnd.android-dir/mms-sms");
				}
				
				try {
					startActivity(smsIntent);
				} catch(Exception e) {
					logger.error("Failed starting SMS: {}", e.toString());
				}
	        	break;
	        	
	        case R.id.dial_call:			
				Intent phoneIntent;
				if(!dialedNumber.isEmpty()) {
					// ACTION_CALL places the call directly instead of opening the dialer; with no
					// digits the call log is opened instead.
					phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dialedNumber));
				} else {
					phoneIntent = new Intent(Intent.ACTION_VIEW);
					phoneIntent.setType("vnd.android.cursor.dir/calls");
				}

				try {
					startActivity(phoneIntent);
				} catch(Exception e) {
					logger.error("Failed starting call: {}", e.toString());
				}
	        	break;
	        	
	        case R.id.dial_back: 
	        	if(!dialedNumber.isEmpty())
	        		dialedNumber = dialedNumber.substring(0, dialedNumber.length() - 1);
		 	break;
		}
		
		// Caps the entry at 24 characters, e.g. a 25th digit is dropped right after being
		// appended.
		if(dialedNumber.length() > 24)
			dialedNumber =  dialedNumber.substring(0, 24);
		
		((TextView)findViewById(R.id.dial_display)).setText(dialedNumber);
	}

	public void onCalcpad(View v) {
		switch (v.getId()) {
			case R.id.calc_1:     calcInput += "1"; break;
			case R.id.calc_2:     calcInput += "2"; break;
			case R.id.calc_3:     calcInput += "3"; break;
			case R.id.calc_4:     calcInput += "4"; break;
			case R.id.calc_5:     calcInput += "5"; break;
			case R.id.calc_6:     calcInput += "6"; break;
			case R.id.calc_7:     calcInput += "7"; break;
			case R.id.calc_8:     calcInput += "8"; break;
			case R.id.calc_9:     calcInput += "9"; break;
			case R.id.calc_0:     calcInput += "0"; break;
			// A second decimal point is ignored, so the input always stays parseable by
			// Double.parseDouble.
			case R.id.calc_dot:   if(!calcInput.contains(".")) 
								  calcInput += "."; break;
			case R.id.calc_add:   calcInput = calculate(calcInput, "+"); break;
			case R.id.calc_sub:   calcInput = calculate(calcInput, "-"); break;
			case R.id.calc_mul:   calcInput = calculate(calcInput, "*"); break;
			case R.id.calc_div:   calcInput = calculate(calcInput, "/"); break;
			case R.id.calc_ans:   calcInput = calculate(calcInput, "="); break;
			case R.id.calc_reset: 
			    calcStack.clear(); 
			    calcInput = ""; break;		
			case R.id.calc_back:
				    if( calcInput.isEmpty() ) {
				        calcStack.clear();
				    } else {
				        calcInput = calcInput.substring(0, calcInput.length() - 1);
				        // A lone "-" left after deleting is cleared, since it is not a number.
				        if("-".equals(calcInput)) calcInput = "";
				    }
				    break;				
		}
		
		if(calcInput.length() > 24)
			calcInput = calcInput.substring(0, 24);
		
		
		// With no number being typed, the display walks the stack from the top, skipping operator
		// entries, and shows the latest number with the operator above it, e.g. stack [7, =] shows
		// "7 =", while an empty stack shows "0".
		String display = calcInput;
		if(display.isEmpty()) {
		    int i = calcStack.size() - 1;
		    for(; i >= 0; i--) {
		        display = calcStack.get(i);
		        if(display.length() == 1 && "+-*/=".contains(display))
		            continue;
		        else {
		            if(i < calcStack.size() -1)
		                display += " " + calcStack.get(i + 1);
		            break;
		        }
		    } 
		    if(i < 0) display = "0";
		}

		
		((TextView)findViewById(R.id.calc_display)).setText(display);
	}
	
    /**
     * Folds the pending pair on top of the stack with the new input, then pushes the result and
     * op; always returns "" so the caller starts a fresh entry. Example: "3" then "+" pushes [3,
     * +]; "4" then "=" pops "+" and "3", computes 7, and pushes [7, =].
     */
    String calculate(String in, String op) {
        if(!calcStack.empty()) try {
            
            String prev_op = calcStack.pop();
            double prev_in = Double.parseDouble(calcStack.pop());
            // An empty input counts as 0 for the arithmetic operators; after "=" with empty input
            // the previous number is kept, so "7 =" followed by "*" gives [7, *].
            double curr_in = Double.parseDouble(in.isEmpty() ? "0" : in);
            
            double result = prev_in;
            if("+".equals(prev_op)) result = prev_in + curr_in;
            else if("-".equals(prev_op)) result = prev_in - curr_in;
            else if("*".equals(prev_op)) result = prev_in * curr_in;
            else if("/".equals(prev_op)) result = prev_in / curr_in;
            else if(!in.isEmpty()) result = curr_in;

            in = String.format(Locale.US, "%.10f", result).replaceAll("\\.?0*$", "");  
            // Results too long for the 24-character display switch to scientific notation.
            if(in.length() > 24) in = String.format(Locale.US, "%e", result);
        } catch (Exception e) {
            logger.error("calculate(): {}", e.toString());
        }

        // An empty input with an empty stack pushes nothing, so pressing an operator first has no
        // effect.
        if(!in.isEmpty()) { 
            calcStack.push(in);
            calcStack.push(op);
        }
		
		return "";
	}
	
	private class CallStateListener extends PhoneStateListener {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			
			// Unlocking on ringing keeps the lock screen and its overlay from covering the
			// incoming-call screen.
			if(state == TelephonyManager.CALL_STATE_RINGING) {
				unlock();
			}
		};
	}

	@Override //GestureDetector.OnGestureListener
	public void onLongPress(MotionEvent e) {}

	@Override //GestureDetector.OnGestureListener
	public void onShowPress(MotionEvent e) {}

	@Override //GestureDetector.OnGestureListener
	public boolean onDown(MotionEvent e) {return false;}

	@Override //GestureDetector.OnGestureListener
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float dX, float dY) {return false;}

	@Override //GestureDetector.OnGestureListener
	public boolean onSingleTapUp(MotionEvent e) {return false;}

	@Override //GestureDetector.OnGestureListener
	public boolean onFling(final MotionEvent e1, final MotionEvent e2, float v1, float v2) {
		boolean handled = false;
		View dialView = findViewById(R.id.dialview);
		View calcView = findViewById(R.id.calcview);
		
		float dX = e2.getX() - e1.getX();
		float dY = e2.getY() - e1.getY();
		
		// Only fast vertical movements of more than 50 pixels that are steeper than they are wide
		// count; horizontal flings are left to the views.
		if (Math.abs(dX) < Math.abs(dY) && Math.abs(dY) > 50) {
			// A downward fling starting in the top 150 pixels opens a panel only while both are
			// hidden: from the right 150 pixels the calculator, from the left 150 pixels the
			// dialer.
			if(dY > 0 && e1.getY() < 150 && dialView.getTranslationY() < 0
						&& calcView.getTranslationY() < 0) {
				if(e1.getX() > calcView.getWidth() - 150) {
					calcView.animate().translationY(0);
				} else
				if(e1.getX() < 150) {
					dialView.animate().translationY(0);
				}
			} else
			if( dY < 0 ) {
				if(dialView.getTranslationY() >= 0) {
					dialView.animate().translationY(-dialView.getHeight());
				} else  if(calcView.getTranslationY() >= 0) {
					calcView.animate().translationY(-calcView.getHeight());
				} else {
					findViewById(R.id.mainview).animate().
						translationY(-dialView.getHeight()).setListener(
							new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);
								unlock();
							}
						}
					);
				}
			}
			handled = true;
		}
		
		
		return handled;
	}
}
