/*
 * Binds the merchant_sum layout, whose root is a MerchantSumView, with no child views bound.
 * inflate creates the view unattached, adds it to the parent on request and passes it to bind,
 * which checks for null and casts the root.
 */
package app.databinding;

import app.cart.component.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixbevex.delivery.ui.view.MerchantSumView;

public final class MerchantSumBinding implements ViewBinding {
  @NonNull
  private final MerchantSumView rootView;

  private MerchantSumBinding(@NonNull MerchantSumView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MerchantSumView getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantSumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.merchant_sum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantSumBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new MerchantSumBinding((MerchantSumView) rootView);
  }
}
