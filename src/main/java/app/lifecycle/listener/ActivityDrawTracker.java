/*
 * Watches resumed activities until any one of them first draws, then unblocks Glide hardware
 * bitmaps once and stops watching. Each newly resumed activity gets a draw listener on its decor
 * view. The first draw posts a task that sets hasDrawn, removes that listener and clears the set.
 */
package app.lifecycle.listener;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

final class ActivityDrawTracker implements ActivityTracker {
  /**
   * It is volatile because the posted UI task writes it and every resume reads it. Once it is
   * true, each later resume returns at once.
   */
  volatile boolean hasDrawn;

  /**
   * Weak keys let a tracked activity be garbage collected without being removed from this set.
   */
  final Set activities = Collections.newSetFromMap(new WeakHashMap<>());

  static void removeDrawListener(
      View view, ViewTreeObserver.OnDrawListener listener) {
    view.getViewTreeObserver().removeOnDrawListener(listener);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    if (hasDrawn) {
      return;
    }

    // Each activity is watched only once until the first draw.
    if (!activities.add(activity)) {
      return;
    }

    final View decorView = activity.getWindow().getDecorView();
    decorView
        .getViewTreeObserver()
        .addOnDrawListener(
            new ViewTreeObserver.OnDrawListener() {
              @Override
              public void onDraw() {
                final ViewTreeObserver.OnDrawListener drawListener = this;
                // The removal is posted rather than done inside onDraw, because the view tree
                // rejects removing an OnDrawListener during draw dispatch.
                Util.postOnUiThread(
                    new Runnable() {
                      @Override
                      public void run() {
                        com.bumptech.glide.load.resource.bitmap.HardwareConfigState.getInstance().unblockHardwareBitmaps();
                        hasDrawn = true;

                        removeDrawListener(decorView, drawListener);
                        activities.clear();
                      }
                    });
              }
            });
  }
}
