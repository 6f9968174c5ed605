/*
 * Handles each LocationResult emitted while a geolocation watch is active and turns it into a
 * callback to the page. LocationGeolocationHandler.startWatching creates one bound to itself and
 * its callback and chains it after the location flow. For each result, invoke calls create to get a
 * fresh instance holding that result in value, then runs invokeSuspend on it. Success sends
 * latitude and longitude. Each error type leads to a dialog, an error payload or both, and a
 * timeout also ends the watch through handler.stopWatching.
 */
package app.fenrivo;

import androidx.appcompat.app.AppCompatActivity;
import android.location.Location;

import app.location.LocationException;
import app.location.LocationResult;

import app.navigation.DialogUtils;

import errors.ApiError;
import errors.ExceptionError;
import errors.PredefinedError;

import java.lang.ref.Reference;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

@DebugMetadata(
   c = "welbemex.kurogo.content.requesthandler.fenrivo.LocationProviderWebBridgeGeolocationHandler$start$1",
   f = "LocationProviderWebBridgeGeolocationHandler.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LocationUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   // Set by create to the result being handled; invokeSuspend reads it back as a LocationResult.
   public Object value;
   public final LocationGeolocationHandler handler;
   public final JavaScriptCallbackHandler callback;

   public LocationUpdateCollector(LocationGeolocationHandler handler, JavaScriptCallbackHandler callback,
                                  Continuation<? super LocationUpdateCollector> continuation) {
      super(2, (Continuation) continuation);
      this.handler = handler;
      this.callback = callback;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // A new instance per result keeps value from being shared between results; handler and
      // callback are carried over unchanged.
      LocationUpdateCollector collector = new LocationUpdateCollector(this.handler, this.callback, (Continuation) completion);
      collector.value = value;
      return (Continuation<Unit>) (Continuation) collector;
   }

   @Override
   public final Object invoke(Object result, Object completion) {
      return ((LocationUpdateCollector) (Object) this.create((LocationResult) result, (Continuation) completion))
              .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      LocationResult locationResult = (LocationResult) this.value;
      LocationGeolocationHandler handler = this.handler;
      int statusCallbackId = handler.statusCallbackId;
      JavaScriptCallbackHandler callback = this.callback;
      // params gets two numeric keys, latitude and longitude, and mask 4 keeps them in the
      // payload.
      if (locationResult instanceof LocationResult.Success) {
         LocationResult.Success success = (LocationResult.Success) locationResult;
         JSONObject params = new JSONObject();

         try {
            Location location = success.location;
            params.put("latitude", location.getLatitude());
            params.put("longitude", location.getLongitude());
            Timber.d("Calling JavaScript callback with updated location");
            callback.sendCallback(new JavaScriptCallbackPayload(statusCallbackId, params, 4));
         } catch (JSONException e) {
            ExceptionError error = new ExceptionError(e);
            Timber.d("Error creating JSONObject with location result");
            callback.sendCallback(new JavaScriptCallbackPayload(statusCallbackId, null, error));
         }
      } else {
         // Only SuccessResult and ErrorResult are handled; any other subtype throws.
         if (!(locationResult instanceof LocationResult.ErrorResult)) {
            throw new NoWhenBranchMatchedException();
         }

         LocationException error = ((LocationResult.ErrorResult) locationResult).error;
         Timber.d(error, "Location error");
         AppCompatActivity activity;
         // A cancelled request sends nothing at once: the error dialog is shown, and the page
         // hears only when its button is clicked, through LocationDeniedClickListener. If the
         // activity reference is missing or cleared, no callback is sent.
         if (error instanceof LocationException.CancelledException) {
            Reference activityRef = handler.activityRef;
            if (activityRef != null) {
               activity = (AppCompatActivity) activityRef.get();
               if (activity != null) {
                  DialogUtils.showErrorDialog(activity, new LocationDeniedClickListener(handler, callback));
               }
            }
         } else if (error instanceof LocationException.UnknownLocationException
             || error instanceof LocationException.PermissionDeniedException
             || error instanceof LocationException.ProviderUnavailableException) {
            // These three errors send predefined error 254 straight to the page without a dialog,
            // and stopWatching is not called on this path.
            ApiError unavailableError = PredefinedError.of(254);
            Timber.d("Calling JavaScript callback because location " +
                    "services is unavailable or permission has not been granted");
            JavaScriptCallbackPayload unavailablePayload = new JavaScriptCallbackPayload(statusCallbackId, null, unavailableError);
            callback.sendCallback(unavailablePayload);
         } else {
            // Any exception type outside the five checked here throws.
            if (!(error instanceof LocationException.TimeoutException)) {
               throw new NoWhenBranchMatchedException();
            }

            // The watch is ended first, so a timeout stops further results even when no activity
            // remains to show the dialog.
            handler.stopWatching();
            Reference activityRef = handler.activityRef;
            if (activityRef != null) {
               activity = (AppCompatActivity) activityRef.get();
               if (activity != null) {
                  ApiError timeoutError = PredefinedError.of(253);
                  String title = timeoutError.title;
                  String message = timeoutError.message;
                  String dialogMessage;
                  // A null message from the predefined error becomes an empty string for the
                  // dialog.
                  if (message != null) {
                     dialogMessage = message;
                  } else {
                     dialogMessage = "";
                  }

                  DialogUtils.showAlertDialog(activity, title, dialogMessage, null);
                  Timber.d("Calling JavaScript callback after location timeout");
                  // The page receives the same timeout error that the dialog shows, but only when
                  // the activity is still reachable.
                  JavaScriptCallbackPayload timeoutPayload = new JavaScriptCallbackPayload(statusCallbackId, null, timeoutError);
                  callback.sendCallback(timeoutPayload);
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
