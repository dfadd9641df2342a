package app.waf;

import HB.J_2;

import RA.d_2;
import RA.h_2;

import config.RemoteConfigSource;

/**
 * Factory that builds a WafPresenter from four providers, resolving each one again on every get
 * call.
 */
public final class ArgumentsProvider implements d_2 {
    private final h_2 stateProvider;
    private final h_2 tagProvider;
    private final h_2 configProvider;
    private final h_2 titleProvider;

    public ArgumentsProvider(h_2 titleProvider, h_2 configProvider, h_2 tagProvider, h_2 stateProvider) {
        this.titleProvider = titleProvider;
        this.configProvider = configProvider;
        this.tagProvider = tagProvider;
        this.stateProvider = stateProvider;
    }

    public static ArgumentsProvider create(h_2 titleProvider, h_2 configProvider, h_2 tagProvider, h_2 stateProvider) {
        return new ArgumentsProvider(titleProvider, configProvider, tagProvider, stateProvider);
    }

    /**
     * Argument order here is title, config, tag, scope, which matches the WafPresenter
     * constructor.
     */
    public static WafPresenter newInstance(String title, RemoteConfigSource config, String tag, J_2 scope) {
        return new WafPresenter(title, config, tag, scope);
    }

    @Override
    public WafPresenter get() {
        // Each provider is cast to the type newInstance expects, so a provider yielding another
        // type fails here with ClassCastException.
        return newInstance((String) this.titleProvider.get(), (RemoteConfigSource) this.configProvider.get(), (String) this.tagProvider.get(), (J_2) this.stateProvider.get());
    }
}
