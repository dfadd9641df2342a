/*
 * Wraps the location_outcome_message layout and exposes its bubble, error image, guideline, map
 * view, plain ProgressBar, and status and time texts. There is no avatar or user-name view.
 * inflate inflates without attaching, adds the root to the parent only when asked, and passes the
 * root to bind. bind resolves the seven children by id in order and throws at the first one
 * missing, naming its resource. The root must be a ConstraintLayout for the final cast.
 */
package com.ixbevex.chat.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.ui.R;
import com.ixbevex.chat.ui.view.BubbleMapView;
import com.ixbevex.chat.ui.view.ChatBubbleLayout;

public final class LocationOutcomeMessageBinding implements ViewBinding {
  /**
   * getRoot hands this back typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatBubbleLayout chatBubbleLayout;

  @NonNull
  public final ImageView errorImageView;

  /**
   * A ConstraintLayout Guideline is an invisible positioning helper, but bind still requires it to
   * be present like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final BubbleMapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView timeTextView;

  private LocationOutcomeMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatBubbleLayout chatBubbleLayout, @NonNull ImageView errorImageView,
      @NonNull Guideline guideline, @NonNull BubbleMapView mapView,
      @NonNull ProgressBar progressBar, @NonNull TextView statusTextView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.chatBubbleLayout = chatBubbleLayout;
    this.errorImageView = errorImageView;
    this.guideline = guideline;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.statusTextView = statusTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationOutcomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the null parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationOutcomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it. The view
    // is added to it only through the branch below.
    View root = inflater.inflate(R.layout.location_outcome_message, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationOutcomeMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.chatBubbleLayout;
      ChatBubbleLayout chatBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleLayout == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.guideline;
      // If this is null, control skips the remaining lookups, and the error names the guideline
      // even if later views are also absent.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.mapView;
      BubbleMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new LocationOutcomeMessageBinding((ConstraintLayout) rootView, chatBubbleLayout,
          errorImageView, guideline, mapView, progressBar, statusTextView, timeTextView);
    }
    // id holds the value assigned just before the failed lookup. getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
