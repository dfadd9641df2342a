/*
 * View binding for bottom_sheet_turn_on_precise_location: inflate produces the view tree, and bind
 * gathers the allow button, close button and three TextViews into a holder whose root is a
 * ConstraintLayout. Lookups happen one at a time in a labelled block, and the first missing view
 * stops binding with a NullPointerException naming its resource id.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

public final class BottomSheetTurnOnPreciseLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allowButton;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final TextView goToSettingsTextView;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only reachable through bind, after every view has been found, so none of the public fields is
   * null.
   */
  private BottomSheetTurnOnPreciseLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allowButton, @NonNull ImageButton closeImageButton,
      @NonNull TextView goToSettingsTextView, @NonNull TextView noteTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.closeImageButton = closeImageButton;
    this.goToSettingsTextView = goToSettingsTextView;
    this.noteTextView = noteTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so layout params declared on the root element are not
   * applied.
   */
  @NonNull
  public static BottomSheetTurnOnPreciseLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled here rather than by LayoutInflater, which keeps the inflated root as
   * bind's input. A true attachToParent needs a non-null parent.
   */
  @NonNull
  public static BottomSheetTurnOnPreciseLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_turn_on_precise_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTurnOnPreciseLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // If goToSettingsTextView is absent, allowButton and closeImageButton are still found first.
    // The break then leaves id at goToSettingsTextView, and the thrown message names it.
    missingId: {
      id = R.id.allowButton;
      Button allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.closeImageButton;
      ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.goToSettingsTextView;
      TextView goToSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsTextView == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new BottomSheetTurnOnPreciseLocationBinding((ConstraintLayout) rootView, allowButton,
          closeImageButton, goToSettingsTextView, noteTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
