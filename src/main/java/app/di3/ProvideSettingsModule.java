package app.di3;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public abstract class ProvideSettingsModule implements dagger.internal.Factory {
    public static FeatureCoordinator provideEnterAuthCodeMembersInjector(
            CoordinatorModule instance,
            Cicerone userRepository2) {
        // dagger.internal.Preconditions.e is applied to the module result before the cast, so the provider's value goes
        // through that check before use.
        return (FeatureCoordinator) dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEnterAuthCodeCoordinator(userRepository2));
    }
}
