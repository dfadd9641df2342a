/*
 * Binds the item_group_name layout, exposing a TextView, a MultiplyAvatarView and an EditText
 * under a ConstraintLayout root. The inflate overloads create the view tree and delegate to bind.
 * bind resolves each child by id and builds the binding only when all three exist. Otherwise it
 * throws a NullPointerException carrying the first missing id's name.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;
import com.ixbevex.chat.ui.view.MultiplyAvatarView;

/**
 * The private constructor receives views already checked by bind, so no field holds null.
 */
public final class ItemGroupNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView membersTextView;

  @NonNull
  public final MultiplyAvatarView multiplyAvatarView;

  @NonNull
  public final EditText nameEditText;

  private ItemGroupNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView membersTextView, @NonNull MultiplyAvatarView multiplyAvatarView,
      @NonNull EditText nameEditText) {
    this.rootView = rootView;
    this.membersTextView = membersTextView;
    this.multiplyAvatarView = multiplyAvatarView;
    this.nameEditText = nameEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separated from inflation, so attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Children are searched in order membersTextView, multiplyAvatarView, nameEditText, and id
    // tracks the current one. If multiplyAvatarView is absent, the break leaves id at
    // R.id.multiplyAvatarView and nameEditText is not searched.
    missingId: {
      id = R.id.membersTextView;
      TextView membersTextView = ViewBindings.findChildViewById(rootView, id);
      if (membersTextView == null) {
        break missingId;
      }

      id = R.id.multiplyAvatarView;
      MultiplyAvatarView multiplyAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (multiplyAvatarView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout.
      return new ItemGroupNameBinding((ConstraintLayout) rootView, membersTextView,
          multiplyAvatarView, nameEditText);
    }
    // Converts the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
