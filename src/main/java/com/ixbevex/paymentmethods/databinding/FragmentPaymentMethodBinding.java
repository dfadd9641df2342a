/*
 * Binds the payment-method list screen: a LinearLayout root with an error view, a RecyclerView and
 * a toolbar. inflate creates the layout and defers to bind, which resolves the three children by
 * id in order and returns a binding only when all of them are present.
 */
package com.ixbevex.paymentmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.paymentmethods.R;

public final class FragmentPaymentMethodBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ErrorView errorView;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private FragmentPaymentMethodBinding(LinearLayout rootView, ErrorView errorView,
      RecyclerView recyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPaymentMethodBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPaymentMethodBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; attachment happens
    // through addView, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPaymentMethodBinding bind(View rootView) {
    int id;
    // On the first null lookup, control jumps past the return to the throw with id still set to
    // that view's id. For example, a layout lacking recyclerView yields an exception naming
    // recyclerView even though errorView was found.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPaymentMethodBinding((LinearLayout) rootView, errorView, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
