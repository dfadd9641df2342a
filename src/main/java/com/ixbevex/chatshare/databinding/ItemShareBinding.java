/*
 * Binds the icon and label of the item_share layout to typed, non-null fields. Both inflate
 * overloads inflate the layout and pass it to bind, which also accepts a root inflated elsewhere.
 * bind looks up both children and builds the instance only when both exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.ixbevex.chatshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chatshare.R;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView labelTextView;

  private ItemShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImageView,
      @NonNull TextView labelTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.labelTextView = labelTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call and handled by addView below. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // iconImageView is checked before labelTextView, so if neither exists the message names the
    // icon.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // Both lookups have passed by this point. A root that is not a ConstraintLayout now fails
      // with ClassCastException.
      return new ItemShareBinding((ConstraintLayout) rootView, iconImageView, labelTextView);
    }
    // The full package:type/entry name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
