package app.di3;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public abstract class ProvideProfileModule implements RA.d_2 {
    public static MembersInjector providePhoneEditorMembersInjector(
            CoordinatorModule instance,
            ConsumerHandle userRepository2) {
        // RA.g_2.e is applied to the module result before the cast, so the provider's value goes
        // through that check before use.
        return (MembersInjector) RA.g_2.e(instance.providePhoneEditorCoordinator(userRepository2));
    }
}
