/*
 * Binds the CardView-rooted R.layout.listing_card: a title, favorite toggle, thumbnail, badge,
 * price, subtitle, rating, two ConstraintViewHelper instances, dividers, a promotions view, footer
 * texts and an extra text. inflate creates the card detached, adds it to parent only on request
 * and hands it to bind. bind looks up all fifteen children below the card in field order, each
 * under an id named like its field, and throws a NullPointerException naming the first that is
 * absent. The root is cast to CardView only in the final constructor call.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.coreui.views.FavoriteToggleButton;
import com.ixbevex.coreui.views.PromotionsView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class ListingCardBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView title;

  @NonNull
  public final FavoriteToggleButton favoriteButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView ratingText;

  /**
   * Found under R.id.tagHelper; because the lookup result is assigned to a ConstraintViewHelper
   * variable, a view of another type with that id fails with ClassCastException in bind.
   */
  @NonNull
  public final ConstraintViewHelper tagHelper;

  /**
   * divider, separator and footerDivider are typed as plain View, so any view type carrying their
   * ids is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final PromotionsView promotions;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintViewHelper infoHelper;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView extraText;

  /**
   * The constructor only stores references; bind has already checked every argument for null.
   */
  private ListingCardBinding(@NonNull CardView rootView, @NonNull TextView title,
      @NonNull FavoriteToggleButton favoriteButton, @NonNull ImageView thumbnail,
      @NonNull ImageView badge, @NonNull TextView priceText, @NonNull TextView subtitleText,
      @NonNull TextView ratingText, @NonNull ConstraintViewHelper tagHelper, @NonNull View divider,
      @NonNull PromotionsView promotions, @NonNull View separator, @NonNull TextView footerText,
      @NonNull ConstraintViewHelper infoHelper, @NonNull View footerDivider,
      @NonNull TextView extraText) {
    this.root = rootView;
    this.title = title;
    this.favoriteButton = favoriteButton;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.ratingText = ratingText;
    this.tagHelper = tagHelper;
    this.divider = divider;
    this.promotions = promotions;
    this.separator = separator;
    this.footerText = footerText;
    this.infoHelper = infoHelper;
    this.footerDivider = footerDivider;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ListingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the card gets layout params derived from it; attaching happens
    // separately through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listing_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListingCardBinding bind(@NonNull View rootView) {
    // On a missing view, id is left naming it for the error below.
    int id;
    // Lookups run in the same order as the constructor parameters; e.g. if both badge and
    // footerText are absent, the error names R.id.badge because its lookup comes first.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      // favoriteButton must be a FavoriteToggleButton; the generic lookup casts it on assignment.
      FavoriteToggleButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.tagHelper;
      ConstraintViewHelper tagHelper = ViewBindings.findChildViewById(rootView, id);
      if (tagHelper == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.promotions;
      // promotions is likewise cast to PromotionsView on assignment.
      PromotionsView promotions = ViewBindings.findChildViewById(rootView, id);
      if (promotions == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.infoHelper;
      ConstraintViewHelper infoHelper = ViewBindings.findChildViewById(rootView, id);
      if (infoHelper == null) {
        break missingId;
      }

      id = R.id.footerDivider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The CardView cast is the last step, so a different root type passes every lookup and then
      // throws ClassCastException.
      return new ListingCardBinding((CardView) rootView, title, favoriteButton, thumbnail, badge,
          priceText, subtitleText, ratingText, tagHelper, divider, promotions, separator,
          footerText, infoHelper, footerDivider, extraText);
    }
    // Only reached through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
