/*
 * Holds typed references to the close image, description text, image and title text of the
 * bottom_sheet_cvv_explanation layout, whose root is a ConstraintLayout. Callers either use one of
 * the inflate overloads, both of which end in bind, or pass an already inflated root straight to
 * bind. bind resolves each view by id and builds the object only once all four are found, so every
 * public field is non-null after construction.
 */
package com.ixbevex.wallet.databinding;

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

import com.ixbevex.wallet.R;

public final class BottomSheetCvvExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cvvExplanationClose;

  @NonNull
  public final TextView cvvExplanationDescription;

  @NonNull
  public final ImageView cvvExplanationImage;

  @NonNull
  public final TextView cvvExplanationTitle;

  private BottomSheetCvvExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cvvExplanationClose, @NonNull TextView cvvExplanationDescription,
      @NonNull ImageView cvvExplanationImage, @NonNull TextView cvvExplanationTitle) {
    this.rootView = rootView;
    this.cvvExplanationClose = cvvExplanationClose;
    this.cvvExplanationDescription = cvvExplanationDescription;
    this.cvvExplanationImage = cvvExplanationImage;
    this.cvvExplanationTitle = cvvExplanationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCvvExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams; whoever
    // adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCvvExplanationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the inflated root itself rather than the parent,
    // which is what bind needs; the parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.bottom_sheet_cvv_explanation, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCvvExplanationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cvvExplanationClose;
      ImageView cvvExplanationClose = ViewBindings.findChildViewById(rootView, id);
      if (cvvExplanationClose == null) {
        break missingId;
      }

      id = R.id.cvvExplanationDescription;
      TextView cvvExplanationDescription = ViewBindings.findChildViewById(rootView, id);
      if (cvvExplanationDescription == null) {
        break missingId;
      }

      id = R.id.cvvExplanationImage;
      ImageView cvvExplanationImage = ViewBindings.findChildViewById(rootView, id);
      if (cvvExplanationImage == null) {
        break missingId;
      }

      id = R.id.cvvExplanationTitle;
      TextView cvvExplanationTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvvExplanationTitle == null) {
        break missingId;
      }

      return new BottomSheetCvvExplanationBinding((ConstraintLayout) rootView, cvvExplanationClose,
          cvvExplanationDescription, cvvExplanationImage, cvvExplanationTitle);
    }
    // id still holds the first id in lookup order that was not found, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
