/*
 * Asks Android for runtime permissions on behalf of an activity and routes the later result back
 * to the caller's callback. requestPermissions checks each needed permission. If all are already
 * granted it reports success at once. Otherwise it stores an IndexedCallback under a request code
 * in the shared static list and asks the system. onRequestPermissionsResult must later be called
 * with that code to find the entry, report the outcome and remove it.
 */
package app.navigation;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Handles permission requests and keeps the in-flight requests until their result arrives.
 */
public final class PermissionRequester {

    /**
     * Entries are added by requestPermissions and removed by onRequestPermissionsResult. Lookup is
     * by index, so two pending requests with the same code both resolve to the first one added.
     */
    public static final ArrayList<IndexedCallback> PENDING_REQUESTS = new ArrayList<>();

    public static void requestPermissions(AppCompatActivity activity, String perm, IndexedCallback.Callback callback) {
        if (TextUtils.isEmpty(perm)) {
            Timber.e("permission request without correct parameters", new Object[0]);
            return;
        }

        String[] requestPerms = new String[]{perm};

        // Fine location is always requested together with coarse location, so a single request
        // covers both.
        if (perm.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestPerms = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
        }

        // The first ungranted permission triggers one request for the whole array, including
        // entries already granted, and the method then returns.
        for (String permToCheck : requestPerms) {
            // before doing anything, let's check the current permission state
            if (ContextCompat.checkSelfPermission(activity, permToCheck) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }

            Timber.i("permissions request: " + perm, new Object[0]);

            IndexedCallback indexedCallback = new IndexedCallback();
            indexedCallback.callback = callback;

            // request codes per permission group
            List<String> permsList = Arrays.asList(requestPerms);
            // The code depends on the whole array, not on the permission being checked; for
            // example, a fine-location request gets 77. A permission outside these three groups
            // leaves index unassigned here.
            if (permsList.contains(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    permsList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                indexedCallback.index = 77;
            } else if (permsList.contains(Manifest.permission.CAMERA)) {
                indexedCallback.index = 99;
            } else if (permsList.contains(Manifest.permission.BLUETOOTH_SCAN) ||
                    permsList.contains(Manifest.permission.BLUETOOTH_ADVERTISE) ||
                    permsList.contains(Manifest.permission.BLUETOOTH_CONNECT)) {
                indexedCallback.index = 88;
            }

            PENDING_REQUESTS.add(indexedCallback);
            ActivityCompat.requestPermissions(activity, requestPerms, indexedCallback.index);
            return;
        }

        // Reached only when every permission in requestPerms is already granted.
        callback.onSuccess();
        Timber.i("permissions ok, no request", new Object[0]);
    }

    public static void onRequestPermissionsResult(int[] res, int index) {
        IndexedCallback request = null;
        for (IndexedCallback possible : PENDING_REQUESTS) {
            if (possible.index == index) {
                request = possible;
                break;
            }
        }

        // No pending entry uses this code, so no callback is invoked at all.
        if (request == null) {
            Timber.w("stale permission request?", new Object[0]);
            return;
        }

        IndexedCallback.Callback callback = request.callback;

        // An empty result array counts as failure; otherwise every entry must be granted.
        boolean success = res.length >= 1;
        for (int grantResult : res) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                success = false;
                break;
            }
        }

        if (success) {
            // we're good
            Timber.i("permission grant", new Object[0]);
            callback.onSuccess();
        } else {
            callback.onFailure();
        }

        // Removal happens after the callback runs, so the entry stays in the list if the callback
        // throws.
        PENDING_REQUESTS.remove(request);
    }
}
