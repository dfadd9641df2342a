/*
 * Binds a conversation screen's root ConstraintLayout to its five child widgets. bind looks up the
 * conversation widget, message editor, pay-now widget, synchronization view and toolbar in that
 * order, and builds the binding only when all five exist; the first absent id is reported through
 * a NullPointerException carrying its resource name. The class only binds a view that has already
 * been inflated; it does not inflate one itself.
 */
package app.binding8;

import app.conversation.injection.ViewIds;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget;
import com.ixbevex.chat.coreui.ui.editor.MessageEditorWidget;
import com.ixbevex.coreui.views.SynchronizationView;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConversationScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConversationWidget conversationWidget;
    public final MessageEditorWidget messageEditorWidget;
    public final PayNowWidget payNowWidget;
    public final SynchronizationView syncView;
    public final Toolbar toolbar;

    private ConversationScreenBinding(
            ConstraintLayout rootView,
            ConversationWidget conversationWidget,
            MessageEditorWidget messageEditorWidget,
            PayNowWidget payNowWidget,
            SynchronizationView syncView,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.conversationWidget = conversationWidget;
        this.messageEditorWidget = messageEditorWidget;
        this.payNowWidget = payNowWidget;
        this.syncView = syncView;
        this.toolbar = toolbar;
    }

    /**
     * Each assignment to i comes right before its lookup, so whichever lookup fails, i still
     * identifies it when control falls through to the error path.
     */
    public static ConversationScreenBinding bind(View rootView) {
        ConversationWidget conversationWidget;
        MessageEditorWidget messageEditorWidget;
        PayNowWidget payNowWidget;
        SynchronizationView syncView;
        Toolbar toolbar;
        int i = ViewIds.conversationWidget;
        conversationWidget = (ConversationWidget) ViewBindings.findChildViewById(rootView, i);
        if (conversationWidget != null) {
            i = ViewIds.messageEditor;
            messageEditorWidget = (MessageEditorWidget) ViewBindings.findChildViewById(rootView, i);
            if (messageEditorWidget != null) {
                i = ViewIds.payNowWidget;
                payNowWidget = (PayNowWidget) ViewBindings.findChildViewById(rootView, i);
                if (payNowWidget != null) {
                    i = ViewIds.synchronizationView;
                    syncView = (SynchronizationView) ViewBindings.findChildViewById(rootView, i);
                    if (syncView != null) {
                        i = ViewIds.toolbar;
                        toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, i);
                        if (toolbar != null) {
                            // The root is cast only here, so a root that is not a ConstraintLayout
                            // passes every lookup and then fails with ClassCastException.
                            return new ConversationScreenBinding(
                                    (ConstraintLayout) rootView,
                                    conversationWidget,
                                    messageEditorWidget,
                                    payNowWidget,
                                    syncView,
                                    toolbar);
                        }
                    }
                }
            }
        }
        // Turns the failing numeric id into its resource name so the exception message says which
        // view is absent.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
