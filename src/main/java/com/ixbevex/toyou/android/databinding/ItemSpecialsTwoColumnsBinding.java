/*
 * Binds the two-column specials item layout, exposing two cards, two background images, two titles
 * and one guideline. inflate produces the layout's root view and passes it to bind. bind checks
 * the seven children in field order and either constructs the binding or throws with the first
 * missing id. Fields are final and set once, so a binding stays tied to the view tree it was built
 * from.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;

/**
 * The private constructor means instances exist only through bind, after all seven children were
 * found.
 */
public final class ItemSpecialsTwoColumnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imageViewBackground1;

  @NonNull
  public final ImageView imageViewBackground2;

  @NonNull
  public final TextView textViewTitle1;

  @NonNull
  public final TextView textViewTitle2;

  private ItemSpecialsTwoColumnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull Guideline guideLine,
      @NonNull ImageView imageViewBackground1, @NonNull ImageView imageViewBackground2,
      @NonNull TextView textViewTitle1, @NonNull TextView textViewTitle2) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.guideLine = guideLine;
    this.imageViewBackground1 = imageViewBackground1;
    this.imageViewBackground2 = imageViewBackground2;
    this.textViewTitle1 = textViewTitle1;
    this.textViewTitle2 = textViewTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialsTwoColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root then gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialsTwoColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so root is the inflated layout root and not the parent;
    // addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_specials_two_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialsTwoColumnsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is assigned before each lookup, a break leaves it at the failing view; if only
    // guideLine were missing, the message would name guideLine, and the image and title views
    // after it would not be checked.
    missingId: {
      id = com.ixbevex.android.apps.toyou.R.id.cardView1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.imageViewBackground1;
      ImageView imageViewBackground1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground1 == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.imageViewBackground2;
      ImageView imageViewBackground2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground2 == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.textViewTitle1;
      TextView textViewTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle1 == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.textViewTitle2;
      TextView textViewTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle2 == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSpecialsTwoColumnsBinding((ConstraintLayout) rootView, cardView1, cardView2,
          guideLine, imageViewBackground1, imageViewBackground2, textViewTitle1, textViewTitle2);
    }
    // getResourceName gives the full resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
