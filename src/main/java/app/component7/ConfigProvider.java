/*
 * Supplies ContainerBackgroundData from the module's createBannerConfig on each get, with no
 * inputs; Preconditions.checkNotNull turns a null result into a NullPointerException instead of
 * passing null on to the caller.
 */
package app.component7;

import app.charts.model.ContainerBackgroundData;

import dagger.internal.Preconditions;
import app.provide.Provider;

public final class ConfigProvider implements Provider {
    private final PayNowFeatures.PayNowModule module;

    public ConfigProvider(PayNowFeatures.PayNowModule module) {
        this.module = module;
    }

    public static ConfigProvider create(PayNowFeatures.PayNowModule module) {
        return new ConfigProvider(module);
    }

    public static ContainerBackgroundData provide(PayNowFeatures.PayNowModule module) {
        return (ContainerBackgroundData) Preconditions.checkNotNull(module.createBannerConfig());
    }

    @Override
    public ContainerBackgroundData get() {
        return provide(this.module);
    }
}
