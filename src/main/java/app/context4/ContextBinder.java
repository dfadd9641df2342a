/*
 * Interface binding an Android Context to a ScreenFactory or a ScreenResolver, one method each.
 */
package app.context4;

import android.content.Context;

import app.navigation11.ScreenFactory;
import app.navigation11.ScreenResolver;

public interface ContextBinder {
  ScreenFactory bindSession(Context appContext);

  ScreenResolver bindService(Context appContext);
}
