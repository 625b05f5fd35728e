/*
 * Turns a JSON event description into a calendar insert intent and starts it, so the user confirms
 * the event in a calendar app. "description" and "start" are required, while "end", "location",
 * "summary" and "transparency" are optional. Every failure, including bad input and an old API
 * level, is rethrown from execute wrapped in a RuntimeException.
 */
package com.evriria.sdk.action;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates calendar events on the device
 */
@SuppressLint("NewApi")
public class CalendarEventCreator {

	private Context context;
	private String json;
	/**
	 * The Z pattern accepts an offset without a colon, such as -0800, which is why parseTime
	 * strips the colon first.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
	
	public CalendarEventCreator(Context context, String json) {
		this.context = context;
		this.json = json;
	}
	
	public void execute() {
		createEvent(context, json);
	}
	
	private static void createEvent(Context context, String json) {
		try {
			// The calendar contract extras used below exist only from API 14, so older devices
			// fail here.
			if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) throw new IllegalStateException("Calendar events are not supported on API " + android.os.Build.VERSION.SDK_INT);
			
			JSONObject calendarJson = new JSONObject(json);
		
			if (!calendarJson.has("description")) throw new IllegalArgumentException("Calendar event creation requires a description");
			if (!calendarJson.has("start")) throw new IllegalArgumentException("Calendar event creation requires a start time");
			
			Intent intent = new Intent(Intent.ACTION_INSERT).setData(Events.CONTENT_URI);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			
			// ISO 8601: 2014-10-20T19:45-08:00
			// For some reason Java doesn't handle this format, so we need to get rid of the colon in the timezone.
			try {
				intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, parseTime(calendarJson, "start"));
			} catch (ParseException e) {
				throw new IllegalArgumentException("Start time must be formatted to ISO 8601 like 2014-10-20T19:45-08:00");
			} 
			intent.putExtra(Events.TITLE, calendarJson.getString("description"));
			try {
				// A missing or malformed "end" is skipped and the intent then carries no end time.
				intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, parseTime(calendarJson, "end"));
			} catch (Exception e) {
				// End time is optional
			}
			
			if (calendarJson.has("location")) {
				String location = calendarJson.getString("location");
				// Empty text and the literal text "null" both count as absent, so no location
				// extra is added for them.
				if (location.length() > 0 && !location.equals("null")) {
					intent.putExtra(Events.EVENT_LOCATION, location);
				}
			}

			if (calendarJson.has("summary")) {
				String summary = calendarJson.getString("summary");
				if (summary.length() > 0 && !summary.equals("null")) {
					intent.putExtra(Events.DESCRIPTION, summary);
				}
			}
			
			if (calendarJson.has("transparency")) {
				// Only "transparent", in any letter case, maps to 1; any other value maps to 0.
				intent.putExtra(Events.AVAILABILITY, calendarJson.getString("transparency").toLowerCase().equals("transparent") ? 1 : 0);
			}
			
			context.startActivity(intent);
		} catch (Exception e) {
			throw new RuntimeException("Exception while trying to create calendar event", e);
		} 
	}
	
	private static long parseTime(JSONObject calendarJson, String key) throws ParseException, JSONException {
		String timeString;
		// Removes the colon from the first sign, two digits and colon run, so
		// "2014-10-20T19:45-08:00" becomes "2014-10-20T19:45-0800", which the formatter can parse.
		timeString = calendarJson.getString(key).replaceFirst("([-+]\\d\\d):", "$1");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dateFormat.parse(timeString));
		// Epoch milliseconds are the form the begin and end time extras take.
		return calendar.getTimeInMillis();
	}
}
