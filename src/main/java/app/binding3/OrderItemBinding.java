/*
 * Binds an order-item layout. inflate builds the view tree from Layouts.order_item and hands its
 * root to bind, which can also be called on a tree inflated elsewhere. bind finds seven children
 * by id and wraps them, with the root, in a holder whose fields are all final. Lookups run in
 * declaration order, and the first absent view ends binding with an exception naming its id.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.refs.Ids;
import subscriptions.flow.Layouts;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView badgeIcon;

  private OrderItemBinding(@NonNull ConstraintLayout root, @NonNull TextView title,
      @NonNull ImageView leadingIcon, @NonNull ImageView trailingIcon, @NonNull TextView subtitle,
      @NonNull TextView caption, @NonNull Button actionButton, @NonNull ImageView badgeIcon) {
    this.root = root;
    this.title = title;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.subtitle = subtitle;
    this.caption = caption;
    this.actionButton = actionButton;
    this.badgeIcon = badgeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was not
    // found.
    missingId: {
      id = Ids.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = Ids.leadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = Ids.trailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = Ids.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = Ids.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = Ids.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The badgeIcon field is filled from the view whose id is Ids.removeButton, and that view
      // must be an ImageView.
      id = Ids.removeButton;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast requires the layout's
      // top view to be a ConstraintLayout.
      return new OrderItemBinding((ConstraintLayout) rootView, title, leadingIcon, trailingIcon,
          subtitle, caption, actionButton, badgeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than parent, and bind needs
    // that root; parent still supplies layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(Layouts.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
