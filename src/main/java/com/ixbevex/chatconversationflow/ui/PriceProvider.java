/*
 * Builds a MessageTextFormatter from a ContextHolder and a DateFormatter through the module's
 * provideChatMessageDateFormatter, resolving both inputs from their providers on each get.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.chat.ui.MessageTextFormatter;

import com.ixbevex.core.model.data.system.ContextHolder;

import app.ui.DateFormatter;

public final class PriceProvider implements Factory<MessageTextFormatter> {
  private final ChatConversationFlowFeature.Module factory;

  private final Provider<ContextHolder> priceInputProvider;

  /**
   * Source of the DateFormatter, despite the field name; it is the second argument passed to the
   * module.
   */
  private final Provider<DateFormatter> currencyProvider;

  public PriceProvider(ChatConversationFlowFeature.Module factory,
      Provider<ContextHolder> priceInputProvider, Provider<DateFormatter> currencyProvider) {
    this.factory = factory;
    this.priceInputProvider = priceInputProvider;
    this.currencyProvider = currencyProvider;
  }

  public static PriceProvider create(ChatConversationFlowFeature.Module factory,
      Provider<ContextHolder> priceInputProvider, Provider<DateFormatter> currencyProvider) {
    return new PriceProvider(factory, priceInputProvider, currencyProvider);
  }

  public static MessageTextFormatter providePrice(ChatConversationFlowFeature.Module instance,
      ContextHolder priceInput, DateFormatter currency) {
    // A null formatter from the module triggers a NullPointerException here, so callers never see
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideChatMessageDateFormatter(priceInput, currency));
  }

  @Override
  public MessageTextFormatter get() {
    // ContextHolder is resolved before DateFormatter, following the parameter order of the module
    // method.
    return providePrice(factory, priceInputProvider.get(), currencyProvider.get());
  }
}
