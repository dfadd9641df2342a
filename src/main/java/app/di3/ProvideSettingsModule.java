package app.di3;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public abstract class ProvideSettingsModule implements RA.d_2 {
    public static MembersInjector provideEnterAuthCodeMembersInjector(
            CoordinatorModule instance,
            ConsumerHandle userRepository2) {
        // RA.g_2.e is applied to the module result before the cast, so the provider's value goes
        // through that check before use.
        return (MembersInjector) RA.g_2.e(instance.provideEnterAuthCodeCoordinator(userRepository2));
    }
}
