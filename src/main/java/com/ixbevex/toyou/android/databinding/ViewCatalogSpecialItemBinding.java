/*
 * Binds the view_catalog_special_item layout, which holds a card, a background image and a title.
 * inflate builds the tree from that layout and passes it to bind. bind looks up a CardView, an
 * ImageView and a TextView, then wraps them with the ConstraintLayout root. The first child that
 * is not found stops binding with a NullPointerException naming its id.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;

public final class ViewCatalogSpecialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final TextView textViewTitle;

  private ViewCatalogSpecialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageViewBackground,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewBackground = imageViewBackground;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCatalogSpecialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCatalogSpecialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached unless attachToParent is true, and that case needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.view_catalog_special_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in a fixed order: cardView, then imageViewBackground, then textViewTitle; if
   * both of the last two are absent, only imageViewBackground is named.
   */
  @NonNull
  public static ViewCatalogSpecialItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    missingId: {
      // cardView resolves through the catalog module's R, while the next two use
      // com.ixbevex.android.apps.toyou.R, so the inflated layout must carry ids from both.
      id = com.ixbevex.catalog.R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ViewCatalogSpecialItemBinding((ConstraintLayout) rootView, cardView,
          imageViewBackground, textViewTitle);
    }
    // id still holds the value of the failed lookup, so its resource name identifies which child
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
