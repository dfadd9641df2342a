/*
 * Binds item_question_collapsed, a ConstraintLayout row with a question TextView and start and end
 * ImageViews; it is the collapsed counterpart of the expanded item bindings. inflate always
 * inflates without attaching, optionally adds the root to the parent, and then delegates to bind.
 * bind is also the entry point when the view already exists and only needs its fields resolved.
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

public final class ItemQuestionCollapsedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView faqEndIconView;

  @NonNull
  public final TextView faqQuestionTextView;

  @NonNull
  public final ImageView faqStartIconView;

  private ItemQuestionCollapsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView faqEndIconView, @NonNull TextView faqQuestionTextView,
      @NonNull ImageView faqStartIconView) {
    this.rootView = rootView;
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
  public static ItemQuestionCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the new root itself rather than the parent,
    // which is what bind needs. Adding the root to the parent happens separately below.
    View root = inflater.inflate(R.layout.item_question_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionCollapsedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups go end icon, question text, then start icon. The first null ends the block with id
    // pointing at that view, so exactly one missing id is reported even if several are absent.
    missingId: {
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

      // Reached only when all three lookups succeeded. The root cast requires a ConstraintLayout
      // at the top of the layout.
      return new ItemQuestionCollapsedBinding((ConstraintLayout) rootView, faqEndIconView,
          faqQuestionTextView, faqStartIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
