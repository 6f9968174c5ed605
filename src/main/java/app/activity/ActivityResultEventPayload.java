/*
 * Immutable record of one onActivityResult call: the request code, the result code and an optional
 * Intent. Equality and hashing cover all three fields. BaseLoginActivity builds one per result and
 * passes it to the application's pool.
 */
package app.activity;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import util.UrlJoiner;

public final class ActivityResultEventPayload {
  public final int requestCode;
  public final int resultCode;
  public final Intent data;

  public ActivityResultEventPayload(int requestCode, int resultCode, Intent data) {
    super();
    this.requestCode = requestCode;
    this.resultCode = resultCode;
    this.data = data;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof ActivityResultEventPayload)) {
      return false;
    } else {
      ActivityResultEventPayload hasNext;
      hasNext = (ActivityResultEventPayload) obj;
      // The int codes are compared first, and the Intent comparison runs only if both codes match.
      if (this.requestCode != hasNext.requestCode) {
        return false;
      } else if (this.resultCode != hasNext.resultCode) {
        return false;
      } else if (!Intrinsics.areEqual(this.data, hasNext.data)) {
        // Intrinsics.areEqual compares the Intents and also receives a null Intent on either side.
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    // requestCode 3 gives 93 here, before UrlJoiner.combine folds in resultCode with the
    // multiplier 31.
    int result = Integer.hashCode(requestCode) * 31;
    result = UrlJoiner.combine(resultCode, result, 31);
    Intent intent = data;
    // A null Intent adds 0 to the hash.
    return result + (intent == null ? 0 : intent.hashCode());
  }

  @Override
  public String toString() {
    return "ActivityResultEventPayload(requestCode=" + this.requestCode + ", resultCode=" +
      this.resultCode + ", data=" + this.data + ')';
  }
}
