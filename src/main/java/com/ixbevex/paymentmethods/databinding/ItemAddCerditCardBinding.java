/*
 * Binds the add-card list item, a ConstraintLayout with two guidelines, a plus icon and a warning
 * view. bind looks up four children by id and exposes the root twice, as rootView and as
 * itemLayout. Any missing child aborts with a NullPointerException naming its id.
 */
package com.ixbevex.paymentmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.paymentmethods.R;

public final class ItemAddCerditCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline iconsKeyline;

  public final ImageView imageViewPlus;

  public final ConstraintLayout itemLayout;

  public final Guideline textsKeyline;

  public final WarningView warningTextView;

  private ItemAddCerditCardBinding(ConstraintLayout rootView,
      Guideline iconsKeyline, ImageView imageViewPlus,
      ConstraintLayout itemLayout, Guideline textsKeyline,
      WarningView warningTextView) {
    this.rootView = rootView;
    this.iconsKeyline = iconsKeyline;
    this.imageViewPlus = imageViewPlus;
    this.itemLayout = itemLayout;
    this.textsKeyline = textsKeyline;
    this.warningTextView = warningTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAddCerditCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAddCerditCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params and the inflated root is what
    // gets returned and bound.
    View root = inflater.inflate(R.layout.item_add_cerdit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAddCerditCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iconsKeyline;
      Guideline iconsKeyline = ViewBindings.findChildViewById(rootView, id);
      if (iconsKeyline == null) {
        break missingId;
      }

      id = R.id.imageViewPlus;
      ImageView imageViewPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlus == null) {
        break missingId;
      }

      // itemLayout is the root itself rather than a looked-up child, so this step has no null
      // check and leaves id unchanged; the cast throws a ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.textsKeyline;
      // If textsKeyline is missing, id was just set to its value, so the message names
      // textsKeyline and not the item layout assigned before it.
      Guideline textsKeyline = ViewBindings.findChildViewById(rootView, id);
      if (textsKeyline == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      WarningView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      return new ItemAddCerditCardBinding((ConstraintLayout) rootView, iconsKeyline, imageViewPlus,
          itemLayout, textsKeyline, warningTextView);
    }
    // Reached only through a break, with id holding the failing lookup's id, for example
    // R.id.warningTextView when only the warning view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
