/*
 * Dagger factory that builds a DirectLinkPageLoader from a MerchantApi: get() takes a service from
 * the held provider on each call and passes it to createPresenter, which constructs a new loader
 * every time.
 */
package app.catalog5;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.merchant4.MerchantApi;

public final class ChatPresenterFactory implements Factory {
    private final Provider provider;
    
    public ChatPresenterFactory(Provider provider2) {
        this.provider = provider2;
    }
    
    public static ChatPresenterFactory create(Provider provider2) {
        return new ChatPresenterFactory(provider2);
    }
    
    public static DirectLinkPageLoader createPresenter(MerchantApi service) {
        return new DirectLinkPageLoader(service);
    }
    
    @Override
    public DirectLinkPageLoader get() {
        return createPresenter((MerchantApi) this.provider.get());
    }
}
