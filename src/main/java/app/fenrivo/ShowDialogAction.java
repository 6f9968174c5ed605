/*
 * Answers a web bridge request by sending a dialog description back through the JavaScript
 * callback. execute takes the title from resources and builds the message by inserting the request
 * parameters' text form. It wraps both in a DialogInfo whose first argument is 0 and delivers it
 * under statusCallbackId.
 */
package app.fenrivo;

import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import welbemex.kurogo.R;

import logging.Logger;

import renvitro.UrlConfig;

import dialog.DialogInfo;

public final class ShowDialogAction
  extends BaseWebBridgeHandler {

  public ShowDialogAction(
    UrlConfig params,
    AppCompatActivity activityRef,
    JavaScriptCallbackHandler callbackRef
  ) {
    super(params, activityRef, callbackRef);
  }

  @Override
  public final void execute() {
    final AppCompatActivity activity = this.activityRef.get();
    final JavaScriptCallbackHandler callback = this.callbackRef.get();
    if (activity == null || callback == null) {
      Logger.instance.info("chrome client activity reference is null", new Object[0]);
      return;
    }

    final Resources res = activity.getResources();
    final String title = res.getString(R.string.alert_dialog_title);
    // The message resource serves as a format string, and the parameters' toString fills its
    // placeholder.
    final var message = String.format(
      res.getString(R.string.alert_dialog_message),
      this.params.toString()
    );

    final var dialog = new DialogInfo(0, title, message);

    callback
      .sendCallback(
        new JavaScriptCallbackPayload(this.statusCallbackId, null, dialog)
      );
  }
}
