/*
 * Creates the ObservableValue of SelectedProductMedia from the module, which needs no inputs. Each
 * get() asks the module again, so one shared instance exists only when the caller caches it, as
 * the component does with DoubleCheck.
 */
package com.ixbevex.courier.ui.productlist;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.courier.entity.product.SelectedProductMedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeProductListFeature_Module_ProvideMediaItemsObservableValueFactory implements Factory<ObservableValue<SelectedProductMedia>> {
  private final ChangeProductListFeature.Module module;

  public ChangeProductListFeature_Module_ProvideMediaItemsObservableValueFactory(ChangeProductListFeature.Module module) {
    this.module = module;
  }

  @Override
  public ObservableValue<SelectedProductMedia> get() {
    return provideMediaItemsObservableValue(module);
  }

  public static ChangeProductListFeature_Module_ProvideMediaItemsObservableValueFactory create(
      ChangeProductListFeature.Module module) {
    return new ChangeProductListFeature_Module_ProvideMediaItemsObservableValueFactory(module);
  }

  public static ObservableValue<SelectedProductMedia> provideMediaItemsObservableValue(
      ChangeProductListFeature.Module instance) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaItemsObservableValue());
  }
}
