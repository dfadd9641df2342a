/*
 * A Factory creates this subcomponent from PayNowComposeDependencies. Because it extends the
 * androidx ViewModel, an instance can be held by a ViewModelStore.
 */
package com.ixbevex.paynowcompose.interop;

import androidx.lifecycle.ViewModel;

import paynowui.PayNowComposeDependencies;

public abstract class PayNowComposeSubcomponent extends ViewModel {
  public abstract void inject(final PayNowWidget widget);

  public interface Factory {
    PayNowComposeSubcomponent create(final PayNowComposeDependencies component);
  }
}
