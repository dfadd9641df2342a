/*
 * Holds typed references to the views of a screen whose root is a ConstraintLayout holding two
 * CardViews, a title TextView and a Toolbar. The static bind looks up each child under the given
 * root in a fixed order. It builds the holder only when all four are found; otherwise it throws,
 * naming the first id that was missing.
 */
package app.binding9;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class CardsBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final CardView firstCard;

  @androidx.annotation.NonNull
  public final CardView secondCard;

  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  private CardsBinding(@androidx.annotation.NonNull final ConstraintLayout root,
      @androidx.annotation.NonNull final CardView firstCard,
      @androidx.annotation.NonNull final CardView secondCard,
      @androidx.annotation.NonNull final TextView titleView,
      @androidx.annotation.NonNull final Toolbar toolbar) {
    this.root = root;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static CardsBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Any missing child view breaks out with its id.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below, with id
    // still set to the view it could not find.
    missingId: {
      id = R.id.firstCard;
      final CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.secondCard;
      final CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.cardsTitleView;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of another type fails here
      // with a ClassCastException rather than with the missing-view error.
      return new CardsBinding((ConstraintLayout) rootView, firstCard, secondCard, titleView,
          toolbar);
    }
    // Reached only by a break; getResourceName turns the numeric id into its resource name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
