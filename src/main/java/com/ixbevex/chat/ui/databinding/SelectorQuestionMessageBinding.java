/*
 * Wraps the selector_question_message layout and exposes its action button, content group, error
 * image, inner message layout, options container, circular progress bar, and title and subtitle
 * texts. inflate inflates without attaching, adds the root to the parent only on request, and
 * passes the root to bind. bind looks up the eight children by id in a fixed order and either
 * builds the binding or throws, naming the first missing id. The root must itself be a
 * ConstraintLayout, separate from the inner messageView.
 */
package com.ixbevex.chat.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.ui.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class SelectorQuestionMessageBinding implements ViewBinding {
  /**
   * getRoot returns this outer layout, not messageView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * A ConstraintLayout Group is a helper whose visibility setting applies to all the views it
   * references.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView errorImageView;

  /**
   * A second ConstraintLayout, found by id under the root. It is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout messageView;

  /**
   * Declared as LinearLayout, so bind only accepts a view of that type or a subclass under this
   * id.
   */
  @NonNull
  public final LinearLayout optionsContainerLayout;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private SelectorQuestionMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull Group contentGroup, @NonNull ImageView errorImageView,
      @NonNull ConstraintLayout messageView, @NonNull LinearLayout optionsContainerLayout,
      @NonNull CircularProgressBar progressBar, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentGroup = contentGroup;
    this.errorImageView = errorImageView;
    this.messageView = messageView;
    this.optionsContainerLayout = optionsContainerLayout;
    this.progressBar = progressBar;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorQuestionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorQuestionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params at this point. Attaching happens below,
    // and only when requested.
    View root = inflater.inflate(R.layout.selector_question_message, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorQuestionMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.messageView;
      // A null result means the layout has no view with this id. The error would then name
      // messageView, even if later views such as the options container are also missing.
      ConstraintLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.optionsContainerLayout;
      LinearLayout optionsContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsContainerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast of the root throws
      // ClassCastException if it is not a ConstraintLayout.
      return new SelectorQuestionMessageBinding((ConstraintLayout) rootView, actionButton,
          contentGroup, errorImageView, messageView, optionsContainerLayout, progressBar,
          subtitleTextView, titleTextView);
    }
    // Control arrives here only by a break, so id is the first missing view's id. getResourceName
    // gives its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
