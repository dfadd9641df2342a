/*
 * Binds the load-more failure layout, inflated directly into a required container, to its retry
 * button and its message text. inflate attaches the content to parent and binds parent itself, so
 * getRoot returns the container. bind throws, naming the first of the two ids it cannot find.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

public final class ViewLoadMoreFailedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button loadMoreFailedButtonTryAgain;

  @NonNull
  public final TextView loadMoreFailedText;

  private ViewLoadMoreFailedBinding(@NonNull View rootView,
      @NonNull Button loadMoreFailedButtonTryAgain, @NonNull TextView loadMoreFailedText) {
    this.rootView = rootView;
    this.loadMoreFailedButtonTryAgain = loadMoreFailedButtonTryAgain;
    this.loadMoreFailedText = loadMoreFailedText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadMoreFailedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at run time, since the annotation is not enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_load_more_failed, parent);
    // bind runs on parent rather than on what inflate returned, because the two-argument inflate
    // attaches to parent and returns parent when one is given.
    return bind(parent);
  }

  @NonNull
  public static ViewLoadMoreFailedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.loadMoreFailedButtonTryAgain;
      Button loadMoreFailedButtonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFailedButtonTryAgain == null) {
        break missingId;
      }

      id = R.id.loadMoreFailedText;
      TextView loadMoreFailedText = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFailedText == null) {
        break missingId;
      }

      // Reached only when both views were found.
      return new ViewLoadMoreFailedBinding(rootView, loadMoreFailedButtonTryAgain, loadMoreFailedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
