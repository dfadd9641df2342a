/*
 * Implements the conversation widget component on top of one
 * ConversationWidgetFeature.Dependencies object. factory() returns a Factory whose create rejects
 * null dependencies and then builds the component. The component serves inject and getPresenter by
 * calling the matching dependencies getter each time, with no caching. Every value read from
 * dependencies passes through checkNotNullFromComponent, so a getter returning null makes the call
 * throw instead of leaving a null field or argument.
 */
package com.ixbevex.chat.coreui.ui.conversation;

import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter;

import dagger.internal.Preconditions;

public final class DaggerConversationWidgetFeature_Component implements ConversationWidgetFeature.Component {
    private final ConversationWidgetFeature.Dependencies dependencies;

    private final DaggerConversationWidgetFeature_Component component;

    /**
     * Private, so factory().create is the only way to obtain an instance.
     */
    private DaggerConversationWidgetFeature_Component(ConversationWidgetFeature.Dependencies dependenciesParam) {
        this.component = this;
        this.dependencies = dependenciesParam;
    }

    public static ConversationWidgetFeature.Component.Factory factory() {
        return new Factory();
    }

    @Override
    public void inject(ConversationWidget target) {
        injectConversationWidget(target);
    }

    @Override
    public ConversationWidgetPresenter getPresenter() {
        // Builds a new presenter per call, reading the id, interactor, error handler and
        // coordinator in constructor order.
        return new ConversationWidgetPresenter(Preconditions.checkNotNullFromComponent(dependencies.getConversationId()), Preconditions.checkNotNullFromComponent(dependencies.getCoreChatInteractor()), Preconditions.checkNotNullFromComponent(dependencies.getChatConnectionErrorHandler()), Preconditions.checkNotNullFromComponent(dependencies.getConversationWidgetCoordinator()));
    }

    /**
     * Returns the instance it filled, though inject ignores the result.
     */
    private ConversationWidget injectConversationWidget(ConversationWidget instance) {
        ConversationWidget_MembersInjector.injectMessageDisplayPlugins(instance, Preconditions.checkNotNullFromComponent(dependencies.getMessageDisplayPlugins()));
        ConversationWidget_MembersInjector.injectUnknownMessageTypeDisplayPlugin(instance, Preconditions.checkNotNullFromComponent(dependencies.getUnknownMessageTypeDisplayPlugin()));
        ConversationWidget_MembersInjector.injectStringsProvider(instance, Preconditions.checkNotNullFromComponent(dependencies.getStringsProvider()));
        return instance;
    }

    private static final class Factory implements ConversationWidgetFeature.Component.Factory {
        @Override
        public ConversationWidgetFeature.Component create(final ConversationWidgetFeature.Dependencies dependencies) {
            Preconditions.checkNotNull(dependencies);
            return new DaggerConversationWidgetFeature_Component(dependencies);
        }
    }
}
