/*
 * Immutable triple of request code, result code and optional Intent, with value equality. Its
 * toString labels it ActivityResult.
 */
package app.activity;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import util.UrlJoiner;

public final class TokenState {
  public final int requestCode;
  public final int resultCode;
  public final Intent data;

  public TokenState(int requestCode, int resultCode, Intent data) {
    this.requestCode = requestCode;
    this.resultCode = resultCode;
    this.data = data;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof TokenState)) {
      return false;
    } else {
      TokenState callback2 = (TokenState) obj;
      if (requestCode != callback2.requestCode) {
        return false;
      } else if (resultCode != callback2.resultCode) {
        return false;
      } else if (!Intrinsics.areEqual(data, callback2.data)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    // Integer.hashCode(n) is n, so requestCode 3 gives 93 here. UrlJoiner.combine then receives
    // resultCode, the running hash and 31.
    int result = Integer.hashCode(requestCode) * 31;
    result = UrlJoiner.combine(resultCode, result, 31);
    Intent intent = data;
    // A null Intent adds 0, matching the null-tolerant Intrinsics.areEqual comparison in equals.
    return result + (intent == null ? 0 : intent.hashCode());
  }

  @Override
  public String toString() {
    return "ActivityResult(requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data + ')';
  }
}
