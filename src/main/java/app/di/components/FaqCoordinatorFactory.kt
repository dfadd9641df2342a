/*
 * Gives Dagger the FAQ topic coordinator by casting the Cicerone router; erasure lets the cast
 * check FeatureCoordinator but not its Action type.
 */
package app.di.components

import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.BaseFeatureCoordinator
import ru.terrakok.cicerone.Cicerone
import dagger.Provides

internal class FaqCoordinatorFactory : BaseFeatureCoordinator() {

  @Provides
  internal fun provideCoordinator(
      cicerone: Cicerone<*>
  ): FeatureCoordinator<FaqTopicFeature.Action> =
      cicerone.router() as FeatureCoordinator<FaqTopicFeature.Action>
}
