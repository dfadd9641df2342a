/*
 * Binds header_question_expanded, a ConstraintLayout holding a question TextView between a start
 * ImageView and an end ImageView. Unlike the other bindings, container is not looked up but is the
 * root itself, so container and getRoot() refer to the same view. Besides its own inflate, bind is
 * called by the two expanded-question bindings on an included child view, so any failure here also
 * surfaces from their bind calls.
 */
package com.ixbevex.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.faq.R;

public final class HeaderQuestionExpandedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a separate public field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView faqEndIconView;

  @NonNull
  public final TextView faqQuestionTextView;

  @NonNull
  public final ImageView faqStartIconView;

  private HeaderQuestionExpandedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView faqEndIconView,
      @NonNull TextView faqQuestionTextView, @NonNull ImageView faqStartIconView) {
    this.rootView = rootView;
    this.container = container;
    this.faqEndIconView = faqEndIconView;
    this.faqQuestionTextView = faqQuestionTextView;
    this.faqStartIconView = faqStartIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderQuestionExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderQuestionExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_question_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderQuestionExpandedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById skips the view it is given, so the root has to be taken directly. The
      // cast throws ClassCastException if the layout's root is some other view type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each assignment is a generic cast, so a view found under this id but of another class
      // fails with ClassCastException rather than with the missing-view message.
      id = R.id.faqEndIconView;
      ImageView faqEndIconView = ViewBindings.findChildViewById(rootView, id);
      if (faqEndIconView == null) {
        break missingId;
      }

      id = R.id.faqQuestionTextView;
      TextView faqQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestionTextView == null) {
        break missingId;
      }

      id = R.id.faqStartIconView;
      ImageView faqStartIconView = ViewBindings.findChildViewById(rootView, id);
      if (faqStartIconView == null) {
        break missingId;
      }

      return new HeaderQuestionExpandedBinding((ConstraintLayout) rootView, container,
          faqEndIconView, faqQuestionTextView, faqStartIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
