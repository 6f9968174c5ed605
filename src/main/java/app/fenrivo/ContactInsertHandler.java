/*
 * Opens the system contact insert screen prefilled from the request and reports back when the
 * contact was saved. execute fills name, email, phone and job title extras on an ACTION_INSERT
 * intent for the contacts type. It launches the intent through the callback with request code 8,
 * and onActivityResult then sends {"added": true} on RESULT_OK. Starting needs only the callback
 * reference; the activity reference is checked only when the result returns.
 */
package app.fenrivo;

import androidx.appcompat.app.AppCompatActivity;
import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

import renvitro.UrlConfig;

import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

@SuppressWarnings("ConstantConditions")
public final class ContactInsertHandler extends BaseWebBridgeHandler {

    public ContactInsertHandler(UrlConfig params, AppCompatActivity activity, JavaScriptCallbackHandler callback) {
        super(params, activity, callback);
    }

    @Override
    public void execute() {
        JavaScriptCallbackHandler callback = callbackRef.get();

        if (callback == null) {
            Timber.w("chrome client activity reference is null");
            return;
        }

        Intent emailIntent = new Intent(Intent.ACTION_INSERT);
        emailIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);

        Timber.d("set contact detail parameters");
        // When name is not allowed, the name is built from firstname and lastname: "A" and "B"
        // give "A B", and only one of them gives that one. With neither present, a null NAME extra
        // is put.
        if (params.isAllowedHost("name")) {
            emailIntent.putExtra(ContactsContract.Intents.Insert.NAME,
                    params.getParam("name"));
        } else { //Build the name from the firstname and lastname
            String firstName = params.getParam("firstname");
            String lastName = params.getParam("lastname");

            if (firstName != null) {
                if (lastName != null) {
                    emailIntent.putExtra(ContactsContract.Intents.Insert.NAME, firstName + " " + lastName);
                } else {
                    emailIntent.putExtra(ContactsContract.Intents.Insert.NAME, firstName);
                }
            } else {
                emailIntent.putExtra(ContactsContract.Intents.Insert.NAME, lastName);
            }
        }

        if (params.isAllowedHost("email")) {
            Timber.d("set contact email");
            emailIntent.putExtra(ContactsContract.Intents.Insert.EMAIL,
                    params.getParam("email"));
        }

        if (params.isAllowedHost("phone")) {
            emailIntent.putExtra(ContactsContract.Intents.Insert.PHONE,
                    params.getParam("phone"));
        }

        if (params.isAllowedHost("title")) {
            emailIntent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE,
                    params.getParam("title"));
        }

        // Asks the contacts screen to close after saving, so that control returns here with the
        // result.
        emailIntent.putExtra("finishActivityOnSaveCompleted", true);
        callback.startActivityForResult(emailIntent, this, 8);
        Timber.d("show contact chooser");
    }

    @Override
    public void onActivityResult(Intent intent, int returnCode) {
        Timber.d("return from activity");

        // A cancel or any other code sends nothing; the payload uses mask 4 so that the added flag
        // reaches the page.
        if (returnCode == Activity.RESULT_OK) {
            AppCompatActivity activity = activityRef.get();
            JavaScriptCallbackHandler callback = callbackRef.get();

            if (activity != null) {
                JSONObject params = new JSONObject();
                try {
                    params.put("added", true);
                    callback.sendCallback(new JavaScriptCallbackPayload(statusCallbackId, params, 4));
                } catch (JSONException e) {
                    //If we can't create the result, ignore the error
                }
            }
        }
    }
}
