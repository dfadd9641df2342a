/*
 * Static provider that asks the CoordinatorFactory for a FeatureCoordinator built from the given
 * Cicerone and rejects a null result with Dagger's provides-method check.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations;

import com.ixbevex.coreui.presentation.FeatureCoordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.terrakok.cicerone.Cicerone;

public abstract class MessagesFlowBindings implements Factory<FeatureCoordinator> {
  public static FeatureCoordinator provideRepository(
      CoordinatorFactory module, Cicerone handle) {
    return Preconditions.checkNotNullFromProvides(module.provideRepository(handle));
  }
}
