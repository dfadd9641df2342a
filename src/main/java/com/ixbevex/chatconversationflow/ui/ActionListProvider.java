/*
 * Builds the list of new-message action elements by handing one media, one location and one
 * products element to the module's provideActions. Each get resolves all three element providers
 * afresh. Whenever those providers create instances per call, every list holds new elements.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.ixbevex.chat.ui.newmessage.ProductsActionElement;
import com.ixbevex.chat.ui.newmessage.location.LocationActionElement;
import com.ixbevex.chat.ui.newmessage.media.MediaActionElement;

import java.util.List;

public final class ActionListProvider implements Factory<List> {
  private final ChatConversationFlowFeature.Module factory;

  private final Provider<MediaActionElement> mediaProvider;

  private final Provider<LocationActionElement> locationProvider;

  private final Provider<ProductsActionElement> productsProvider;

  public ActionListProvider(ChatConversationFlowFeature.Module factory,
      Provider<MediaActionElement> mediaProvider,
      Provider<LocationActionElement> locationProvider,
      Provider<ProductsActionElement> productsProvider) {
    this.factory = factory;
    this.mediaProvider = mediaProvider;
    this.locationProvider = locationProvider;
    this.productsProvider = productsProvider;
  }

  public static ActionListProvider create(ChatConversationFlowFeature.Module factory,
      Provider<MediaActionElement> mediaProvider,
      Provider<LocationActionElement> locationProvider,
      Provider<ProductsActionElement> productsProvider) {
    return new ActionListProvider(factory, mediaProvider, locationProvider, productsProvider);
  }

  public static List provideActionList(ChatConversationFlowFeature.Module instance,
      MediaActionElement mediaAction, LocationActionElement locationAction,
      ProductsActionElement productsAction) {
    // A null list from provideActions fails here with a NullPointerException, so callers of get
    // never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideActions(mediaAction, locationAction, productsAction));
  }

  @Override
  public List get() {
    // Elements are resolved in the order media, location, products, which matches the argument
    // order of provideActions.
    return provideActionList(factory, mediaProvider.get(), locationProvider.get(), productsProvider.get());
  }
}
