/*
 * Static setters that write a Context and a LifecycleHandler straight into a
 * ChatAnnouncementsBottomSheetDialogFragment's fields, with no null checks, so each value must be
 * supplied before the fragment reads it.
 */
package app.chat.announcement;

import android.content.Context;

import app.callbacks4.LifecycleHandler;

public abstract class ServiceMembersInjector {
    public static void injectContext(ChatAnnouncementsBottomSheetDialogFragment instance, Context context) {
        instance.context = context;
    }

    public static void injectConfig(ChatAnnouncementsBottomSheetDialogFragment instance, LifecycleHandler bottomSheetLifecycleEventHandler) {
        instance.bottomSheetLifecycleEventHandler = bottomSheetLifecycleEventHandler;
    }
}
