/*
 * Binds R.layout.item_tabby, a ConstraintLayout holding three Guidelines, three ImageViews, two
 * TextViews, a Space and a WarningView, to public final fields of matching types. inflate creates
 * the tree and hands it to bind, which looks up each view by ID in a fixed order and builds the
 * binding only when all ten are present; otherwise it throws, naming the first missing ID. Callers
 * then read the fields directly, and getRoot returns the container.
 */
package com.ixbevex.paymentmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.paymentmethods.R;

public final class ItemTabbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline iconsKeyline;

  @NonNull
  public final ImageView tabbyIconImageView;

  @NonNull
  public final ImageView tabbyInfoImageView;

  @NonNull
  public final Guideline tabbyLowerKeyline;

  /**
   * Typed TextView, so the view with ID tabbyPoweredByImageView must be a TextView or subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView tabbyPoweredByImageView;

  @NonNull
  public final ImageView tabbyRadioButton;

  @NonNull
  public final Space tabbySpace;

  @NonNull
  public final TextView tabbyTitleTextView;

  @NonNull
  public final WarningView tabbyWarningView;

  @NonNull
  public final Guideline textsKeyline;

  private ItemTabbyBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline iconsKeyline,
      @NonNull ImageView tabbyIconImageView, @NonNull ImageView tabbyInfoImageView,
      @NonNull Guideline tabbyLowerKeyline, @NonNull TextView tabbyPoweredByImageView,
      @NonNull ImageView tabbyRadioButton, @NonNull Space tabbySpace,
      @NonNull TextView tabbyTitleTextView, @NonNull WarningView tabbyWarningView,
      @NonNull Guideline textsKeyline) {
    this.rootView = rootView;
    this.iconsKeyline = iconsKeyline;
    this.tabbyIconImageView = tabbyIconImageView;
    this.tabbyInfoImageView = tabbyInfoImageView;
    this.tabbyLowerKeyline = tabbyLowerKeyline;
    this.tabbyPoweredByImageView = tabbyPoweredByImageView;
    this.tabbyRadioButton = tabbyRadioButton;
    this.tabbySpace = tabbySpace;
    this.tabbyTitleTextView = tabbyTitleTextView;
    this.tabbyWarningView = tabbyWarningView;
    this.textsKeyline = textsKeyline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params resolved for parent, while
    // attachment waits for the attachToParent check; parent must be non-null when that flag is
    // true.
    View root = inflater.inflate(R.layout.item_tabby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabbyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so breaking out leaves it on the failed ID; e.g. with
    // all views present except tabbySpace, the six lookups before it succeed, and id is
    // R.id.tabbySpace when the exception is built.
    missingId: {
      id = R.id.iconsKeyline;
      // findChildViewById returns null when no view under rootView has this ID; the generic result
      // is cast to the local's type, Guideline here.
      Guideline iconsKeyline = ViewBindings.findChildViewById(rootView, id);
      if (iconsKeyline == null) {
        break missingId;
      }

      id = R.id.tabbyIconImageView;
      ImageView tabbyIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyIconImageView == null) {
        break missingId;
      }

      id = R.id.tabbyInfoImageView;
      ImageView tabbyInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyInfoImageView == null) {
        break missingId;
      }

      id = R.id.tabbyLowerKeyline;
      Guideline tabbyLowerKeyline = ViewBindings.findChildViewById(rootView, id);
      if (tabbyLowerKeyline == null) {
        break missingId;
      }

      id = R.id.tabbyPoweredByImageView;
      TextView tabbyPoweredByImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPoweredByImageView == null) {
        break missingId;
      }

      id = R.id.tabbyRadioButton;
      ImageView tabbyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (tabbyRadioButton == null) {
        break missingId;
      }

      id = R.id.tabbySpace;
      Space tabbySpace = ViewBindings.findChildViewById(rootView, id);
      if (tabbySpace == null) {
        break missingId;
      }

      id = R.id.tabbyTitleTextView;
      TextView tabbyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyTitleTextView == null) {
        break missingId;
      }

      id = R.id.tabbyWarningView;
      WarningView tabbyWarningView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyWarningView == null) {
        break missingId;
      }

      id = R.id.textsKeyline;
      Guideline textsKeyline = ViewBindings.findChildViewById(rootView, id);
      if (textsKeyline == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ItemTabbyBinding((ConstraintLayout) rootView, iconsKeyline, tabbyIconImageView,
          tabbyInfoImageView, tabbyLowerKeyline, tabbyPoweredByImageView, tabbyRadioButton,
          tabbySpace, tabbyTitleTextView, tabbyWarningView, textsKeyline);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
