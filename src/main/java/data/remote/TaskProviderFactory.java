/*
 * Dagger factory that builds a PayLaterRepository from PayLaterArgs and a WalletTopUpService, each
 * taken from its own Provider. get() pulls both values on every call and passes them to
 * createFrom, so each call yields a new repository.
 */
package data.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.more.fragment.PayLaterFragments;

import app.wallet.service.WalletTopUpService;
import app.screens.PayLaterRepository;

public final class TaskProviderFactory implements Factory {
    private final Provider argsProvider;
    private final Provider walletTopUpServiceProvider;

    public TaskProviderFactory(Provider argsProvider, Provider walletTopUpServiceProvider) {
        this.argsProvider = argsProvider;
        this.walletTopUpServiceProvider = walletTopUpServiceProvider;
    }

    public static TaskProviderFactory create(Provider argsProvider, Provider walletTopUpServiceProvider) {
        return new TaskProviderFactory(argsProvider, walletTopUpServiceProvider);
    }

    /**
     * A static entry point that creates the repository directly, without any Provider.
     */
    public static PayLaterRepository createFrom(PayLaterFragments.PayLaterArgs payLaterArgs, WalletTopUpService walletTopUpService) {
        return new PayLaterRepository(payLaterArgs, walletTopUpService);
    }

    @Override
    public PayLaterRepository get() {
        // The arguments are fetched in constructor order, args first; the casts fail at runtime if
        // a Provider is bound to another type.
        return createFrom((PayLaterFragments.PayLaterArgs) this.argsProvider.get(), (WalletTopUpService) this.walletTopUpServiceProvider.get());
    }
}
