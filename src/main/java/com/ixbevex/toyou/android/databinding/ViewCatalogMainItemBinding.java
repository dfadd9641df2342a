/*
 * Binds the view_catalog_main_item layout for callers that need its card, two images and title.
 * inflate builds the tree from that layout and passes it to bind. bind looks up a CardView, two
 * ImageViews and a TextView in that order, then wraps them with the LinearLayout root. If any
 * child is missing, bind throws a NullPointerException naming the first missing id, and no binding
 * is created.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;

public final class ViewCatalogMainItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView catalogItemImage;

  @NonNull
  public final ImageView catalogItemImageGradient;

  @NonNull
  public final TextView catalogItemTitle;

  private ViewCatalogMainItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView catalogItemImage, @NonNull ImageView catalogItemImageGradient,
      @NonNull TextView catalogItemTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.catalogItemImage = catalogItemImage;
    this.catalogItemImageGradient = catalogItemImageGradient;
    this.catalogItemTitle = catalogItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCatalogMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCatalogMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root is unattached, even though parent still shapes
    // its layout params; true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_catalog_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so a missing cardView is reported before the three later children
   * are checked, and the LinearLayout cast runs only once all four are found.
   */
  @NonNull
  public static ViewCatalogMainItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    missingId: {
      // This id comes from com.ixbevex.catalog.R while the rest come from
      // com.ixbevex.android.apps.toyou.R; each must match the id used in the layout.
      id = com.ixbevex.catalog.R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.catalogItemImage;
      // A child whose id matches but whose class is not ImageView fails the implicit cast on
      // assignment, rather than returning null.
      ImageView catalogItemImage = ViewBindings.findChildViewById(rootView, id);
      if (catalogItemImage == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.catalogItemImageGradient;
      ImageView catalogItemImageGradient = ViewBindings.findChildViewById(rootView, id);
      if (catalogItemImageGradient == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.catalogItemTitle;
      TextView catalogItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (catalogItemTitle == null) {
        break missingId;
      }

      return new ViewCatalogMainItemBinding((LinearLayout) rootView, cardView, catalogItemImage,
          catalogItemImageGradient, catalogItemTitle);
    }
    // getResourceName turns the stored int id back into its resource name for the message, so it
    // depends on id having been set by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
