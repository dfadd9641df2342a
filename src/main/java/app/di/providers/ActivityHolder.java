/*
 * Holds at most one Activity through a WeakReference. setActivity clears the previous reference
 * before replacing it, and getActivity returns null when nothing is set or the activity has been
 * collected.
 */
package app.di.providers;

import android.app.Activity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/** Keeps the current activity only weakly, so it can still be collected. */
public final class ActivityHolder {
    private WeakReference activityRef;

    public final Activity getActivity() {
        Reference ref = this.activityRef;
        return ref != null ? (Activity)ref.get() : null;
    }

    public final void setActivity(Activity activity) {
        Reference ref = this.activityRef;
        if(ref != null) {
            ref.clear();
        }

        this.activityRef = activity != null ? new WeakReference(activity) : null;
    }
}
