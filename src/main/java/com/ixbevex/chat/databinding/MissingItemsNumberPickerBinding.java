/*
 * Holds typed references to the counter text and the two image views inside the
 * missing_items_number_picker layout, whose root must be a ConstraintLayout. inflate goes through
 * bind, which looks up the three ids in order. It either returns a fully filled holder or throws,
 * naming the first id it could not find.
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

public final class MissingItemsNumberPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final ImageView minusView;

  @NonNull
  public final ImageView plusView;

  /**
   * Only bind calls this, after all three lookups have succeeded, so the public fields are never
   * null.
   */
  private MissingItemsNumberPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counterTextView, @NonNull ImageView minusView, @NonNull ImageView plusView) {
    this.rootView = rootView;
    this.counterTextView = counterTextView;
    this.minusView = minusView;
    this.plusView = plusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingItemsNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingItemsNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the tree unattached, using parent only as the source of layout params. addView
    // below attaches it only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.missing_items_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingItemsNumberPickerBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is counterTextView, minusView, plusView. The first missing view ends the
    // search, and id still holds its value for the message below.
    missingId: {
      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.minusView;
      ImageView minusView = ViewBindings.findChildViewById(rootView, id);
      if (minusView == null) {
        break missingId;
      }

      id = R.id.plusView;
      ImageView plusView = ViewBindings.findChildViewById(rootView, id);
      if (plusView == null) {
        break missingId;
      }

      return new MissingItemsNumberPickerBinding((ConstraintLayout) rootView, counterTextView,
          minusView, plusView);
    }
    // A missing id shows up as a NullPointerException rather than as a null field, so a layout
    // mismatch is found when bind runs instead of when the field is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
