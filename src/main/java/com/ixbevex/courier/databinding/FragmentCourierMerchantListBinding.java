/*
 * Wraps the fragment_courier_merchant_list layout, exposing its root plus nine typed fields: two
 * dividers, a text input pair, a ConstraintLayout Group, a message TextView, a RecyclerView and a
 * Toolbar. Unlike its sibling bindings, one field, merchantListContainer, is not looked up at all.
 * bind takes the root itself for it, so it and getRoot return the same object. The other eight
 * fields are searched under the root in order, and the first missing id aborts with an exception
 * naming it. Both inflate overloads reach bind, the only caller of the private constructor.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.courier.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCourierMerchantListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled from the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout merchantListContainer;

  /**
   * Typed only as View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View merchantListDivider1View;

  @NonNull
  public final View merchantListDivider2View;

  @NonNull
  public final TextInputEditText merchantListEditText;

  @NonNull
  public final TextInputLayout merchantListInputLayout;

  @NonNull
  public final Group merchantListNoDataGroup;

  @NonNull
  public final TextView merchantListNoDataMessageTextView;

  @NonNull
  public final RecyclerView merchantListRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes rootView and merchantListContainer as separate arguments, though bind passes the same
   * view for both.
   */
  private FragmentCourierMerchantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout merchantListContainer,
      @NonNull View merchantListDivider1View, @NonNull View merchantListDivider2View,
      @NonNull TextInputEditText merchantListEditText,
      @NonNull TextInputLayout merchantListInputLayout, @NonNull Group merchantListNoDataGroup,
      @NonNull TextView merchantListNoDataMessageTextView,
      @NonNull RecyclerView merchantListRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.merchantListContainer = merchantListContainer;
    this.merchantListDivider1View = merchantListDivider1View;
    this.merchantListDivider2View = merchantListDivider2View;
    this.merchantListEditText = merchantListEditText;
    this.merchantListInputLayout = merchantListInputLayout;
    this.merchantListNoDataGroup = merchantListNoDataGroup;
    this.merchantListNoDataMessageTextView = merchantListNoDataMessageTextView;
    this.merchantListRecyclerView = merchantListRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static FragmentCourierMerchantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourierMerchantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params. The view is attached afterwards only when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_courier_merchant_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourierMerchantListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once rather than after the searches.
      ConstraintLayout merchantListContainer = (ConstraintLayout) rootView;

      // Each id is stored before its search, so a break leaves id on the missing one. For example,
      // if merchantListNoDataGroup is absent, the message names it and the later lookups never
      // run.
      id = R.id.merchantListDivider1View;
      View merchantListDivider1View = ViewBindings.findChildViewById(rootView, id);
      if (merchantListDivider1View == null) {
        break missingId;
      }

      id = R.id.merchantListDivider2View;
      View merchantListDivider2View = ViewBindings.findChildViewById(rootView, id);
      if (merchantListDivider2View == null) {
        break missingId;
      }

      id = R.id.merchantListEditText;
      TextInputEditText merchantListEditText = ViewBindings.findChildViewById(rootView, id);
      if (merchantListEditText == null) {
        break missingId;
      }

      id = R.id.merchantListInputLayout;
      TextInputLayout merchantListInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (merchantListInputLayout == null) {
        break missingId;
      }

      id = R.id.merchantListNoDataGroup;
      Group merchantListNoDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (merchantListNoDataGroup == null) {
        break missingId;
      }

      id = R.id.merchantListNoDataMessageTextView;
      TextView merchantListNoDataMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (merchantListNoDataMessageTextView == null) {
        break missingId;
      }

      id = R.id.merchantListRecyclerView;
      RecyclerView merchantListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (merchantListRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This second cast repeats the first and cannot fail once the first has passed.
      return new FragmentCourierMerchantListBinding((ConstraintLayout) rootView,
          merchantListContainer, merchantListDivider1View, merchantListDivider2View,
          merchantListEditText, merchantListInputLayout, merchantListNoDataGroup,
          merchantListNoDataMessageTextView, merchantListRecyclerView, toolbar);
    }
    // Reached only through a break; id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
