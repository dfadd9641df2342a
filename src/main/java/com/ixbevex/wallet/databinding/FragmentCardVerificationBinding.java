/*
 * Binds the card verification screen's layout to typed fields: a card verification view, a totals
 * view used as the receipt, and a toolbar. Callers either inflate the layout through one of the
 * inflate overloads or hand an already-inflated root to bind. Both paths end in bind, which looks
 * up each required child by id. It either returns a binding holding all three children or throws,
 * so no binding ever exists with a missing view.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;
import com.ixbevex.wallet.ui.views.CardVerificationView;
import com.ixbevex.wallet.ui.views.TotalsView;

public final class FragmentCardVerificationBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, returned by getRoot; it is the same object bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardVerificationView cardVerificationFragmentCardVerificationView;

  @NonNull
  public final TotalsView cardVerificationFragmentReceipt;

  @NonNull
  public final Toolbar cardVerificationToolbar;

  private FragmentCardVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardVerificationView cardVerificationFragmentCardVerificationView,
      @NonNull TotalsView cardVerificationFragmentReceipt,
      @NonNull Toolbar cardVerificationToolbar) {
    this.rootView = rootView;
    this.cardVerificationFragmentCardVerificationView = cardVerificationFragmentCardVerificationView;
    this.cardVerificationFragmentReceipt = cardVerificationFragmentReceipt;
    this.cardVerificationToolbar = cardVerificationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no layout params from a container and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand below so the returned root is
    // always the layout's own root, never the parent. Passing attachToParent true with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_card_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardVerificationBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id kept for the error message.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first child that was not found.
    missingId: {
      id = R.id.cardVerificationFragmentCardVerificationView;
      CardVerificationView cardVerificationFragmentCardVerificationView = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationFragmentCardVerificationView == null) {
        break missingId;
      }

      id = R.id.cardVerificationFragmentReceipt;
      TotalsView cardVerificationFragmentReceipt = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationFragmentReceipt == null) {
        break missingId;
      }

      id = R.id.cardVerificationToolbar;
      Toolbar cardVerificationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardVerificationToolbar == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentCardVerificationBinding((ConstraintLayout) rootView,
          cardVerificationFragmentCardVerificationView, cardVerificationFragmentReceipt,
          cardVerificationToolbar);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the error message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
