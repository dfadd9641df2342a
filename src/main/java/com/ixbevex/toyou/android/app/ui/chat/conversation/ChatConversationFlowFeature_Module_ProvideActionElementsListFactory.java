/*
 * Supplies the message editor's list of action elements for the chat conversation flow as a Dagger
 * Factory. get() takes one media, one location and one products action element from their
 * providers and hands all three to ChatConversationFlowFeature.Module.provideActionElementsList.
 * The module decides how the list is built; this class only gathers the inputs and rejects a null
 * result. The factory keeps no list of its own, so every get() asks each provider again and
 * returns whatever the module builds from those values.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation;

import com.ixbevex.chat.coreui.ui.editor.MessageEditorWidget;
import com.ixbevex.chat.ui.newmessage.ProductsActionElement;
import com.ixbevex.chat.ui.newmessage.location.LocationActionElement;
import com.ixbevex.chat.ui.newmessage.media.MediaActionElement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ChatConversationFlowFeature_Module_ProvideActionElementsListFactory implements Factory<List<MessageEditorWidget.ActionElement>> {
  /**
   * Module whose provideActionElementsList builds the list; held for the factory's lifetime and
   * called on every get().
   */
  private final ChatConversationFlowFeature.Module module;

  private final Provider<MediaActionElement> mediaActionElementProvider;

  private final Provider<LocationActionElement> locationActionElementProvider;

  private final Provider<ProductsActionElement> productsActionElementProvider;

  public ChatConversationFlowFeature_Module_ProvideActionElementsListFactory(
      ChatConversationFlowFeature.Module module,
      Provider<MediaActionElement> mediaActionElementProvider,
      Provider<LocationActionElement> locationActionElementProvider,
      Provider<ProductsActionElement> productsActionElementProvider) {
    this.module = module;
    this.mediaActionElementProvider = mediaActionElementProvider;
    this.locationActionElementProvider = locationActionElementProvider;
    this.productsActionElementProvider = productsActionElementProvider;
  }

  @Override
  public List<MessageEditorWidget.ActionElement> get() {
    // Java evaluates arguments left to right, so the providers are queried in media, location,
    // products order before the module runs.
    return provideActionElementsList(module, mediaActionElementProvider.get(), locationActionElementProvider.get(), productsActionElementProvider.get());
  }

  /**
   * Static alternative to the constructor with the same four inputs; it does nothing beyond
   * constructing the factory.
   */
  public static ChatConversationFlowFeature_Module_ProvideActionElementsListFactory create(
      ChatConversationFlowFeature.Module module,
      Provider<MediaActionElement> mediaActionElementProvider,
      Provider<LocationActionElement> locationActionElementProvider,
      Provider<ProductsActionElement> productsActionElementProvider) {
    return new ChatConversationFlowFeature_Module_ProvideActionElementsListFactory(module, mediaActionElementProvider, locationActionElementProvider, productsActionElementProvider);
  }

  public static List<MessageEditorWidget.ActionElement> provideActionElementsList(
      ChatConversationFlowFeature.Module module, MediaActionElement mediaActionElement,
      LocationActionElement locationActionElement, ProductsActionElement productsActionElement) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never get a null list; an empty list passes the check.
    return Preconditions.checkNotNullFromProvides(module.provideActionElementsList(mediaActionElement, locationActionElement, productsActionElement));
  }
}
