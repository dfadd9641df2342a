/*
 * Builds a list from the module's provideMessageRenderers, fed with a TextFormatter and a
 * DateFormatter resolved from their providers on each get.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.List;

import com.ixbevex.chat.ui.entity.TextFormatter;

import app.ui.DateFormatter;

public final class ItemListProvider implements Factory<List> {
  private final ChatConversationFlowFeature.Module factory;

  /**
   * Source of the TextFormatter; ProfileProvider in this package is a factory of that type.
   */
  private final Provider<TextFormatter> itemProvider;

  private final Provider<DateFormatter> userProvider;

  public ItemListProvider(ChatConversationFlowFeature.Module factory,
      Provider<TextFormatter> itemProvider, Provider<DateFormatter> userProvider) {
    this.factory = factory;
    this.itemProvider = itemProvider;
    this.userProvider = userProvider;
  }

  public static ItemListProvider create(ChatConversationFlowFeature.Module factory,
      Provider<TextFormatter> itemProvider, Provider<DateFormatter> userProvider) {
    return new ItemListProvider(factory, itemProvider, userProvider);
  }

  public static List provideItemList(ChatConversationFlowFeature.Module instance,
      TextFormatter item, DateFormatter user) {
    // A null list is rejected with a NullPointerException; an empty list passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageRenderers(item, user));
  }

  @Override
  public List get() {
    // Arguments are resolved TextFormatter first, then DateFormatter, matching
    // provideMessageRenderers.
    return provideItemList(factory, itemProvider.get(), userProvider.get());
  }
}
