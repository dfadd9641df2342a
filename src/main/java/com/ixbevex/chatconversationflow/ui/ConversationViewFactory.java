/*
 * Provider factory for the ConversationWidgetFactory binding: get() takes a TextFormatter from the
 * wrapped provider, hands it to the module's provideMessageRenderer and rejects null. The static
 * provideConversationView runs the same step without a factory instance, and caching is left to
 * the DoubleCheck wrapper the component adds.
 */
package com.ixbevex.chatconversationflow.ui;

import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory;

import com.ixbevex.chatconversationflow.ui.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.ixbevex.chat.ui.entity.TextFormatter;

public final class ConversationViewFactory implements Factory {
  private final ChatConversationFlowFeature.Module module;

  private final Provider provider;

  public ConversationViewFactory(ChatConversationFlowFeature.Module module,
      Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ConversationWidgetFactory get() {
    // The cast requires the upstream provider to yield a TextFormatter; any other type fails here
    // with a ClassCastException.
    return provideConversationView(module, (TextFormatter) provider.get());
  }

  public static ConversationViewFactory create(ChatConversationFlowFeature.Module module,
      Provider provider) {
    return new ConversationViewFactory(module, provider);
  }

  public static ConversationWidgetFactory provideConversationView(
      ChatConversationFlowFeature.Module module, TextFormatter messageNode) {
    return (ConversationWidgetFactory) Preconditions.checkNotNullFromProvides(module.provideMessageRenderer(messageNode));
  }
}
