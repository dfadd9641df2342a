/*
 * Binds the item_missing_loading_item layout, exposing six ShimmerView children under a
 * ConstraintLayout root. The inflate overloads inflate the layout and delegate to bind. bind looks
 * up the shimmer views one by one in numeric order. It constructs the binding only when all six
 * are found, otherwise throwing a NullPointerException that names the first missing id.
 */
package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;
import com.ixbevex.coreui.views.ShimmerView;

/**
 * Every shimmer field is set once by the private constructor, which only bind calls after its six
 * lookups succeed.
 */
public final class ItemMissingLoadingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView shimmer1;

  @NonNull
  public final ShimmerView shimmer2;

  @NonNull
  public final ShimmerView shimmer3;

  @NonNull
  public final ShimmerView shimmer4;

  @NonNull
  public final ShimmerView shimmer5;

  @NonNull
  public final ShimmerView shimmer6;

  private ItemMissingLoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView shimmer1, @NonNull ShimmerView shimmer2, @NonNull ShimmerView shimmer3,
      @NonNull ShimmerView shimmer4, @NonNull ShimmerView shimmer5,
      @NonNull ShimmerView shimmer6) {
    this.rootView = rootView;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmer4 = shimmer4;
    this.shimmer5 = shimmer5;
    this.shimmer6 = shimmer6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissingLoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissingLoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params during inflation; addView then attaches, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_missing_loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissingLoadingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before each of the six lookups, so the break reports exactly one id. For
    // example, if shimmer4 is missing, shimmer1 to shimmer3 have been found, shimmer5 and shimmer6
    // are never searched, and the message names shimmer4.
    missingId: {
      id = R.id.shimmer1;
      ShimmerView shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.shimmer2;
      ShimmerView shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = R.id.shimmer3;
      ShimmerView shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }

      id = R.id.shimmer4;
      ShimmerView shimmer4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer4 == null) {
        break missingId;
      }

      id = R.id.shimmer5;
      ShimmerView shimmer5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer5 == null) {
        break missingId;
      }

      id = R.id.shimmer6;
      ShimmerView shimmer6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer6 == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; the six views are passed in the same
      // order as the constructor parameters.
      return new ItemMissingLoadingItemBinding((ConstraintLayout) rootView, shimmer1, shimmer2,
          shimmer3, shimmer4, shimmer5, shimmer6);
    }
    // Reached only after a failed lookup; the captured id becomes a resource name in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
