/*
 * Builds ActionModel instances for Dagger from two providers, one of FaqArgs and one of
 * WalletTopUpService. Each get() call pulls a value from both providers and passes them to
 * newInstance, which calls the constructor. Nothing is cached here, so each call returns a new
 * ActionModel, and the lifetime of each argument is decided by the provider given to create.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.confirmation.FaqNavigation.FaqArgs;
import app.wallet.service.WalletTopUpService;

public final class CombinedFactory implements Factory<ActionModel> {
    private final Provider<FaqArgs> faqArgsProvider;
    private final Provider<WalletTopUpService> topUpServiceProvider;

    public CombinedFactory(Provider<FaqArgs> faqArgsProvider, Provider<WalletTopUpService> topUpServiceProvider) {
        this.faqArgsProvider = faqArgsProvider;
        this.topUpServiceProvider = topUpServiceProvider;
    }

    public static CombinedFactory create(Provider<FaqArgs> faqArgsProvider, Provider<WalletTopUpService> topUpServiceProvider) {
        return new CombinedFactory(faqArgsProvider, topUpServiceProvider);
    }

    public static ActionModel newInstance(FaqArgs faqArgs, WalletTopUpService walletTopUpService) {
        return new ActionModel(faqArgs, walletTopUpService);
    }

    @Override
    public ActionModel get() {
        return newInstance(faqArgsProvider.get(), topUpServiceProvider.get());
    }
}
