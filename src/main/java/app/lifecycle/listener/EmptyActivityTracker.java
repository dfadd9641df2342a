/*
 * Activity tracker that ignores every resume, so nothing is ever watched.
 */
package app.lifecycle.listener;

import android.app.Activity;

final class EmptyActivityTracker implements ActivityTracker {
  @Override
  public void onActivityResumed(Activity activity) {
    // no op
  }
}
