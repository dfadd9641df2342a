/*
 * Binds item_topic, a ConstraintLayout row pairing an icon ImageView with a topic TextView. It
 * uses the same inflate-then-bind path as the other bindings: inflate never lets the inflater
 * attach the view. bind either returns a holder with both views set or throws, naming the first
 * absent id.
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

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView faqIconView;

  @NonNull
  public final TextView faqTopicTextView;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null.
   */
  private ItemTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView faqIconView,
      @NonNull TextView faqTopicTextView) {
    this.rootView = rootView;
    this.faqIconView = faqIconView;
    this.faqTopicTextView = faqTopicTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.faqIconView;
      // Searches the descendants of rootView, not rootView itself, so the icon must sit below the
      // root.
      ImageView faqIconView = ViewBindings.findChildViewById(rootView, id);
      if (faqIconView == null) {
        break missingId;
      }

      id = R.id.faqTopicTextView;
      TextView faqTopicTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqTopicTextView == null) {
        break missingId;
      }

      return new ItemTopicBinding((ConstraintLayout) rootView, faqIconView, faqTopicTextView);
    }
    // Here id is R.id.faqIconView or R.id.faqTopicTextView, whichever lookup broke out. The
    // NullPointerException carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
