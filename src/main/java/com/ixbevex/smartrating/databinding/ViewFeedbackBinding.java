/*
 * Binds the views of the feedback layout, which is inflated directly into a parent. inflate
 * attaches the layout and binds against the parent, so the parent becomes the binding's root. bind
 * looks up four child views by id in field order and throws, naming the first one it cannot find.
 */
package com.ixbevex.smartrating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ScrollableEditText;
import com.ixbevex.smartrating.R;
import com.ixbevex.smartrating.ui.views.RatingBar;

import java.util.Objects;

public final class ViewFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView chooseAtLeastOneOptionTextView;

  @NonNull
  public final ScrollableEditText commentEditText;

  /**
   * The Flow helper must be present like the other views; a layout without it fails in bind.
   */
  @NonNull
  public final Flow feedbackReasonsFlow;

  @NonNull
  public final RatingBar ratingBar;

  private ViewFeedbackBinding(@NonNull View rootView,
      @NonNull TextView chooseAtLeastOneOptionTextView,
      @NonNull ScrollableEditText commentEditText, @NonNull Flow feedbackReasonsFlow,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.chooseAtLeastOneOptionTextView = chooseAtLeastOneOptionTextView;
    this.commentEditText = commentEditText;
    this.feedbackReasonsFlow = feedbackReasonsFlow;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is attached to it right away and then used as the
    // root.
    Objects.requireNonNull(parent, "parent");
    // The attach happens inside inflate, and its return value is dropped because the parent is
    // bound instead.
    inflater.inflate(R.layout.view_feedback, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFeedbackBinding bind(@NonNull View rootView) {
    // After a failed lookup, id still holds the id that was missing, which the error message
    // reports.
    int id;
    missingId: {
      id = R.id.chooseAtLeastOneOptionTextView;
      // Lookups stop at the first missing view. If both commentEditText and ratingBar are absent,
      // only commentEditText is reported.
      TextView chooseAtLeastOneOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseAtLeastOneOptionTextView == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      ScrollableEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.feedbackReasonsFlow;
      Flow feedbackReasonsFlow = ViewBindings.findChildViewById(rootView, id);
      if (feedbackReasonsFlow == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new ViewFeedbackBinding(rootView, chooseAtLeastOneOptionTextView, commentEditText,
          feedbackReasonsFlow, ratingBar);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
