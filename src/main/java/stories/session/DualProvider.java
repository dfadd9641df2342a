package stories.session;

import app.provide.Provider;


import com.ixbevex.core.model.data.locale.LocaleManager;

import area.service.StreamProvider;

public final class DualProvider implements Provider {

    private final javax.inject.Provider first;
    private final javax.inject.Provider second;

    public DualProvider(javax.inject.Provider first, javax.inject.Provider second) {
        this.first = first;
        this.second = second;
    }

    public static DualProvider create(javax.inject.Provider first, javax.inject.Provider second) {
        return new DualProvider(first, second);
    }

    public static WelleLorLocaleRepository newInstance(LocaleManager localeSettings, StreamProvider streamProvider) {
        return new WelleLorLocaleRepository(localeSettings, streamProvider);
    }

    @Override
    public WelleLorLocaleRepository get() {
        // Argument order matters: first must yield LocaleManager and second StreamProvider, else
        // the casts throw. A new repository is made per call.
        return newInstance((LocaleManager) this.first.get(), (StreamProvider) this.second.get());
    }
}
