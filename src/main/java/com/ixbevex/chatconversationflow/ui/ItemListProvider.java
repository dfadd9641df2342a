package com.ixbevex.chatconversationflow.ui;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import java.util.List;

import text.TextFormatter;

import app.ui.DateFormatter;

/**
 * Supplies the message renderer list as a raw List, built from the TextFormatter and
 * DateFormatter.
 */
public final class ItemListProvider implements d_2<List> {
  private final ChatConversationFlowFeature.Module factory;

  private final h_2<TextFormatter> itemProvider;

  private final h_2<DateFormatter> userProvider;

  public ItemListProvider(ChatConversationFlowFeature.Module factory,
      h_2<TextFormatter> itemProvider, h_2<DateFormatter> userProvider) {
    this.factory = factory;
    this.itemProvider = itemProvider;
    this.userProvider = userProvider;
  }

  public static ItemListProvider create(ChatConversationFlowFeature.Module factory,
      h_2<TextFormatter> itemProvider, h_2<DateFormatter> userProvider) {
    return new ItemListProvider(factory, itemProvider, userProvider);
  }

  public static List provideItemList(ChatConversationFlowFeature.Module instance,
      TextFormatter item, DateFormatter user) {
    // The renderer list is checked for null only; an empty list passes through.
    return g_2.e(instance.provideMessageRenderers(item, user));
  }

  @Override
  public List get() {
    // The TextFormatter comes from ProfileProvider, which itself needs the same DateFormatter.
    return provideItemList(factory, itemProvider.get(), userProvider.get());
  }
}
