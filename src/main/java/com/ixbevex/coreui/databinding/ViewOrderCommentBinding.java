/*
 * Binds an order-comment layout containing an icon, a comment text and a title. inflate attaches
 * the layout's views to a required parent and binds that parent, which becomes the root. bind
 * finds the three views by id in a fixed order and throws with the missing id's resource name at
 * the first failure, so no partly filled binding is returned.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

import java.util.Objects;

public final class ViewOrderCommentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView orderCommentIcon;

  @NonNull
  public final TextView orderCommentText;

  @NonNull
  public final TextView orderCommentTitle;

  /**
   * The text and title parameters share the TextView type, so bind must pass them in this order.
   */
  private ViewOrderCommentBinding(@NonNull View rootView, @NonNull ImageView orderCommentIcon,
      @NonNull TextView orderCommentText, @NonNull TextView orderCommentTitle) {
    this.rootView = rootView;
    this.orderCommentIcon = orderCommentIcon;
    this.orderCommentText = orderCommentText;
    this.orderCommentTitle = orderCommentTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches to parent, so parent is required and becomes the binding's
   * root.
   */
  @NonNull
  public static ViewOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_comment, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either yields a view or breaks out with id pointing at that view; only a full
    // pass reaches the constructor.
    missingId: {
      id = R.id.orderCommentIcon;
      ImageView orderCommentIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderCommentIcon == null) {
        break missingId;
      }

      id = R.id.orderCommentText;
      TextView orderCommentText = ViewBindings.findChildViewById(rootView, id);
      if (orderCommentText == null) {
        break missingId;
      }

      id = R.id.orderCommentTitle;
      TextView orderCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderCommentTitle == null) {
        break missingId;
      }

      return new ViewOrderCommentBinding((View) rootView, orderCommentIcon, orderCommentText,
          orderCommentTitle);
    }
    // For example, with orderCommentIcon present but orderCommentText absent, the message carries
    // the resource name of R.id.orderCommentText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
