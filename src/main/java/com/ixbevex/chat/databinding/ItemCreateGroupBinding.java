/*
 * Binds the item_create_group layout, exposing its root ConstraintLayout, an ImageView and a
 * TextView as typed fields. inflate creates the view tree and delegates to bind. bind finds both
 * children by id and fails fast with the name of the first one missing.
 */
package com.ixbevex.chat.databinding;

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

import com.ixbevex.chat.R;

/**
 * The constructor is private and called only from bind, which passes it views it has already
 * checked for null.
 */
public final class ItemCreateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView createGroupView;

  @NonNull
  public final TextView titleTextView;

  private ItemCreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView createGroupView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.createGroupView = createGroupView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches afterwards, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, and id always holds the id being searched. If createGroupView is
    // missing, the method throws naming it without ever searching for titleTextView.
    missingId: {
      id = R.id.createGroupView;
      ImageView createGroupView = ViewBindings.findChildViewById(rootView, id);
      if (createGroupView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemCreateGroupBinding((ConstraintLayout) rootView, createGroupView,
          titleTextView);
    }
    // getResourceName converts the captured id into a readable name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
