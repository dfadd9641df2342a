/*
 * Binds the item_address_empty_search layout, a FrameLayout holding a single message text view.
 * Both inflate overloads inflate it and delegate to bind, which looks up messageTextView and
 * either builds the binding or throws a NullPointerException naming that id.
 */
package com.ixbevex.addresspicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.addresspicker.R;

public final class ItemAddressEmptySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageTextView;

  /**
   * Private and unchecked; bind is the only caller, and it passes a non-null message view.
   */
  private ItemAddressEmptySearchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required view the labeled block has a single exit. The root must be a FrameLayout, or
   * the cast on return throws ClassCastException.
   */
  @NonNull
  public static ItemAddressEmptySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      return new ItemAddressEmptySearchBinding((FrameLayout) rootView, messageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
