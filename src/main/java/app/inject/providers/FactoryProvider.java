/*
 * Builds a PayLaterViewModel from eight dependencies. An instance holds one ValueProvider for each
 * constructor argument of the view model; get() reads every provider once, in argument order, and
 * passes the values to assemble, which calls the constructor. assemble can also be called directly
 * with ready values, bypassing the providers entirely.
 */
package app.inject.providers;

import dagger.internal.Factory;
import app.di9.ValueProvider;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import app.identity.ContentUriHandler;
import app.more.fragment.PayLaterFragments;
import app.coroutine.SuspendAction;
import com.ixbevex.coreui.ui.ErrorHandler;
import data.remote.RemoteFetcher;

public final class FactoryProvider implements Factory<PayLaterViewModel> {
    /**
     * Providers are stored rather than their values, so each get() call reads them again and
     * builds a new PayLaterViewModel.
     */
    private final ValueProvider<PayLaterFragments.PayLaterArgs> providerOne;
    private final ValueProvider<PayLaterStore> providerTwo;
    private final ValueProvider<PayLaterStateMapper> providerThree;
    private final ValueProvider<SuspendAction> providerFour;
    private final ValueProvider<RemoteFetcher> providerFive;
    private final ValueProvider<ContentUriHandler> providerSix;
    private final ValueProvider<ErrorHandler> providerSeven;
    private final ValueProvider<FeatureCoordinator> providerEight;

    public FactoryProvider(ValueProvider<PayLaterFragments.PayLaterArgs> providerOne,
            ValueProvider<PayLaterStore> providerTwo, ValueProvider<PayLaterStateMapper> providerThree,
            ValueProvider<SuspendAction> providerFour, ValueProvider<RemoteFetcher> providerFive,
            ValueProvider<ContentUriHandler> providerSix, ValueProvider<ErrorHandler> providerSeven,
            ValueProvider<FeatureCoordinator> providerEight) {
        this.providerOne = providerOne;
        this.providerTwo = providerTwo;
        this.providerThree = providerThree;
        this.providerFour = providerFour;
        this.providerFive = providerFive;
        this.providerSix = providerSix;
        this.providerSeven = providerSeven;
        this.providerEight = providerEight;
    }

    /**
     * Static equivalent of the constructor; the providers are not null-checked, so a null provider
     * only fails when get() dereferences it.
     */
    public static FactoryProvider create(ValueProvider<PayLaterFragments.PayLaterArgs> providerOne,
            ValueProvider<PayLaterStore> providerTwo, ValueProvider<PayLaterStateMapper> providerThree,
            ValueProvider<SuspendAction> providerFour, ValueProvider<RemoteFetcher> providerFive,
            ValueProvider<ContentUriHandler> providerSix, ValueProvider<ErrorHandler> providerSeven,
            ValueProvider<FeatureCoordinator> providerEight) {
        return new FactoryProvider(providerOne, providerTwo, providerThree, providerFour, providerFive, providerSix, providerSeven, providerEight);
    }

    /**
     * Parameter order matches the PayLaterViewModel constructor one to one, so the view model can
     * be built without any providers.
     */
    public static PayLaterViewModel assemble(PayLaterFragments.PayLaterArgs args, PayLaterStore store,
            PayLaterStateMapper mapper, SuspendAction suspendAction, RemoteFetcher remoteFetcher,
            ContentUriHandler contentUriHandler, ErrorHandler errorHandler,
            FeatureCoordinator coordinator) {
        return new PayLaterViewModel(args, store, mapper, suspendAction, remoteFetcher, contentUriHandler, errorHandler, coordinator);
    }

    @Override
    public PayLaterViewModel get() {
        // Providers are read in field order, one through eight; if one throws, the remaining ones
        // are not read and no view model is built.
        return assemble(providerOne.get(), providerTwo.get(), providerThree.get(),
                providerFour.get(), providerFive.get(), providerSix.get(), providerSeven.get(), providerEight.get());
    }
}
