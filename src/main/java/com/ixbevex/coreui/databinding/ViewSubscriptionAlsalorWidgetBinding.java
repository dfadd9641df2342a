/*
 * Binds the six child views of the subscription widget layout to final public fields: three text
 * views, two image views and a linear progress indicator. inflate appends the layout under the
 * given parent and passes that same parent to bind, so getRoot returns the caller's container.
 * bind walks the IDs in a fixed order and either builds the binding with all six views or throws.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Objects;

public final class ViewSubscriptionAlsalorWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView minBasketNoteTextView;

  @NonNull
  public final TextView subscriptionNameTextView;

  @NonNull
  public final TextView subscriptionAlsalorMessageTextView;

  @NonNull
  public final ImageView subscriptionAlsalorProgressImageView;

  @NonNull
  public final LinearProgressIndicator subscriptionAlsalorProgressView;

  @NonNull
  public final ImageView subscriptionAlsalorStatusImageView;

  private ViewSubscriptionAlsalorWidgetBinding(@NonNull View rootView,
      @NonNull TextView minBasketNoteTextView, @NonNull TextView subscriptionNameTextView,
      @NonNull TextView subscriptionAlsalorMessageTextView,
      @NonNull ImageView subscriptionAlsalorProgressImageView,
      @NonNull LinearProgressIndicator subscriptionAlsalorProgressView,
      @NonNull ImageView subscriptionAlsalorStatusImageView) {
    this.rootView = rootView;
    this.minBasketNoteTextView = minBasketNoteTextView;
    this.subscriptionNameTextView = subscriptionNameTextView;
    this.subscriptionAlsalorMessageTextView = subscriptionAlsalorMessageTextView;
    this.subscriptionAlsalorProgressImageView = subscriptionAlsalorProgressImageView;
    this.subscriptionAlsalorProgressView = subscriptionAlsalorProgressView;
    this.subscriptionAlsalorStatusImageView = subscriptionAlsalorStatusImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionAlsalorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException carrying the message parent. The
    // parent is both the attach target and the root later passed to bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so this call's return value is
    // not needed.
    inflater.inflate(R.layout.view_subscription_alsalor_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSubscriptionAlsalorWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for six nested ifs. Every null lookup breaks straight to the
    // error path below, and the return inside the block is reached only when all six views exist.
    missingId: {
      // The lookup order decides which ID is reported when several are missing. For example, if
      // both minBasketNoteTextView and subscriptionAlsalorStatusImageView are absent, only
      // minBasketNoteTextView is named, because the first break ends the search.
      id = R.id.minBasketNoteTextView;
      TextView minBasketNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (minBasketNoteTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionNameTextView;
      TextView subscriptionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionNameTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionAlsalorMessageTextView;
      TextView subscriptionAlsalorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAlsalorMessageTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionAlsalorProgressImageView;
      ImageView subscriptionAlsalorProgressImageView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAlsalorProgressImageView == null) {
        break missingId;
      }

      id = R.id.subscriptionAlsalorProgressView;
      LinearProgressIndicator subscriptionAlsalorProgressView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAlsalorProgressView == null) {
        break missingId;
      }

      id = R.id.subscriptionAlsalorStatusImageView;
      ImageView subscriptionAlsalorStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAlsalorStatusImageView == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is what makes the @NonNull promises
      // on the public fields hold.
      return new ViewSubscriptionAlsalorWidgetBinding(rootView, minBasketNoteTextView,
          subscriptionNameTextView, subscriptionAlsalorMessageTextView,
          subscriptionAlsalorProgressImageView, subscriptionAlsalorProgressView,
          subscriptionAlsalorStatusImageView);
    }
    // id still holds the value assigned just before the failing lookup, and
    // getResources().getResourceName maps it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
