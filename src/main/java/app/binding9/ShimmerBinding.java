/*
 * Holds the placeholder views of a loading skeleton inside a ConstraintLayout root: a header and a
 * subtitle, ten numbered cards, three footer items and two plain separators, all of them
 * ShimmerViews except the separators. inflate builds the item_shimmer layout and hands it to bind.
 * bind resolves all seventeen children in layout order and throws a NullPointerException naming
 * the first one that is absent. The fields are set only after every lookup has succeeded, so a
 * returned binding never holds a null view.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;

import resources.R;

public final class ShimmerBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final View separatorBottom;

  @androidx.annotation.NonNull
  public final View separatorTop;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerCardEight;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerCardFive;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerCardFour;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerCardNine;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerCardOne;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerCardSeven;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerCardSix;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerCardTen;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerCardThree;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerCardTwo;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerFooterOne;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerFooterThree;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerFooterTwo;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerHeader;

  @androidx.annotation.NonNull
  public final ShimmerView shimmerSubtitle;

  /**
   * The root is kept private and is exposed only through getRoot().
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  /**
   * The parameter order follows the lookup order in bind, not the alphabetical order of the field
   * declarations. Since all seventeen non-root views share only two types, swapping two arguments
   * here would still compile yet bind the wrong views.
   */
  private ShimmerBinding(@androidx.annotation.NonNull final ConstraintLayout root,
      @androidx.annotation.NonNull final ShimmerView shimmerHeader,
      @androidx.annotation.NonNull final ShimmerView shimmerSubtitle,
      @androidx.annotation.NonNull final View separatorTop,
      @androidx.annotation.NonNull final ShimmerView shimmerCardOne,
      @androidx.annotation.NonNull final ShimmerView shimmerCardTwo,
      @androidx.annotation.NonNull final ShimmerView shimmerCardThree,
      @androidx.annotation.NonNull final ShimmerView shimmerCardFour,
      @androidx.annotation.NonNull final ShimmerView shimmerCardFive,
      @androidx.annotation.NonNull final ShimmerView shimmerCardSix,
      @androidx.annotation.NonNull final ShimmerView shimmerCardSeven,
      @androidx.annotation.NonNull final ShimmerView shimmerCardEight,
      @androidx.annotation.NonNull final ShimmerView shimmerCardNine,
      @androidx.annotation.NonNull final ShimmerView shimmerCardTen,
      @androidx.annotation.NonNull final View separatorBottom,
      @androidx.annotation.NonNull final ShimmerView shimmerFooterOne,
      @androidx.annotation.NonNull final ShimmerView shimmerFooterTwo,
      @androidx.annotation.NonNull final ShimmerView shimmerFooterThree) {
    this.root = root;
    this.shimmerHeader = shimmerHeader;
    this.shimmerSubtitle = shimmerSubtitle;
    this.separatorTop = separatorTop;
    this.shimmerCardOne = shimmerCardOne;
    this.shimmerCardTwo = shimmerCardTwo;
    this.shimmerCardThree = shimmerCardThree;
    this.shimmerCardFour = shimmerCardFour;
    this.shimmerCardFive = shimmerCardFive;
    this.shimmerCardSix = shimmerCardSix;
    this.shimmerCardSeven = shimmerCardSeven;
    this.shimmerCardEight = shimmerCardEight;
    this.shimmerCardNine = shimmerCardNine;
    this.shimmerCardTen = shimmerCardTen;
    this.separatorBottom = separatorBottom;
    this.shimmerFooterOne = shimmerFooterOne;
    this.shimmerFooterTwo = shimmerFooterTwo;
    this.shimmerFooterThree = shimmerFooterThree;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ShimmerBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Any missing child view breaks out with its id.
    int id;
    // With seventeen checks, this block gives every failed lookup one shared exit. id is
    // reassigned right before each search, so after a break it names the view that was absent.
    missingId: {
      id = R.id.shimmerHeader;
      final ShimmerView shimmerHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeader == null) {
        break missingId;
      }

      id = R.id.shimmerSubtitle;
      final ShimmerView shimmerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubtitle == null) {
        break missingId;
      }

      // The separators are looked up as plain View, so any view class under these ids is accepted.
      id = R.id.separatorTop;
      final View separatorTop = ViewBindings.findChildViewById(rootView, id);
      if (separatorTop == null) {
        break missingId;
      }

      // The ten cards are checked from one to ten; if several are missing, the lowest-numbered one
      // is reported.
      id = R.id.shimmerCardOne;
      final ShimmerView shimmerCardOne = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardOne == null) {
        break missingId;
      }

      id = R.id.shimmerCardTwo;
      final ShimmerView shimmerCardTwo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardTwo == null) {
        break missingId;
      }

      id = R.id.shimmerCardThree;
      final ShimmerView shimmerCardThree = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardThree == null) {
        break missingId;
      }

      id = R.id.shimmerCardFour;
      final ShimmerView shimmerCardFour = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardFour == null) {
        break missingId;
      }

      id = R.id.shimmerCardFive;
      final ShimmerView shimmerCardFive = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardFive == null) {
        break missingId;
      }

      id = R.id.shimmerCardSix;
      final ShimmerView shimmerCardSix = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardSix == null) {
        break missingId;
      }

      id = R.id.shimmerCardSeven;
      final ShimmerView shimmerCardSeven = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardSeven == null) {
        break missingId;
      }

      id = R.id.shimmerCardEight;
      final ShimmerView shimmerCardEight = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardEight == null) {
        break missingId;
      }

      id = R.id.shimmerCardNine;
      final ShimmerView shimmerCardNine = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardNine == null) {
        break missingId;
      }

      id = R.id.shimmerCardTen;
      final ShimmerView shimmerCardTen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardTen == null) {
        break missingId;
      }

      // The bottom separator sits between the last card and the footer items in the lookup order,
      // and so also in the order of reporting.
      id = R.id.separatorBottom;
      final View separatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorBottom == null) {
        break missingId;
      }

      // The footers are checked last, so a missing footer is reported only when the header, the
      // subtitle, the top separator, all ten cards and the bottom separator were found.
      id = R.id.shimmerFooterOne;
      final ShimmerView shimmerFooterOne = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFooterOne == null) {
        break missingId;
      }

      id = R.id.shimmerFooterTwo;
      final ShimmerView shimmerFooterTwo = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFooterTwo == null) {
        break missingId;
      }

      id = R.id.shimmerFooterThree;
      final ShimmerView shimmerFooterThree = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFooterThree == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout fails here with a
      // ClassCastException, after all seventeen lookups succeeded.
      return new ShimmerBinding((ConstraintLayout) rootView, shimmerHeader, shimmerSubtitle,
          separatorTop, shimmerCardOne, shimmerCardTwo, shimmerCardThree, shimmerCardFour,
          shimmerCardFive, shimmerCardSix, shimmerCardSeven, shimmerCardEight, shimmerCardNine,
          shimmerCardTen, separatorBottom, shimmerFooterOne, shimmerFooterTwo, shimmerFooterThree);
    }
    // For example, if only shimmerCardFour is missing, the checks for the header, the subtitle,
    // the top separator and cards one to three pass. The card-four check then breaks with id equal
    // to R.id.shimmerCardFour, and that resource name ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static ShimmerBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater,
      @androidx.annotation.Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent is passed only for its layout parameters; attaching is turned off here so that it can
    // be done explicitly below.
    final View root = inflater.inflate(R.layout.item_shimmer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since it is used here without a
      // check.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws while the view is already inside
    // parent.
    return bind(root);
  }
}
