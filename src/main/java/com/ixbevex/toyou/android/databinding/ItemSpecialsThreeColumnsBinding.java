/*
 * Binds the three-column specials item layout, exposing three cards, three background images,
 * three titles and two guidelines as fields. Callers inflate through inflate, which creates and
 * optionally attaches the view tree before handing it to bind, or call bind on a view they already
 * have. bind checks eleven children one by one in field order. It returns a binding only when all
 * are present; otherwise it throws, naming the first id it could not find.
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
 * Constructed only inside bind, so every field of an instance refers to a found view and none is
 * null.
 */
public final class ItemSpecialsThreeColumnsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  /**
   * The two guidelines are required by bind just like the visible views; removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final ImageView imageViewBackground1;

  @NonNull
  public final ImageView imageViewBackground2;

  @NonNull
  public final ImageView imageViewBackground3;

  @NonNull
  public final TextView textViewTitle1;

  @NonNull
  public final TextView textViewTitle2;

  @NonNull
  public final TextView textViewTitle3;

  private ItemSpecialsThreeColumnsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView1, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2,
      @NonNull ImageView imageViewBackground1, @NonNull ImageView imageViewBackground2,
      @NonNull ImageView imageViewBackground3, @NonNull TextView textViewTitle1,
      @NonNull TextView textViewTitle2, @NonNull TextView textViewTitle3) {
    this.rootView = rootView;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.imageViewBackground1 = imageViewBackground1;
    this.imageViewBackground2 = imageViewBackground2;
    this.imageViewBackground3 = imageViewBackground3;
    this.textViewTitle1 = textViewTitle1;
    this.textViewTitle2 = textViewTitle2;
    this.textViewTitle3 = textViewTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialsThreeColumnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialsThreeColumnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is always the layout's own root view; attaching
    // happens next via addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_specials_three_columns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialsThreeColumnsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup and breaks on null, so after the block id is the
    // first missing child; with cardView2 and textViewTitle3 both absent, the message names
    // cardView2 because it is checked second.
    missingId: {
      id = com.ixbevex.android.apps.toyou.R.id.cardView1;
      // Searches below rootView, not rootView itself.
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.guideLine1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guideLine2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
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

      id = com.ixbevex.android.apps.toyou.R.id.imageViewBackground3;
      ImageView imageViewBackground3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground3 == null) {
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

      id = com.ixbevex.android.apps.toyou.R.id.textViewTitle3;
      TextView textViewTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle3 == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemSpecialsThreeColumnsBinding((ConstraintLayout) rootView, cardView1, cardView2,
          cardView3, guideLine1, guideLine2, imageViewBackground1, imageViewBackground2,
          imageViewBackground3, textViewTitle1, textViewTitle2, textViewTitle3);
    }
    // Converts the numeric id into its resource name for the message; the failure is reported as a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
