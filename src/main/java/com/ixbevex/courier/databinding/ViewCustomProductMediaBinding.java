/*
 * Binds view_custom_product_media into an existing parent and exposes its image, delete and retry
 * icons, progress bar and status text as fields. inflate attaches the layout's views to parent and
 * binds parent itself, so getRoot is the caller's container and the binding owns no separate root.
 * bind can also be used on a container that was filled earlier. It resolves the five children in a
 * fixed order and throws naming the first missing id.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.courier.R;

public final class ViewCustomProductMediaBinding implements ViewBinding {
  /**
   * Held as a plain View because the root is whatever container was passed in, not a view from
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView customProductMediaDeleteImageView;

  @NonNull
  public final ImageView customProductMediaImageView;

  @NonNull
  public final ProgressBar customProductMediaProgressBar;

  @NonNull
  public final ImageView customProductMediaRetryImageView;

  @NonNull
  public final TextView customProductMediaStatusTextView;

  private ViewCustomProductMediaBinding(@NonNull View rootView,
      @NonNull ImageView customProductMediaDeleteImageView,
      @NonNull ImageView customProductMediaImageView,
      @NonNull ProgressBar customProductMediaProgressBar,
      @NonNull ImageView customProductMediaRetryImageView,
      @NonNull TextView customProductMediaStatusTextView) {
    this.rootView = rootView;
    this.customProductMediaDeleteImageView = customProductMediaDeleteImageView;
    this.customProductMediaImageView = customProductMediaImageView;
    this.customProductMediaProgressBar = customProductMediaProgressBar;
    this.customProductMediaRetryImageView = customProductMediaRetryImageView;
    this.customProductMediaStatusTextView = customProductMediaStatusTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomProductMediaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must exist because the views are attached to it directly; a null parent fails
    // here, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This call attaches the inflated views to parent. Because parent is bound afterwards, a
    // second inflate into the same parent would bind the first set of children, since lookups
    // return the earliest match.
    inflater.inflate(R.layout.view_custom_product_media, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomProductMediaBinding bind(@NonNull View rootView) {
    // id holds the first child id that could not be found, for the error message.
    int id;
    // The five lookups run in order, delete icon first and status text last, and the first one
    // that returns null decides which id the error names.
    missingId: {
      id = R.id.customProductMediaDeleteImageView;
      ImageView customProductMediaDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (customProductMediaDeleteImageView == null) {
        break missingId;
      }

      id = R.id.customProductMediaImageView;
      ImageView customProductMediaImageView = ViewBindings.findChildViewById(rootView, id);
      if (customProductMediaImageView == null) {
        break missingId;
      }

      id = R.id.customProductMediaProgressBar;
      ProgressBar customProductMediaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customProductMediaProgressBar == null) {
        break missingId;
      }

      id = R.id.customProductMediaRetryImageView;
      ImageView customProductMediaRetryImageView = ViewBindings.findChildViewById(rootView, id);
      if (customProductMediaRetryImageView == null) {
        break missingId;
      }

      id = R.id.customProductMediaStatusTextView;
      TextView customProductMediaStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (customProductMediaStatusTextView == null) {
        break missingId;
      }

      return new ViewCustomProductMediaBinding(rootView, customProductMediaDeleteImageView,
          customProductMediaImageView, customProductMediaProgressBar,
          customProductMediaRetryImageView, customProductMediaStatusTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
