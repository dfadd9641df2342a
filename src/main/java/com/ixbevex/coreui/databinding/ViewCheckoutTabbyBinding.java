/*
 * Holds typed references to the badge image view and the subtitle and title text views of the
 * view_checkout_tabby layout. inflate attaches the layout's views to a required parent and passes
 * the parent to bind, so that parent becomes the root. bind resolves the three views in a fixed
 * order and either builds the holder or throws, naming the first id it could not resolve.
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

public final class ViewCheckoutTabbyBinding implements ViewBinding {
  /**
   * This is the parent supplied to inflate, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView tabbyPaymentMethodBadgeImageView;

  @NonNull
  public final TextView tabbyPaymentMethodSubtitleTextView;

  @NonNull
  public final TextView tabbyPaymentMethodTitleTextView;

  private ViewCheckoutTabbyBinding(@NonNull View rootView,
      @NonNull ImageView tabbyPaymentMethodBadgeImageView,
      @NonNull TextView tabbyPaymentMethodSubtitleTextView,
      @NonNull TextView tabbyPaymentMethodTitleTextView) {
    this.rootView = rootView;
    this.tabbyPaymentMethodBadgeImageView = tabbyPaymentMethodBadgeImageView;
    this.tabbyPaymentMethodSubtitleTextView = tabbyPaymentMethodSubtitleTextView;
    this.tabbyPaymentMethodTitleTextView = tabbyPaymentMethodTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is refused up front with the message "parent", because inflating with a parent
   * here adds the layout's views into it rather than returning a standalone tree.
   */
  @NonNull
  public static ViewCheckoutTabbyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_checkout_tabby, parent);
    return ViewCheckoutTabbyBinding.bind(parent);
  }

  @NonNull
  public static ViewCheckoutTabbyBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Badge is looked up first, then subtitle, then title; a layout lacking both text views
    // reports tabbyPaymentMethodSubtitleTextView, because the search stops there.
    missingId: {
      id = R.id.tabbyPaymentMethodBadgeImageView;
      ImageView tabbyPaymentMethodBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentMethodBadgeImageView == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentMethodSubtitleTextView;
      TextView tabbyPaymentMethodSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentMethodSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.tabbyPaymentMethodTitleTextView;
      TextView tabbyPaymentMethodTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyPaymentMethodTitleTextView == null) {
        break missingId;
      }

      return new ViewCheckoutTabbyBinding(rootView, tabbyPaymentMethodBadgeImageView,
          tabbyPaymentMethodSubtitleTextView, tabbyPaymentMethodTitleTextView);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, so
    // the message shows which view was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
