package com.ixbevex.chat.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.coreui.R;

/**
 * A view binding class for the layout `layout/view_create_message.xml`.
 * <p>
 * Provides binding objects for views with IDs, direct access to the root view
 * and the `inflate` methods to create new binding instances.
 */
public final class ViewCreateMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Barrier barrier;

  public final LinearLayout buttonsContainer;

  public final FrameLayout expandContainer;

  public final EditText messageEditText;

  public final ImageView moreActionsButton;

  public final Button sendMessageButton;

  public final ConstraintLayout sendMessageContainer;

  private ViewCreateMessageBinding(LinearLayout rootView, Barrier barrier,
      LinearLayout buttonsContainer, FrameLayout expandContainer,
      EditText messageEditText, ImageView moreActionsButton,
      Button sendMessageButton, ConstraintLayout sendMessageContainer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.buttonsContainer = buttonsContainer;
    this.expandContainer = expandContainer;
    this.messageEditText = messageEditText;
    this.moreActionsButton = moreActionsButton;
    this.sendMessageButton = sendMessageButton;
    this.sendMessageContainer = sendMessageContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view binding without a parent.
   *
   * @param inflater the layout inflater
   * @return new instance of the binding class
   */
  public static ViewCreateMessageBinding inflate(LayoutInflater inflater) {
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
  public static ViewCreateMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_create_message, parent, false);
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
  public static ViewCreateMessageBinding bind(View rootView) {
    // id always holds the last id that was looked up, so after any break it names the view that
    // failed.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first miss, so only the first absent view
      // is reported even if several are absent.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.expandContainer;
      FrameLayout expandContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.moreActionsButton;
      ImageView moreActionsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreActionsButton == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      Button sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      // This id uses a different naming style from the field it fills, so renaming either the
      // field or the XML id must keep this line in step.
      id = R.id.send_message_container;
      ConstraintLayout sendMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageContainer == null) {
        break missingId;
      }

      // Construction happens only after all seven children are found, so no binding ever holds a
      // null field.
      return new ViewCreateMessageBinding((LinearLayout) rootView, barrier, buttonsContainer,
          expandContainer, messageEditText, moreActionsButton, sendMessageButton,
          sendMessageContainer);
    }
    // Reached only through a break, when the view for id was not found among the root's children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
