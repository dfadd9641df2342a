/*
 * View binding for bottom_sheet_exact_time, whose views are four SpinnerViews, several TextViews,
 * an ImageButton, a Button and a ConstraintViewHelper. bind looks each of these up by id in a
 * fixed sequence and stops at the first one that is absent, throwing with that id's resource name.
 * When all are found, it builds the immutable holder. The root is cast to ConstraintLayout and
 * stored twice: as the private rootView_ behind getRoot and as the public rootView field.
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
import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.coreui.views.SpinnerView;

public final class BottomSheetExactTimeBinding implements ViewBinding {
  /**
   * Carries a trailing underscore because the public name rootView is already taken by another
   * field holding the same root.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final SpinnerView amPmSpinnerView;

  @NonNull
  public final ImageButton closeImageButton;

  @NonNull
  public final SpinnerView daySpinnerView;

  @NonNull
  public final TextView deliveryLaterButton;

  @NonNull
  public final TextView deliveryNowButton;

  @NonNull
  public final TextView deliveryTimeTextView;

  @NonNull
  public final SpinnerView hourSpinnerView;

  @NonNull
  public final SpinnerView minutesSpinnerView;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button selectButton;

  /**
   * Found like any child view, so ConstraintViewHelper must be a View subclass present under the
   * root; bind fails if it is missing.
   */
  @NonNull
  public final ConstraintViewHelper spinnerConstraintHelper;

  private BottomSheetExactTimeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull SpinnerView amPmSpinnerView, @NonNull ImageButton closeImageButton,
      @NonNull SpinnerView daySpinnerView, @NonNull TextView deliveryLaterButton,
      @NonNull TextView deliveryNowButton, @NonNull TextView deliveryTimeTextView,
      @NonNull SpinnerView hourSpinnerView, @NonNull SpinnerView minutesSpinnerView,
      @NonNull TextView noteTextView, @NonNull ConstraintLayout rootView,
      @NonNull Button selectButton, @NonNull ConstraintViewHelper spinnerConstraintHelper) {
    this.rootView_ = rootView_;
    this.amPmSpinnerView = amPmSpinnerView;
    this.closeImageButton = closeImageButton;
    this.daySpinnerView = daySpinnerView;
    this.deliveryLaterButton = deliveryLaterButton;
    this.deliveryNowButton = deliveryNowButton;
    this.deliveryTimeTextView = deliveryTimeTextView;
    this.hourSpinnerView = hourSpinnerView;
    this.minutesSpinnerView = minutesSpinnerView;
    this.noteTextView = noteTextView;
    this.rootView = rootView;
    this.selectButton = selectButton;
    this.spinnerConstraintHelper = spinnerConstraintHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Convenience overload with no parent and no attachment, so layout params from the root element
   * are dropped.
   */
  @NonNull
  public static BottomSheetExactTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater keeps the return value the inflated root. The optional addView
   * afterwards attaches it and needs a non-null parent.
   */
  @NonNull
  public static BottomSheetExactTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_exact_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExactTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each step sets id first, then searches. On a null result, break jumps past the return, so
    // the code after the block only runs with id holding the failed view. For example, if
    // hourSpinnerView is absent, six lookups succeed, the seventh fails, and the message names
    // hourSpinnerView.
    missingId: {
      id = R.id.amPmSpinnerView;
      SpinnerView amPmSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (amPmSpinnerView == null) {
        break missingId;
      }

      id = R.id.closeImageButton;
      ImageButton closeImageButton = ViewBindings.findChildViewById(rootView, id);
      if (closeImageButton == null) {
        break missingId;
      }

      id = R.id.daySpinnerView;
      SpinnerView daySpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (daySpinnerView == null) {
        break missingId;
      }

      id = R.id.deliveryLaterButton;
      TextView deliveryLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLaterButton == null) {
        break missingId;
      }

      id = R.id.deliveryNowButton;
      TextView deliveryNowButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNowButton == null) {
        break missingId;
      }

      id = R.id.deliveryTimeTextView;
      TextView deliveryTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeTextView == null) {
        break missingId;
      }

      id = R.id.hourSpinnerView;
      SpinnerView hourSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (hourSpinnerView == null) {
        break missingId;
      }

      id = R.id.minutesSpinnerView;
      SpinnerView minutesSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (minutesSpinnerView == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      // Not a lookup: the root is cast and reused, so id still names noteTextView here, and a
      // wrong root type surfaces as ClassCastException rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.spinnerConstraintHelper;
      ConstraintViewHelper spinnerConstraintHelper = ViewBindings.findChildViewById(rootView, id);
      if (spinnerConstraintHelper == null) {
        break missingId;
      }

      // The same cast root is passed twice, once for rootView_ and once as rootLayout, so
      // getRoot() and rootView are the same object.
      return new BottomSheetExactTimeBinding((ConstraintLayout) rootView, amPmSpinnerView,
          closeImageButton, daySpinnerView, deliveryLaterButton, deliveryNowButton, deliveryTimeTextView,
          hourSpinnerView, minutesSpinnerView, noteTextView, rootLayout, selectButton,
          spinnerConstraintHelper);
    }
    // Resolves the numeric id to its full resource name for the message; Resources throws
    // NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
