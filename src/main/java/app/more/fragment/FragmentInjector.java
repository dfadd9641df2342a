/*
 * Static setters for a PayLaterPaymentFragment. injectLocale stores a FeatureCoordinator in
 * viewModelFactory, and injectCache stores a ContentUriHandler in deeplinkProcessor.
 */
package app.more.fragment;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.identity.ContentUriHandler;

public abstract class FragmentInjector {
    public static void injectLocale(PayLaterPaymentFragment instance, FeatureCoordinator factory) {
        instance.viewModelFactory = factory;
    }

    public static void injectCache(PayLaterPaymentFragment instance, ContentUriHandler processor) {
        instance.deeplinkProcessor = processor;
    }
}
