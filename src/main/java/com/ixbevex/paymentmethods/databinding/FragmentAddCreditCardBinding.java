/*
 * Binds the add-credit-card layout, whose root is a LinearLayout, to typed fields for its barrier,
 * four form fields, scan button and toolbar. Both inflate overloads inflate the layout resource
 * and delegate to bind. bind looks up each child by id in a fixed order and either returns a fully
 * populated binding or throws an exception naming the first id it could not find. The constructor
 * is private, so instances come only from inflate or bind.
 */
package com.ixbevex.paymentmethods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.EditFormFieldView;
import com.ixbevex.paymentmethods.R;

public final class FragmentAddCreditCardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Barrier barrierBottom;

  public final EditFormFieldView cardCvvFieldView;

  public final EditFormFieldView cardDateFieldView;

  public final EditFormFieldView cardHolderFieldView;

  public final EditFormFieldView cardNumberFieldView;

  public final Button scanCardButton;

  public final Toolbar toolbar;

  private FragmentAddCreditCardBinding(LinearLayout rootView,
      Barrier barrierBottom, EditFormFieldView cardCvvFieldView,
      EditFormFieldView cardDateFieldView, EditFormFieldView cardHolderFieldView,
      EditFormFieldView cardNumberFieldView, Button scanCardButton,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.cardCvvFieldView = cardCvvFieldView;
    this.cardDateFieldView = cardDateFieldView;
    this.cardHolderFieldView = cardHolderFieldView;
    this.cardNumberFieldView = cardNumberFieldView;
    this.scanCardButton = scanCardButton;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentAddCreditCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddCreditCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while the inflated
    // root itself is returned; attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAddCreditCardBinding bind(View rootView) {
    // Set before each lookup, so after a break it holds the id of exactly the view that was
    // missing.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below, and the return
    // needs all seven lookups to succeed. Example: if cardDateFieldView is absent, id equals
    // R.id.cardDateFieldView at the break and the two views found before it are dropped.
    missingId: {
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.cardCvvFieldView;
      EditFormFieldView cardCvvFieldView = ViewBindings.findChildViewById(rootView, id);
      if (cardCvvFieldView == null) {
        break missingId;
      }

      id = R.id.cardDateFieldView;
      EditFormFieldView cardDateFieldView = ViewBindings.findChildViewById(rootView, id);
      if (cardDateFieldView == null) {
        break missingId;
      }

      id = R.id.cardHolderFieldView;
      EditFormFieldView cardHolderFieldView = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderFieldView == null) {
        break missingId;
      }

      id = R.id.cardNumberFieldView;
      EditFormFieldView cardNumberFieldView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberFieldView == null) {
        break missingId;
      }

      id = R.id.scanCardButton;
      Button scanCardButton = ViewBindings.findChildViewById(rootView, id);
      if (scanCardButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type raises a
      // ClassCastException here.
      return new FragmentAddCreditCardBinding((LinearLayout) rootView, barrierBottom, cardCvvFieldView,
          cardDateFieldView, cardHolderFieldView, cardNumberFieldView, scanCardButton, toolbar);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the id as
    // the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
