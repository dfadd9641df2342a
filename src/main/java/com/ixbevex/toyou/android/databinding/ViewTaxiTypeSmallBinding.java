/*
 * Binds a compact taxi type row made of an image, a type label, a progress bar and an estimation
 * view. inflate adds the layout into the given parent and binds that parent, so getRoot returns
 * the parent. bind resolves the four ids in order and throws NullPointerException, naming the
 * first one not found.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;
import com.ixbevex.toyou.android.ui.common.view.TaxiEstimationView;

import java.util.Objects;

public final class ViewTaxiTypeSmallBinding implements ViewBinding {
  /**
   * Whatever view was passed to bind; after inflate, the caller's parent.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as the app's TaxiEstimationView, so a different view class under this id fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final TaxiEstimationView estimationView;

  @NonNull
  public final ProgressBar progressBarView;

  @NonNull
  public final TextView taxiTypeTextView;

  @NonNull
  public final ImageView viewTaxiImage;

  private ViewTaxiTypeSmallBinding(@NonNull View rootView,
      @NonNull TaxiEstimationView estimationView, @NonNull ProgressBar progressBarView,
      @NonNull TextView taxiTypeTextView, @NonNull ImageView viewTaxiImage) {
    this.rootView = rootView;
    this.estimationView = estimationView;
    this.progressBarView = progressBarView;
    this.taxiTypeTextView = taxiTypeTextView;
    this.viewTaxiImage = viewTaxiImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaxiTypeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The inflated views go straight into parent, and the returned view is not used.
    inflater.inflate(R.layout.view_taxi_type_small, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTaxiTypeSmallBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id keeps that lookup's value; if progressBarView is the first absent
    // view, the thrown message names it.
    missingId: {
      id = com.ixbevex.android.apps.toyou.R.id.estimationView;
      TaxiEstimationView estimationView = ViewBindings.findChildViewById(rootView, id);
      if (estimationView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.progressBarView;
      ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.taxiTypeTextView;
      TextView taxiTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (taxiTypeTextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.viewTaxiImage;
      ImageView viewTaxiImage = ViewBindings.findChildViewById(rootView, id);
      if (viewTaxiImage == null) {
        break missingId;
      }

      return new ViewTaxiTypeSmallBinding(rootView, estimationView, progressBarView,
          taxiTypeTextView, viewTaxiImage);
    }
    // The id is resolved only on failure, so a successful bind never asks Resources for names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
