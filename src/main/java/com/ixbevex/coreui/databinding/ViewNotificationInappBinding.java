/*
 * Binds an in-app notification layout made of an icon, a text line and a title. inflate puts the
 * layout's views into a required parent and binds that parent, so getRoot returns the parent. bind
 * resolves the three ids in order and throws, naming the id, as soon as one is missing.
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

public final class ViewNotificationInappBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView textTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewNotificationInappBinding(@NonNull View rootView, @NonNull ImageView iconImageView,
      @NonNull TextView textTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.textTextView = textTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent cannot be null: the layout is attached to it during inflation, and it then serves as
   * the root that bind searches.
   */
  @NonNull
  public static ViewNotificationInappBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_notification_inapp, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationInappBinding bind(@NonNull View rootView) {
    int id;
    // Checks run icon, text, then title; with several missing, only the first in that order is
    // reported.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.textTextView;
      TextView textTextView = ViewBindings.findChildViewById(rootView, id);
      if (textTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // textTextView and titleTextView are both TextView, so the argument order here must match
      // the constructor's parameter order.
      return new ViewNotificationInappBinding((View) rootView, iconImageView, textTextView,
          titleTextView);
    }
    // id was last set by the failing lookup, so this resolves that view's resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
