package merchantdetails;

import RA.d_2;
import RA.h_2;
import app.injection7.MerchantNavigation;

/**
 * Builds a MerchantDetailsViewModel2 from the merchant navigation args.
 */
public final class ScreenViewModelProvider implements d_2 {
    private final h_2 factoryProvider;

    public ScreenViewModelProvider(h_2 factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public static ScreenViewModelProvider create(h_2 arg) {
        return new ScreenViewModelProvider(arg);
    }

    public static MerchantDetailsViewModel2 createViewModel(MerchantNavigation.Args merchantArgs) {
        return new MerchantDetailsViewModel2(merchantArgs);
    }

    @Override
    public MerchantDetailsViewModel2 get() {
        // factoryProvider must return MerchantNavigation.Args, or this cast throws. A new instance
        // is created on every get call.
        return createViewModel((MerchantNavigation.Args) this.factoryProvider.get());
    }
}
