package app.chat.bottomsheet;

import announcements.AnnouncementsInjection.BottomSheetModule;
import app.callbacks4.LifecycleHandler;
import app.lifecycle.LifecycleContract;

import RA.d_2;
import RA.g_2;
import RA.h_2;

/**
 * Supplies the LifecycleHandler from BottomSheetModule, using the lifecycle contract taken from
 * contextProvider.
 */
public final class ReportProviderFactory implements d_2 {
    private final BottomSheetModule module;
    private final h_2 contextProvider;

    public ReportProviderFactory(BottomSheetModule module, h_2 contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ReportProviderFactory create(BottomSheetModule module, h_2 contextProvider) {
        return new ReportProviderFactory(module, contextProvider);
    }

    public static LifecycleHandler provideReport(BottomSheetModule module, LifecycleContract context) {
        // The module's result is passed through g_2.e before it is cast and returned.
        return (LifecycleHandler) g_2.e(module.provideBottomSheetPresenter(context));
    }

    @Override
    public LifecycleHandler get() {
        // The context is fetched from its provider on each call; any caching is decided where this
        // factory is wrapped.
        return provideReport(this.module, (LifecycleContract) this.contextProvider.get());
    }
}
