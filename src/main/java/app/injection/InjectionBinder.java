/*
 * Sets MoreFragment's dependencies one field at a time. Each static method writes its argument
 * straight into a field without checks, so a null argument leaves that field null. Each method
 * touches a different field, so the calls can come in any order.
 */
package app.injection;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.help.FragmentProvider;
import com.ixbevex.core.model.data.locale.LocaleManager;
import com.ixbevex.coreui.ui.ErrorHandler;
import avatar.AvatarRelay;

public abstract class InjectionBinder {
    public static void bindMessenger(MoreFragment instance, AvatarRelay messenger) {
        instance.avatarRelay = messenger;
    }

    public static void bindResolver(MoreFragment instance, FeatureCoordinator resolver) {
        instance.coordinator = resolver;
    }

    public static void bindCallback(MoreFragment instance, ErrorHandler callback) {
        instance.errorHandler = callback;
    }

    public static void bindHandler(MoreFragment instance, LocaleManager handler) {
        // A LocaleManager value goes into the field named analytics; the field name does not
        // describe its type.
        instance.analytics = handler;
    }

    public static void bindListener(MoreFragment instance, FragmentProvider listener) {
        instance.moreListFeatureFragmentFactory = listener;
    }
}
