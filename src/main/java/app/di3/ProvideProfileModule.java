package app.di3;

import app.core.coordinator.MembersInjector;
import app.messaging.ConsumerHandle;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public abstract class ProvideProfileModule implements dagger.internal.Factory {
    public static MembersInjector providePhoneEditorMembersInjector(
            CoordinatorModule instance,
            ConsumerHandle userRepository2) {
        // dagger.internal.Preconditions.e is applied to the module result before the cast, so the provider's value goes
        // through that check before use.
        return (MembersInjector) dagger.internal.Preconditions.checkNotNullFromProvides(instance.providePhoneEditorCoordinator(userRepository2));
    }
}
