/*
 * Declares two ways to bind a conversation widget into a fragment. Each takes the fragment, its
 * parent MvpDelegate, a presenter, a MessageIdHolder and two two-argument functions for
 * subscribing and unsubscribing state, and returns an AdapterDelegate.
 */
package com.ixbevex.chat.coreui.ui.conversation;

import androidx.fragment.app.Fragment;

import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter;

import kotlin.jvm.functions.Function2;

import moxy.MvpDelegate;

import app.di.providers.AdapterDelegate;

public interface ConversationWidgetFactory {
    AdapterDelegate bind(Fragment fragment, MvpDelegate parentDelegate, ConversationWidgetPresenter presenter, ConversationWidget.MessageIdHolder messageIdHolder, Function2 stateSubscribe, Function2 stateUnsubscribe);

    AdapterDelegate bindRetained(Fragment fragment, MvpDelegate parentDelegate, ConversationWidgetPresenter presenter, ConversationWidget.MessageIdHolder messageIdHolder, Function2 stateSubscribe, Function2 stateUnsubscribe);
}
