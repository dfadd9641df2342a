/*
 * Binds the subscription-labels layout to typed fields. inflate builds the view tree, and bind
 * finds six required children by ID below the ConstraintLayout root and passes them to the private
 * constructor. Both inflate overloads end in bind, so a binding either holds all six views or is
 * never created.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;

public final class ItemCatalogCollapsingToolbarSubscriptionLabelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout catalogSubscriptionBackground;

  @NonNull
  public final Space catalogSubscriptionBackgroundSpaceEnd;

  @NonNull
  public final Space catalogSubscriptionBackgroundSpaceStart;

  @NonNull
  public final TextView catalogSubscriptionNameLabel;

  @NonNull
  public final TextView catalogSubscriptionStateLabel;

  @NonNull
  public final TextView catalogSubscriptionSubscribeLabel;

  /**
   * Private, so bind is the only caller; it stores the views without checks because bind has
   * already rejected any null one.
   */
  private ItemCatalogCollapsingToolbarSubscriptionLabelsBinding(
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout catalogSubscriptionBackground,
      @NonNull Space catalogSubscriptionBackgroundSpaceEnd,
      @NonNull Space catalogSubscriptionBackgroundSpaceStart,
      @NonNull TextView catalogSubscriptionNameLabel,
      @NonNull TextView catalogSubscriptionStateLabel,
      @NonNull TextView catalogSubscriptionSubscribeLabel) {
    this.rootView = rootView;
    this.catalogSubscriptionBackground = catalogSubscriptionBackground;
    this.catalogSubscriptionBackgroundSpaceEnd = catalogSubscriptionBackgroundSpaceEnd;
    this.catalogSubscriptionBackgroundSpaceStart = catalogSubscriptionBackgroundSpaceStart;
    this.catalogSubscriptionNameLabel = catalogSubscriptionNameLabel;
    this.catalogSubscriptionStateLabel = catalogSubscriptionStateLabel;
    this.catalogSubscriptionSubscribeLabel = catalogSubscriptionSubscribeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogCollapsingToolbarSubscriptionLabelsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and false keeps it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogCollapsingToolbarSubscriptionLabelsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is requested, so the inflater only uses parent
    // to build layout params. The addView below does the attaching, and bind then always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_catalog_collapsing_toolbar_subscription_labels, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogCollapsingToolbarSubscriptionLabelsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.catalogSubscriptionBackground;
      // findChildViewById is generic, so the cast to FrameLayout happens at this assignment. A
      // child of another view class with this ID fails here with ClassCastException instead of
      // yielding null.
      FrameLayout catalogSubscriptionBackground = ViewBindings.findChildViewById(rootView, id);
      if (catalogSubscriptionBackground == null) {
        break missingId;
      }

      id = R.id.catalogSubscriptionBackgroundSpaceEnd;
      Space catalogSubscriptionBackgroundSpaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (catalogSubscriptionBackgroundSpaceEnd == null) {
        break missingId;
      }

      id = R.id.catalogSubscriptionBackgroundSpaceStart;
      Space catalogSubscriptionBackgroundSpaceStart = ViewBindings.findChildViewById(rootView, id);
      if (catalogSubscriptionBackgroundSpaceStart == null) {
        break missingId;
      }

      id = R.id.catalogSubscriptionNameLabel;
      TextView catalogSubscriptionNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (catalogSubscriptionNameLabel == null) {
        break missingId;
      }

      id = R.id.catalogSubscriptionStateLabel;
      TextView catalogSubscriptionStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (catalogSubscriptionStateLabel == null) {
        break missingId;
      }

      id = R.id.catalogSubscriptionSubscribeLabel;
      TextView catalogSubscriptionSubscribeLabel = ViewBindings.findChildViewById(rootView, id);
      if (catalogSubscriptionSubscribeLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemCatalogCollapsingToolbarSubscriptionLabelsBinding((ConstraintLayout) rootView,
          catalogSubscriptionBackground, catalogSubscriptionBackgroundSpaceEnd,
          catalogSubscriptionBackgroundSpaceStart, catalogSubscriptionNameLabel,
          catalogSubscriptionStateLabel, catalogSubscriptionSubscribeLabel);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns that int into its package:type/entry name for the message. If the name and state
    // labels were both absent, the name label is checked first, so its ID is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
