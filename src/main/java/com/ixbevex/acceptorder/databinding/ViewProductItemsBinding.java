/*
 * Binds the product items layout's container, title text and Flow helper into typed fields.
 * inflate attaches the layout's views to the given parent and binds against that parent, which
 * becomes the root. bind finds the three children by id in order and throws, naming the first id
 * that is missing.
 */
package com.ixbevex.acceptorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.acceptorder.R;

import java.util.Objects;

public final class ViewProductItemsBinding implements ViewBinding {
  /**
   * Via inflate, this is the parent passed in. Via bind, it is whatever view the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout acceptItemsConstraintLayout;

  @NonNull
  public final TextView acceptItemsTitleTextView;

  @NonNull
  public final Flow itemsFlow;

  private ViewProductItemsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout acceptItemsConstraintLayout,
      @NonNull TextView acceptItemsTitleTextView, @NonNull Flow itemsFlow) {
    this.rootView = rootView;
    this.acceptItemsConstraintLayout = acceptItemsConstraintLayout;
    this.acceptItemsTitleTextView = acceptItemsTitleTextView;
    this.itemsFlow = itemsFlow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is needed both to attach the views and as the root, so a null fails here with the
    // message "parent" rather than inside inflation.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_product_items, parent);
    return ViewProductItemsBinding.bind(parent);
  }

  @NonNull
  public static ViewProductItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing child can be reported by name.
    int id;
    // A break skips the constructor call, and id then names the failed lookup. Example: if the
    // container and title are found but the Flow is not, the message reports the itemsFlow id's
    // resource name.
    missingId: {
      id = R.id.acceptItemsConstraintLayout;
      ConstraintLayout acceptItemsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (acceptItemsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.acceptItemsTitleTextView;
      TextView acceptItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptItemsTitleTextView == null) {
        break missingId;
      }

      id = R.id.itemsFlow;
      Flow itemsFlow = ViewBindings.findChildViewById(rootView, id);
      if (itemsFlow == null) {
        break missingId;
      }

      return new ViewProductItemsBinding(rootView, acceptItemsConstraintLayout,
          acceptItemsTitleTextView, itemsFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
