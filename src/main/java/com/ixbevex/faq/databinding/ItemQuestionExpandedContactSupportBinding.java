/*
 * Binds item_question_expanded_contact_support, an expanded-question layout with an extra
 * contact-support Button. It also holds an answer TextView, the expanded LinearLayout, the
 * still-in-trouble view and a nested header binding. It follows ItemQuestionExpandedBinding step
 * for step but is a separate final class. Code handling both must therefore treat them as distinct
 * types whose only shared supertype is ViewBinding.
 */
package com.ixbevex.faq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.faq.R;

public final class ItemQuestionExpandedContactSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faqAnswerTextView;

  @NonNull
  public final Button faqContactSupportButton;

  @NonNull
  public final LinearLayout faqExpandedView;

  @NonNull
  public final HeaderQuestionExpandedBinding faqQuestionContainer;

  /**
   * Typed TextView here, while ItemQuestionExpandedBinding types the same id as Button. A Button
   * still satisfies this lookup because Button extends TextView, but only TextView methods are
   * reachable through this field.
   */
  @NonNull
  public final TextView faqStillInTroubleButton;

  private ItemQuestionExpandedContactSupportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView faqAnswerTextView, @NonNull Button faqContactSupportButton,
      @NonNull LinearLayout faqExpandedView,
      @NonNull HeaderQuestionExpandedBinding faqQuestionContainer,
      @NonNull TextView faqStillInTroubleButton) {
    this.rootView = rootView;
    this.faqAnswerTextView = faqAnswerTextView;
    this.faqContactSupportButton = faqContactSupportButton;
    this.faqExpandedView = faqExpandedView;
    this.faqQuestionContainer = faqQuestionContainer;
    this.faqStillInTroubleButton = faqStillInTroubleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionExpandedContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionExpandedContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the new root rather than the parent, and
    // bind must receive that root.
    View root = inflater.inflate(R.layout.item_question_expanded_contact_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionExpandedContactSupportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Checks run in this order: answer, contact button, expanded view, header container, then the
    // still-in-trouble view. If the layout lacked both the contact button and the last view, the
    // message would name faqContactSupportButton.
    missingId: {
      id = R.id.faqAnswerTextView;
      TextView faqAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswerTextView == null) {
        break missingId;
      }

      id = R.id.faqContactSupportButton;
      Button faqContactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (faqContactSupportButton == null) {
        break missingId;
      }

      id = R.id.faqExpandedView;
      LinearLayout faqExpandedView = ViewBindings.findChildViewById(rootView, id);
      if (faqExpandedView == null) {
        break missingId;
      }

      id = R.id.faqQuestionContainer;
      View faqQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestionContainer == null) {
        break missingId;
      }
      // Resolves the header's own children. A failure there throws with a header id before
      // faqStillInTroubleButton is looked up.
      HeaderQuestionExpandedBinding binding_faqQuestionContainer = HeaderQuestionExpandedBinding.bind(faqQuestionContainer);

      id = R.id.faqStillInTroubleButton;
      TextView faqStillInTroubleButton = ViewBindings.findChildViewById(rootView, id);
      if (faqStillInTroubleButton == null) {
        break missingId;
      }

      // All five pieces are non-null here, and the header binding is passed instead of the raw
      // container view.
      return new ItemQuestionExpandedContactSupportBinding((LinearLayout) rootView,
          faqAnswerTextView, faqContactSupportButton, faqExpandedView, binding_faqQuestionContainer,
          faqStillInTroubleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
