/*
 * Binds the fragment_driver_info layout to typed fields: an avatar image, text views for car
 * model, car number, driver and rating value, a rating card and a toolbar. inflate() builds the
 * tree, optionally attaches it, and passes the root to bind(). bind() looks up all seven children
 * and throws on the first absent one. The root is cast to ConstraintLayout, so a layout with
 * another root type fails with ClassCastException in bind().
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.orders.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentDriverInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ShapeableImageView avatarImageView;

  public final TextView carModelTextView;

  public final TextView carNumberTextView;

  public final TextView driverTextView;

  public final MaterialCardView ratingCardView;

  public final TextView ratingValueTextView;

  public final Toolbar toolbar;

  /**
   * Only bind() calls this, after all seven lookups succeed, so none of the public view fields is
   * ever null.
   */
  private FragmentDriverInfoBinding(ConstraintLayout rootView,
      ShapeableImageView avatarImageView, TextView carModelTextView,
      TextView carNumberTextView, TextView driverTextView,
      MaterialCardView ratingCardView, TextView ratingValueTextView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.carModelTextView = carModelTextView;
    this.carNumberTextView = carNumberTextView;
    this.driverTextView = driverTextView;
    this.ratingCardView = ratingCardView;
    this.ratingValueTextView = ratingValueTextView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDriverInfoBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the root's layout_* attributes are
    // then not applied as layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentDriverInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root proper layout params, yet
    // inflate() still returns the root itself, which is what bind() needs.
    View root = inflater.inflate(R.layout.fragment_driver_info, parent, false);
    if (attachToParent) {
      // A NullPointerException follows here if attachToParent is true without a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDriverInfoBinding bind(View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first failure is reported: if
      // carNumberTextView and toolbar are both absent, the exception names carNumberTextView.
      id = R.id.avatarImageView;
      ShapeableImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.carModelTextView;
      TextView carModelTextView = ViewBindings.findChildViewById(rootView, id);
      if (carModelTextView == null) {
        break missingId;
      }

      id = R.id.carNumberTextView;
      TextView carNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (carNumberTextView == null) {
        break missingId;
      }

      id = R.id.driverTextView;
      TextView driverTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverTextView == null) {
        break missingId;
      }

      id = R.id.ratingCardView;
      MaterialCardView ratingCardView = ViewBindings.findChildViewById(rootView, id);
      if (ratingCardView == null) {
        break missingId;
      }

      id = R.id.ratingValueTextView;
      TextView ratingValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (ratingValueTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDriverInfoBinding((ConstraintLayout) rootView, avatarImageView,
          carModelTextView, carNumberTextView, driverTextView, ratingCardView, ratingValueTextView,
          toolbar);
    }
    // id holds the failed lookup's resource id, which is resolved to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
