/*
 * Resolves a FeatureCoordinator through provideForceUpdateCoordinator on the CoordinatorFactory
 * with the given Cicerone. A null result makes checkNotNullFromProvides throw NullPointerException
 * rather than return.
 */
package app.coordinators;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.ixbevex.coreui.presentation.FeatureCoordinator;
import ru.terrakok.cicerone.Cicerone;

import com.ixbevex.toyou.android.app.ui.chat.conversations.CoordinatorFactory;

public abstract class SixthResolver implements Factory<FeatureCoordinator> {

    public static FeatureCoordinator resolve(CoordinatorFactory chatViewModel,
            Cicerone identity) {

        return Preconditions.checkNotNullFromProvides(chatViewModel.provideForceUpdateCoordinator(identity));
    }

}
