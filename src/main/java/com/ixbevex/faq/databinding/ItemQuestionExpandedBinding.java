/*
 * Binds item_question_expanded, whose LinearLayout root holds an answer TextView, an
 * expanded-section LinearLayout, a Button and an included header. The header is not stored as a
 * view but as a nested HeaderQuestionExpandedBinding, so callers reach its question text and icons
 * through faqQuestionContainer. bind resolves views in a fixed order and fails on the first
 * missing one. This includes views inside the header, which the nested bind checks on its own.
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

public final class ItemQuestionExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView faqAnswerTextView;

  @NonNull
  public final LinearLayout faqExpandedView;

  /**
   * Built from the view with id faqQuestionContainer, which must itself be a ConstraintLayout for
   * the nested bind's cast to succeed.
   */
  @NonNull
  public final HeaderQuestionExpandedBinding faqQuestionContainer;

  @NonNull
  public final Button faqStillInTroubleButton;

  private ItemQuestionExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView faqAnswerTextView, @NonNull LinearLayout faqExpandedView,
      @NonNull HeaderQuestionExpandedBinding faqQuestionContainer,
      @NonNull Button faqStillInTroubleButton) {
    this.rootView = rootView;
    this.faqAnswerTextView = faqAnswerTextView;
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
  public static ItemQuestionExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_question_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionExpandedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.faqAnswerTextView;
      TextView faqAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswerTextView == null) {
        break missingId;
      }

      id = R.id.faqExpandedView;
      LinearLayout faqExpandedView = ViewBindings.findChildViewById(rootView, id);
      if (faqExpandedView == null) {
        break missingId;
      }

      id = R.id.faqQuestionContainer;
      // Fetched as a plain View because only the nested binding needs its exact type. The null
      // check here reports the container id itself.
      View faqQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestionContainer == null) {
        break missingId;
      }
      // A missing header child makes this call throw with the header's id, for example
      // faqStartIconView, and the button lookup below never runs. Nothing is caught here.
      HeaderQuestionExpandedBinding binding_faqQuestionContainer = HeaderQuestionExpandedBinding.bind(faqQuestionContainer);

      id = R.id.faqStillInTroubleButton;
      Button faqStillInTroubleButton = ViewBindings.findChildViewById(rootView, id);
      if (faqStillInTroubleButton == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ItemQuestionExpandedBinding((LinearLayout) rootView, faqAnswerTextView,
          faqExpandedView, binding_faqQuestionContainer, faqStillInTroubleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
