/*
 * Dagger factory that asks BottomSheetModule for a LifecycleHandler built from a
 * LifecycleContract. get reads contextProvider, casts its value to LifecycleContract and delegates
 * to provideReport. No result is cached here, which is why ComponentFactory wraps this factory in
 * DoubleCheck.
 */
package app.chat.bottomsheet;

import app.chat.bottomsheet.AnnouncementBottomSheetLauncher.BottomSheetModule;
import app.callbacks4.LifecycleHandler;
import app.lifecycle.LifecycleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReportProviderFactory implements Factory {
    private final BottomSheetModule module;
    private final Provider contextProvider;

    public ReportProviderFactory(BottomSheetModule module, Provider contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ReportProviderFactory create(BottomSheetModule module, Provider contextProvider) {
        return new ReportProviderFactory(module, contextProvider);
    }

    public static LifecycleHandler provideReport(BottomSheetModule module, LifecycleContract context) {
        // The module's result is passed through Preconditions.e before it is cast and returned.
        return (LifecycleHandler) Preconditions.checkNotNullFromProvides(module.provideBottomSheetPresenter(context));
    }

    /**
     * A provider that supplies anything other than a LifecycleContract fails here with
     * ClassCastException.
     */
    @Override
    public LifecycleHandler get() {
        return provideReport(this.module, (LifecycleContract) this.contextProvider.get());
    }
}
