/*
 * Contract for an object that stores a Context through a setter and hands it back through a
 * getter.
 */
package app.platform;

import android.content.Context;

public interface ContextHolder {

  void setContext(
    final Context context
  );

  Context getContext();
}
