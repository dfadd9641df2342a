/*
 * Binds a ConstraintLayout screen root to five required children: a conversation list widget, an
 * add button, a pay widget, a synchronization view and a toolbar. bind resolves them by ID one
 * after another, stops at the first absent one and reports it by resource name. Only a complete
 * set reaches the private constructor, so every public field of a returned binding is non-null.
 */
package app.binding4;

import app.session.Ids;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.coreui.ui.conversations.ConversationListWidget;
import com.ixbevex.coreui.views.SynchronizationView;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ConversationsBinding implements ViewBinding
{
    private final ConstraintLayout rootView;

    public final ConversationListWidget conversationList;

    public final FloatingActionButton addButton;

    public final PayNowWidget payNowWidget;

    public final SynchronizationView synchronizationView;

    public final Toolbar toolbar;

    private ConversationsBinding(ConstraintLayout rootView, ConversationListWidget conversationList,
            FloatingActionButton addButton, PayNowWidget payNowWidget,
            SynchronizationView synchronizationView, Toolbar toolbar)
    {
        this.rootView = rootView;
        this.conversationList = conversationList;
        this.addButton = addButton;
        this.payNowWidget = payNowWidget;
        this.synchronizationView = synchronizationView;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    public static ConversationsBinding bind(View rootView)
    {
        int id;
        missingId:
        {
            id = Ids.conversationList;
            // The result is cast to the declared variable type, so a view with the right ID but
            // another class throws ClassCastException here rather than the missing-view error.
            ConversationListWidget conversationList = ViewBindings.findChildViewById(rootView, id);
            if (conversationList == null)
            {
                break missingId;
            }

            id = Ids.addButton;
            FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null)
            {
                break missingId;
            }

            id = Ids.payNowWidget;
            PayNowWidget payNowWidget = ViewBindings.findChildViewById(rootView, id);
            if (payNowWidget == null)
            {
                break missingId;
            }

            id = Ids.synchronizationView;
            SynchronizationView synchronizationView = ViewBindings.findChildViewById(rootView, id);
            if (synchronizationView == null)
            {
                break missingId;
            }

            id = Ids.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null)
            {
                break missingId;
            }

            // The root cast happens only after every child is found; a root that is not a
            // ConstraintLayout throws ClassCastException instead of the NullPointerException
            // below.
            return new ConversationsBinding((ConstraintLayout) rootView, conversationList,
                    addButton, payNowWidget, synchronizationView, toolbar);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message;
        // an ID unknown to the resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
