/*
 * Binds the delivery time slot bottom sheet layout to typed fields. inflate() inflates the layout
 * without attaching it through the inflater and then calls bind(). bind() finds each required
 * child by id in a fixed order and throws with the resource name of the first one missing, so no
 * partly filled binding is ever returned.
 */
package com.ixbevex.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.coreui.views.SpinnerView;
import com.ixbevex.delivery.R;

public final class BottomSheetTimeSlotsBinding implements ViewBinding {
  /**
   * Backs getRoot(). It and the public rootView field hold the same ConstraintLayout, both taken
   * from the view passed to bind().
   */
  private final ConstraintLayout root;

  public final ImageButton closeImageButton;

  public final SpinnerView daySpinnerView;

  public final TextView deliveryLaterButton;

  public final TextView deliveryNowButton;

  public final TextView deliveryTimeTextView;

  public final TextView infoTextView;

  public final TextView noteTextView;

  public final ConstraintLayout rootView;

  public final Button selectButton;

  public final SpinnerView slotSpinnerView;

  public final ConstraintViewHelper spinnerConstraintHelper;

  private BottomSheetTimeSlotsBinding(ConstraintLayout root,
      ImageButton closeImageButton, SpinnerView daySpinnerView,
      TextView deliveryLaterButton, TextView deliveryNowButton,
      TextView deliveryTimeTextView, TextView infoTextView,
      TextView noteTextView, ConstraintLayout rootView,
      Button selectButton, SpinnerView slotSpinnerView,
      ConstraintViewHelper spinnerConstraintHelper) {
    this.root = root;
    this.closeImageButton = closeImageButton;
    this.daySpinnerView = daySpinnerView;
    this.deliveryLaterButton = deliveryLaterButton;
    this.deliveryNowButton = deliveryNowButton;
    this.deliveryTimeTextView = deliveryTimeTextView;
    this.infoTextView = infoTextView;
    this.noteTextView = noteTextView;
    this.rootView = rootView;
    this.selectButton = selectButton;
    this.slotSpinnerView = slotSpinnerView;
    this.spinnerConstraintHelper = spinnerConstraintHelper;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static BottomSheetTimeSlotsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetTimeSlotsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below so that
    // bind() gets the inflated layout root, not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_time_slots, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BottomSheetTimeSlotsBinding bind(View rootView) {
    int id;
    // Leaving this block with break skips the return and reaches the throw, and id then holds the
    // id of the lookup that found nothing. Example: if closeImageButton and daySpinnerView are
    // found but deliveryLaterButton is not, the message names deliveryLaterButton's resource.
    missingId: {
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

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      // rootView1 is the root cast to ConstraintLayout, not a looked-up child. It becomes the
      // public rootView field, and the cast throws ClassCastException if the root is another type.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.slotSpinnerView;
      SpinnerView slotSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (slotSpinnerView == null) {
        break missingId;
      }

      id = R.id.spinnerConstraintHelper;
      // Custom view types such as this helper and SpinnerView are matched by id only. A view of a
      // different class under the id fails on the implicit cast rather than returning null.
      ConstraintViewHelper spinnerConstraintHelper = ViewBindings.findChildViewById(rootView, id);
      if (spinnerConstraintHelper == null) {
        break missingId;
      }

      // This is reached only after all ten child lookups succeed.
      return new BottomSheetTimeSlotsBinding((ConstraintLayout) rootView, closeImageButton,
          daySpinnerView, deliveryLaterButton, deliveryNowButton, deliveryTimeTextView, infoTextView,
          noteTextView, rootView1, selectButton, slotSpinnerView, spinnerConstraintHelper);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
