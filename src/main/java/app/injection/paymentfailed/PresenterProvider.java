/*
 * A Dagger-style factory for the PaymentMethodFactory that the payment-failed presenter receives.
 * It holds the module and two providers. On get() it reads one string resolver and one locale
 * manager and hands them to the module's createPresenter.
 */
package app.injection.paymentfailed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.ixbevex.core.model.data.locale.LocaleManager;
import app.order.view.PaymentMethodFactory;
import app.ui.StringResolver;

public final class PresenterProvider implements Factory<PaymentMethodFactory> {
    private final PaymentFailedEntry.PaymentFailedModule module;
    private final Provider<StringResolver> stringResolverProvider;
    private final Provider<LocaleManager> localeSettingsProvider;

    public PresenterProvider(PaymentFailedEntry.PaymentFailedModule module, Provider<StringResolver> stringResolverProvider, Provider<LocaleManager> localeSettingsProvider) {
        this.module = module;
        this.stringResolverProvider = stringResolverProvider;
        this.localeSettingsProvider = localeSettingsProvider;
    }

    public static PresenterProvider create(PaymentFailedEntry.PaymentFailedModule module, Provider<StringResolver> stringResolverProvider, Provider<LocaleManager> localeSettingsProvider) {
        return new PresenterProvider(module, stringResolverProvider, localeSettingsProvider);
    }

    /**
     * Can be called without a factory instance. checkNotNullFromProvides throws if createPresenter
     * returns null, so callers never receive null.
     */
    public static PaymentMethodFactory providePresenter(PaymentFailedEntry.PaymentFailedModule module, StringResolver stringResolver, LocaleManager localeSettings) {
        return Preconditions.checkNotNullFromProvides(module.createPresenter(stringResolver, localeSettings));
    }

    @Override
    public PaymentMethodFactory get() {
        // Each call reads both providers again and builds anew. The payment-failed host wraps this
        // factory in DoubleCheck so that this happens only once per host.
        return providePresenter(module, stringResolverProvider.get(), localeSettingsProvider.get());
    }
}
