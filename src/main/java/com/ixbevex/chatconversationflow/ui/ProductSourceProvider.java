/*
 * Supplies an AnalyticsEvent from the module's no-argument provideChatStateHolder, calling it on
 * every get. AnalyticsEvent is the fifth input of LocationActionElementFactory.
 */
package com.ixbevex.chatconversationflow.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import analytics5.AnalyticsEvent;

public final class ProductSourceProvider implements Factory<AnalyticsEvent> {
  private final ChatConversationFlowFeature.Module factory;

  public ProductSourceProvider(ChatConversationFlowFeature.Module factory) {
    this.factory = factory;
  }

  public static ProductSourceProvider create(ChatConversationFlowFeature.Module factory) {
    return new ProductSourceProvider(factory);
  }

  public static AnalyticsEvent provideProductSource(ChatConversationFlowFeature.Module instance) {
    // A null AnalyticsEvent from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChatStateHolder());
  }

  @Override
  public AnalyticsEvent get() {
    return provideProductSource(factory);
  }
}
