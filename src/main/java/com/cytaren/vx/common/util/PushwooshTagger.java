/*
 * Sends single tags to the Pushwoosh setTags service over OkHttp. Each call posts {"request":
 * {"application", "tags": {event name: value}, "hwid"}} and returns whether the HTTP response was
 * successful. setHwid must run first, because until a hwid is stored each call builds the body but
 * sends nothing and returns true. Sending blocks on execute, so on Android's main thread the call
 * fails and returns false.
 */
package com.cytaren.vx.common.util;

import com.cytaren.vx.common.analytics.EventType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public final class PushwooshTagger {

    private static String hwid;
    private static String customEndpoint;
    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    /**
     * SimpleDateFormat is not thread-safe, so every use of it locks on the formatter.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    private static final TimeZone utcTimeZone = TimeZone.getTimeZone("UTC");

    public static void setHwid(String hwid) {
        PushwooshTagger.hwid = hwid;
    }

    public static boolean sendTimestampTag(EventType event) {
        final String serverDate;
        try {
            synchronized (dateFormat) {
                dateFormat.setTimeZone(utcTimeZone);
                // Formats the current time in UTC, to the minute.
                serverDate = dateFormat.format(new Date());
            }
        } catch (Exception e) {
            return false;
        }

        return postTag(event, serverDate);
    }

    public static boolean sendTag(EventType event, Object value) {
        // A null value becomes the text "null".
        return postTag(event, String.valueOf(value));
    }

    private static boolean postTag(EventType event, String value) {
        boolean result = true;
        try {
            OkHttpClient client = new OkHttpClient();

            JSONObject ob = new JSONObject();
            JSONObject request = new JSONObject();
            JSONObject tags = new JSONObject();
            // The tag name is the event's toString().
            tags.put(event.toString(), value);
            request.put("application", "PUSHWOOSH_APP_CODE");
            request.put("tags", tags);
            ob.put("request", request);

            // The request is only sent once a device hwid is known
            if (hwid != null) {
                request.put("hwid", hwid);
                Request rq = new Request.Builder().url(customEndpoint == null ? "https://cp.pushwoosh.com/json/1.3/setTags" : customEndpoint)
                        .post(RequestBody.create(jsonMediaType, ob.toString()))
                        .build();

                Response response = client.newCall(rq).execute();
                // Any non-2xx status gives false. Closing the body on the next line releases the
                // connection.
                result &= response.isSuccessful();
                response.body().close();
            }
        } catch (Exception e) {
            result = false;
        }

        return result;
    }
}
