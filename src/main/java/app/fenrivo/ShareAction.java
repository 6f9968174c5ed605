/*
 * Turns a web bridge request into an Android share sheet. execute gets the activity and callback
 * from their references, then parses the JSON held in the request's _nativeAPI parameter. It
 * copies an optional shareTitle into the subject and title extras, and an optional shareURL into
 * the text extra, of a plain-text ACTION_SEND intent. It then opens that intent through a system
 * chooser. The callback is only checked for presence, and no result is sent back to the page.
 */
package app.fenrivo;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import welbemex.kurogo.R;

import renvitro.UrlConfig;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShareAction
  extends BaseWebBridgeHandler {

  public ShareAction(
    UrlConfig params,
    AppCompatActivity activityRef,
    JavaScriptCallbackHandler callbackRef
  ) {
    super(params, activityRef, callbackRef);
  }

  @Override
  public final void execute() {
    final var params = this.params;
    final AppCompatActivity activity = this.activityRef.get();
    final JavaScriptCallbackHandler callback = this.callbackRef.get();
    // Either reference may return null, and then the request is dropped with a log line instead of
    // starting an activity.
    if (activity == null || callback == null) {
      Logger.instance.info("web bridge activity reference is null", new Object[0]);
      return;
    }
    // Parse from nativeAPI json string
    JSONObject json = null;
    try {
      json = new JSONObject(params.getParam("_nativeAPI"));
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // A value that fails to parse leaves json null, so nothing is shared and no chooser appears.
    if (json == null) {
      return;
    }
    final Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain"); // To send plain text
    // isNull is true for an absent key and for JSON null, so only a real value reaches the extras;
    // for example, {"shareTitle":null} adds no subject.
    if (
      !json.isNull("shareTitle") &&
      json.optString("shareTitle", null) != null
    ) {
      final String sharingTitle = json.optString("shareTitle", null);
      intent.putExtra(Intent.EXTRA_SUBJECT, sharingTitle);
      intent.putExtra(Intent.EXTRA_TITLE, sharingTitle);
    }
    if (
      !json.isNull("shareURL") && json.optString("shareURL", null) != null
    ) {
      intent.putExtra(Intent.EXTRA_TEXT, json.optString("shareURL", null));
    }
    // The request's own title parameter, when present, replaces the default chooser heading taken
    // from resources.
    final String chooserTitle =
      params.getParam("title") != null
        ? params.getParam("title")
        : activity.getResources().getString(R.string.big_share_chooser_title);
    activity.startActivity(Intent.createChooser(intent, chooserTitle));
  }
}
