package com.ixbevex.toyou.android.app.ui.chat.conversations;

import coordinator.Coordinator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.messaging.ConsumerHandle;

/**
 * Only the static method is used; the class is abstract and never instantiated.
 */
public abstract class MessagesFlowBindings implements Factory<Coordinator> {
  public static Coordinator provideRepository(
      CoordinatorFactory module, ConsumerHandle handle) {
    // Turns a null from the module's @Provides method into an exception here, at the binding site.
    return Preconditions.checkNotNullFromProvides(module.provideRepository(handle));
  }
}
