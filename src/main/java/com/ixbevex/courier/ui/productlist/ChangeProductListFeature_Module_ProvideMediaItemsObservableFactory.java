/*
 * Exposes the selected product media as an RxJava Observable derived from an ObservableValue of
 * SelectedProductMedia. get() takes the value from its provider and passes it to the module's
 * provideMediaItemsObservable. The component wraps both this factory and the value provider in
 * DoubleCheck. As a result, the Observable and the fragment's injected ObservableValue come from
 * the same instance.
 */
package com.ixbevex.courier.ui.productlist;

import com.ixbevex.core.model.data.state.ObservableValue;
import com.ixbevex.courier.entity.product.SelectedProductMedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ChangeProductListFeature_Module_ProvideMediaItemsObservableFactory implements Factory<Observable<SelectedProductMedia>> {
  private final ChangeProductListFeature.Module module;

  private final Provider<ObservableValue<SelectedProductMedia>> mediaItemsObservableValueProvider;

  public ChangeProductListFeature_Module_ProvideMediaItemsObservableFactory(ChangeProductListFeature.Module module,
      Provider<ObservableValue<SelectedProductMedia>> mediaItemsObservableValueProvider) {
    this.module = module;
    this.mediaItemsObservableValueProvider = mediaItemsObservableValueProvider;
  }

  @Override
  public Observable<SelectedProductMedia> get() {
    // The value provider is queried before the module runs, so the Observable is always built over
    // whatever instance that provider currently yields.
    return provideMediaItemsObservable(module, mediaItemsObservableValueProvider.get());
  }

  public static ChangeProductListFeature_Module_ProvideMediaItemsObservableFactory create(
      ChangeProductListFeature.Module module,
      Provider<ObservableValue<SelectedProductMedia>> mediaItemsObservableValueProvider) {
    return new ChangeProductListFeature_Module_ProvideMediaItemsObservableFactory(module, mediaItemsObservableValueProvider);
  }

  public static Observable<SelectedProductMedia> provideMediaItemsObservable(
      ChangeProductListFeature.Module instance, ObservableValue<SelectedProductMedia> mediaItemsObservableValue) {
    // Rejects a null Observable from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaItemsObservable(mediaItemsObservableValue));
  }
}
