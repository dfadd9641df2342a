package com.ixbevex.chatconversationflow.ui;

import RA.d_2;
import RA.g_2;
import RA.h_2;

import app.chat.ui.MessageTextFormatter;

import context.ContextHolder;

import app.ui.DateFormatter;

/**
 * Builds the chat message date formatter from a ContextHolder and a DateFormatter.
 */
public final class PriceProvider implements d_2<MessageTextFormatter> {
  private final ChatConversationFlowFeature.Module factory;

  private final h_2<ContextHolder> priceInputProvider;

  private final h_2<DateFormatter> currencyProvider;

  public PriceProvider(ChatConversationFlowFeature.Module factory,
      h_2<ContextHolder> priceInputProvider, h_2<DateFormatter> currencyProvider) {
    this.factory = factory;
    this.priceInputProvider = priceInputProvider;
    this.currencyProvider = currencyProvider;
  }

  public static PriceProvider create(ChatConversationFlowFeature.Module factory,
      h_2<ContextHolder> priceInputProvider, h_2<DateFormatter> currencyProvider) {
    return new PriceProvider(factory, priceInputProvider, currencyProvider);
  }

  public static MessageTextFormatter providePrice(ChatConversationFlowFeature.Module instance,
      ContextHolder priceInput, DateFormatter currency) {
    // Argument order is context first, then formatter. The result is checked, so a null formatter
    // fails at resolution.
    return g_2.e(instance.provideChatMessageDateFormatter(priceInput, currency));
  }

  @Override
  public MessageTextFormatter get() {
    return providePrice(factory, priceInputProvider.get(), currencyProvider.get());
  }
}
