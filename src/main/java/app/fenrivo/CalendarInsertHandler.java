/*
 * Opens the system calendar insert screen prefilled from the request and tells the page when an
 * event was added. execute copies start, end, location, title, the all-day flag and a description
 * into an ACTION_INSERT intent on the Events URI. It then launches the intent through the callback
 * with request code 88, and the outcome returns in onActivityResult. Nothing is sent to the page
 * if the activity or callback reference has been cleared.
 */
package app.fenrivo;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;
import android.provider.CalendarContract;

import renvitro.UrlConfig;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

@SuppressWarnings("ConstantConditions")
public final class CalendarInsertHandler extends BaseWebBridgeHandler {

    public CalendarInsertHandler(UrlConfig params, AppCompatActivity activity, JavaScriptCallbackHandler callback) {
        super(params, activity, callback);
    }

    @Override
    public void execute() {
        AppCompatActivity activity = activityRef.get();
        JavaScriptCallbackHandler callback = callbackRef.get();

        if (activity == null || callback == null) {
            Timber.w("chrome client activity reference is null");
            return;
        }

        Intent calendarIntent = new Intent(Intent.ACTION_INSERT);
        calendarIntent.setData(CalendarContract.Events.CONTENT_URI);

        // start and end are read as seconds and multiplied by 1000 for the millisecond extras, so
        // start=1500 gives 1500000. Zero or negative values are skipped, and a non-numeric value
        // makes Long.valueOf throw NumberFormatException.
        if (params.isAllowedHost("start")) {
            long startTime = Long.valueOf(params.getParam("start"));

            if (startTime > 0) {
                calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 1000 * startTime);
            }
        }

        if (params.isAllowedHost("end")) {
            long endTime = Long.valueOf(params.getParam("end"));

            if (endTime > 0) {
                calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, 1000 * endTime);
            }
        }

        if (params.isAllowedHost("location")) {
            calendarIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, params.getParam("location"));
        }

        if (params.isAllowedHost("title")) {
            calendarIntent.putExtra(CalendarContract.Events.TITLE, params.getParam("title"));
        }

        String allDay = params.getParam("allday");

        // Only "true" or "1" sets all-day; any other value leaves the extra unset.
        if (allDay != null && (allDay.equals("true") || allDay.equals("1"))) {
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        }

        StringBuilder sb = new StringBuilder(0);

        if (params.isAllowedHost("description")) {
            sb.append(params.getParam("description"));
        }

        // Description and url are joined with a blank line between them, so "Talk" plus a url
        // gives "Talk\n\n" followed by the url; either part may appear alone.
        if (params.isAllowedHost("url")) {
            if (sb.length() > 0) {
                sb.append("\n\n");
            }

            sb.append(params.getParam("url"));
        }

        // The description extra is added only when at least one part was present.
        if (sb.length() > 0) {
            calendarIntent.putExtra(CalendarContract.Events.DESCRIPTION, sb.toString());
            sb.setLength(0);
        }

        callback.startActivityForResult(calendarIntent, this, 88);
    }

    @Override
    public void onActivityResult(Intent intent, int status) {
        AppCompatActivity activity = activityRef.get();
        JavaScriptCallbackHandler callback = callbackRef.get();

        if (activity == null || callback == null) {
            Timber.w("chrome client activity reference is null");
            return;
        }

        // Any non-null result intent counts as added, whatever the status; a null intent sends
        // nothing.
        if (intent != null) {
            JSONObject params = new JSONObject();

            try {
                params.put("added", true);
                callback.sendCallback(new JavaScriptCallbackPayload(statusCallbackId, params, 4));
            } catch (JSONException e) {
                //If we can't create the result ignore the error
            }
        }
    }
}
