/*
 * Wraps the fragment_pay_now layout, whose root view is itself a PayNowWidget. The binding
 * therefore holds that one widget twice: as the root that getRoot returns and as the named
 * payNowWidget field. inflate creates the view, and bind only checks and casts it.
 */
package com.ixbevex.paynow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.paynow.R;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;

public final class FragmentPayNowBinding implements ViewBinding {
  @NonNull
  private final PayNowWidget rootView;

  @NonNull
  public final PayNowWidget payNowWidget;

  private FragmentPayNowBinding(@NonNull PayNowWidget rootView,
      @NonNull PayNowWidget payNowWidget) {
    this.rootView = rootView;
    this.payNowWidget = payNowWidget;
  }

  @Override
  @NonNull
  public PayNowWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayNowBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so the only checks are this explicit null test and the cast
    // below, which throws if the root is not a PayNowWidget.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    PayNowWidget payNowWidget = (PayNowWidget) rootView;

    return new FragmentPayNowBinding((PayNowWidget) rootView, payNowWidget);
  }
}
