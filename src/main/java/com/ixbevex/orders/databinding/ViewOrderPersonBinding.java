/*
 * Gives typed access to the five child views of the order person layout: avatar, divider, icon,
 * name and status title. inflate attaches the layout to a caller-provided parent and then binds
 * that same parent, so the parent doubles as the binding root. bind resolves the IDs one after
 * another and creates the instance only after all five are found; otherwise it throws with the
 * missing ID's name.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.AvatarView;
import com.ixbevex.orders.R;

import java.util.Objects;

public final class ViewOrderPersonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView orderPersonAvatarView;

  @NonNull
  public final View orderPersonDivider;

  @NonNull
  public final ImageView orderPersonIcon;

  @NonNull
  public final TextView orderPersonName;

  @NonNull
  public final TextView orderPersonStatusTitle;

  private ViewOrderPersonBinding(@NonNull View rootView,
      @NonNull AvatarView orderPersonAvatarView, @NonNull View orderPersonDivider,
      @NonNull ImageView orderPersonIcon, @NonNull TextView orderPersonName,
      @NonNull TextView orderPersonStatusTitle) {
    this.rootView = rootView;
    this.orderPersonAvatarView = orderPersonAvatarView;
    this.orderPersonDivider = orderPersonDivider;
    this.orderPersonIcon = orderPersonIcon;
    this.orderPersonName = orderPersonName;
    this.orderPersonStatusTitle = orderPersonStatusTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderPersonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused here, before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_person, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderPersonBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, and a failed one breaks out with id still naming that view.
    // Because of the check order, orderPersonAvatarView is reported ahead of any later missing
    // view.
    missingId: {
      id = R.id.orderPersonAvatarView;
      AvatarView orderPersonAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (orderPersonAvatarView == null) {
        break missingId;
      }

      id = R.id.orderPersonDivider;
      View orderPersonDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderPersonDivider == null) {
        break missingId;
      }

      id = R.id.orderPersonIcon;
      ImageView orderPersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderPersonIcon == null) {
        break missingId;
      }

      id = R.id.orderPersonName;
      TextView orderPersonName = ViewBindings.findChildViewById(rootView, id);
      if (orderPersonName == null) {
        break missingId;
      }

      id = R.id.orderPersonStatusTitle;
      TextView orderPersonStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPersonStatusTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field of the new binding is
      // non-null.
      return new ViewOrderPersonBinding(rootView, orderPersonAvatarView, orderPersonDivider,
          orderPersonIcon, orderPersonName, orderPersonStatusTitle);
    }
    // Converts the missing numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
