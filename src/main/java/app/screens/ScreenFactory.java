/*
 * Dagger factory that builds a new PayLaterRepository on every get from six dependencies, each
 * pulled from its own raw provider and cast to the type provide expects.
 */
package app.screens;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.wallet.service.WalletTopUpService;
import com.ixbevex.core.model.data.service.PayNowService;
import payment.confirmation.ui.PaymentFragmentFactory;
import schedule.TimeSlotProvider;

public final class ScreenFactory implements Factory {
    /**
     * get casts coordinator to TaskArgs, repository to ComponentProvider, analytics to
     * TimeSlotProvider, router to WalletTopUpService, settings to SuspendProvider and resources to
     * PayNowService; providers passed to create must follow this order.
     */
    private final Provider coordinator;
    private final Provider repository;
    private final Provider analytics;
    private final Provider router;
    private final Provider settings;
    private final Provider resources;

    public ScreenFactory(Provider coordinator, Provider repository, Provider analytics, Provider router, Provider settings, Provider resources) {
        this.coordinator = coordinator;
        this.repository = repository;
        this.analytics = analytics;
        this.router = router;
        this.settings = settings;
        this.resources = resources;
    }

    public static ScreenFactory create(Provider coordinator, Provider repository, Provider analytics, Provider router, Provider settings, Provider resources) {
        return new ScreenFactory(coordinator, repository, analytics, router, settings, resources);
    }

    /**
     * Static path for building the repository without providers.
     */
    public static PayLaterRepository provide(PaymentFragmentFactory.TaskArgs taskArgs, ComponentProvider componentProvider, TimeSlotProvider timeSlotProvider, WalletTopUpService walletTopUpService, SuspendProvider suspendProvider, PayNowService payNowService) {
        return new PayLaterRepository(taskArgs, componentProvider, timeSlotProvider, walletTopUpService, suspendProvider, payNowService);
    }

    @Override
    public PayLaterRepository get() {
        // A provider supplying the wrong type fails with ClassCastException at its cast, before
        // PayLaterRepository is constructed.
        return provide((PaymentFragmentFactory.TaskArgs) coordinator.get(), (ComponentProvider) repository.get(), (TimeSlotProvider) analytics.get(), (WalletTopUpService) router.get(), (SuspendProvider) settings.get(), (PayNowService) resources.get());
    }
}
