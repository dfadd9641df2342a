/*
 * Connects the delivery point layout to typed view fields: an avatar, an icon, title and subtitle
 * text views, and a guideline. inflate places the layout's views directly into the given parent
 * and hands that parent to bind. bind looks each view up by id and returns a binding only when all
 * five are found, so no field of a returned instance is null. getRoot gives back the view bind was
 * called with.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.AvatarView;
import com.ixbevex.courier.R;

import java.util.Objects;

public final class ViewDeliveryPointBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView deliveryPointAvatarView;

  @NonNull
  public final ImageView deliveryPointIcon;

  @NonNull
  public final TextView deliveryPointSubtitleView;

  @NonNull
  public final TextView deliveryPointTitleView;

  @NonNull
  public final Guideline guideline;

  private ViewDeliveryPointBinding(@NonNull View rootView,
      @NonNull AvatarView deliveryPointAvatarView, @NonNull ImageView deliveryPointIcon,
      @NonNull TextView deliveryPointSubtitleView, @NonNull TextView deliveryPointTitleView,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.deliveryPointAvatarView = deliveryPointAvatarView;
    this.deliveryPointIcon = deliveryPointIcon;
    this.deliveryPointSubtitleView = deliveryPointSubtitleView;
    this.deliveryPointTitleView = deliveryPointTitleView;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryPointBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent here is what makes the following bind(parent) succeed, since the views
    // must be inside parent before they can be looked up there.
    inflater.inflate(R.layout.view_delivery_point, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDeliveryPointBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Views are checked in field order and the first missing one ends the block with its id still
    // in id. If the title view and the guideline are both absent, only the title view's id appears
    // in the message.
    missingId: {
      id = R.id.deliveryPointAvatarView;
      AvatarView deliveryPointAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointAvatarView == null) {
        break missingId;
      }

      id = R.id.deliveryPointIcon;
      ImageView deliveryPointIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointIcon == null) {
        break missingId;
      }

      id = R.id.deliveryPointSubtitleView;
      TextView deliveryPointSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointSubtitleView == null) {
        break missingId;
      }

      id = R.id.deliveryPointTitleView;
      TextView deliveryPointTitleView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointTitleView == null) {
        break missingId;
      }

      // The guideline is required just like the visible views, so a layout without it also makes
      // bind throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new ViewDeliveryPointBinding(rootView, deliveryPointAvatarView, deliveryPointIcon,
          deliveryPointSubtitleView, deliveryPointTitleView, guideline);
    }
    // getResourceName gives a readable name for the exception in place of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
