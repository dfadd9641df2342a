package com.ixbevex.chat.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.coreui.R;

/**
 * A view binding class for the layout `layout/item_no_conversations.xml`.
 * <p>
 * Provides binding objects for views with IDs, direct access to the root view
 * and the `inflate` methods to create new binding instances.
 */
public final class ItemNoConversationsBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView emptyTextView;

  private ItemNoConversationsBinding(FrameLayout rootView,
      TextView emptyTextView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view binding without a parent.
   *
   * @param inflater the layout inflater
   * @return new instance of the binding class
   */
  public static ItemNoConversationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view binding from the provided `parent`.
   *
   * @param inflater the layout inflater
   * @param parent optional parent of provided view
   * @param attachToParent true to attach the new root view to `parent`, false otherwise
   * @return new instance of the binding class
   */
  public static ItemNoConversationsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_no_conversations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided `rootView` to the view binding class.
   *
   * @param rootView root view of the inflated layout
   * @return new instance of the binding class
   */
  public static ItemNoConversationsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.emptyTextView;
      // The lookup searches only the direct children of rootView, so emptyTextView must sit one
      // level below the FrameLayout root.
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        // Leaving the labelled block with id still set lets the code below name the missing view
        // in the exception.
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemNoConversationsBinding((FrameLayout) rootView, emptyTextView);
    }
    // getResourceName turns the numeric id back into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
