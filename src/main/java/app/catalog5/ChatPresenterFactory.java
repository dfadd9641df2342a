package app.catalog5;

import RA.d_2;
import RA.h_2;
import app.merchant4.MerchantApi;

/**
 * Factory that resolves a MerchantApi from the provider on every get call, so each call builds a
 * new loader.
 */
public final class ChatPresenterFactory implements d_2 {
    private final h_2 provider;
    
    public ChatPresenterFactory(h_2 provider2) {
        this.provider = provider2;
    }
    
    public static ChatPresenterFactory create(h_2 provider2) {
        return new ChatPresenterFactory(provider2);
    }
    
    public static DirectLinkPageLoader createPresenter(MerchantApi service) {
        return new DirectLinkPageLoader(service);
    }
    
    @Override
    public DirectLinkPageLoader get() {
        // The provider result is cast unchecked; a provider of another type fails here with
        // ClassCastException.
        return createPresenter((MerchantApi) this.provider.get());
    }
}
