/*
 * Receives each activity resume; each implementation decides whether to react.
 */
package app.lifecycle.listener;

import android.app.Activity;

interface ActivityTracker {

  void onActivityResumed(Activity activity);
}
