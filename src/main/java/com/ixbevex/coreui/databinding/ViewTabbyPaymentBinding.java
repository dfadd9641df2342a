/*
 * Keeps typed references to the five views of the payment row layout: a divider and an icon, both
 * image views, plus subtitle, title and value text views. inflate places the layout inside the
 * given parent and then binds the parent itself, so getRoot returns that container. bind checks
 * each ID in turn and throws on the first one missing; otherwise it returns a binding whose fields
 * are all non-null.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

import java.util.Objects;

public final class ViewTabbyPaymentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The divider is looked up as an ImageView, so the layout must declare it as an ImageView or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ImageView dividerView;

  @NonNull
  public final ImageView tabbyPaymentIconImageView;

  @NonNull
  public final TextView tabbyPaymentSubtitleTextView;

  @NonNull
  public final TextView tabbyPaymentTitleTextView;

  @NonNull
  public final TextView tabbyPaymentValueTextView;

  private ViewTabbyPaymentBinding(@NonNull View rootView, @NonNull ImageView dividerView,
      @NonNull ImageView tabbyPaymentIconImageView, @NonNull TextView tabbyPaymentSubtitleTextView,
      @NonNull TextView tabbyPaymentTitleTextView, @NonNull TextView tabbyPaymentValueTextView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.tabbyPaymentIconImageView = tabbyPaymentIconImageView;
    this.tabbyPaymentSubtitleTextView = tabbyPaymentSubtitleTextView;
    this.tabbyPaymentTitleTextView = tabbyPaymentTitleTextView;
    this.tabbyPaymentValueTextView = tabbyPaymentValueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabbyPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_tabby_payment, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTabbyPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order: divider, icon, subtitle, title, value. If, say, the title and
    // value are both absent, the block stops at the title and reports only its ID.
    missingId: {
      id = R.id.dividerView;
      ImageView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentIconImageView;
      ImageView tabbyPaymentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentIconImageView == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentSubtitleTextView;
      TextView tabbyPaymentSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentTitleTextView;
      TextView tabbyPaymentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentTitleTextView == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentValueTextView;
      TextView tabbyPaymentValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentValueTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null views, so callers can use every field
      // without null checks.
      return new ViewTabbyPaymentBinding(rootView, dividerView, tabbyPaymentIconImageView,
          tabbyPaymentSubtitleTextView, tabbyPaymentTitleTextView, tabbyPaymentValueTextView);
    }
    // Resolves the last ID tried into a readable resource name, so the NullPointerException names
    // the absent view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
