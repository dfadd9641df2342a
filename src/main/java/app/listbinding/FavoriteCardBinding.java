/*
 * View binding for a favorite card layout rooted in a CardView with fourteen required children:
 * images, text fields, a FlexboxLayout and a FavoriteToggleButton. inflate builds the view tree
 * and hands it to bind, which looks up each child by id in a fixed order and either returns a
 * fully populated binding or throws on the first child it cannot find. Callers then read the
 * public final fields and getRoot; since the constructor is private and bind only calls it with
 * every child found, no field is null on a built binding.
 */
package app.listbinding;

import app.favorites.ExtraResourceIds;
import app.favorites.ViewResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixbevex.coreui.views.FavoriteToggleButton;
import com.google.android.flexbox.FlexboxLayout;

public final class FavoriteCardBinding implements ViewBinding {

    /**
     * Root of the bound layout; bind casts the passed view to CardView, so it must be the card
     * itself, not a child or wrapper.
     */
    private final CardView rootView;

    /**
     * Each public child field below holds the child bind found for one id; each is set once in the
     * constructor and never reassigned.
     */
    public final ImageView badgeImage;

    public final TextView countText;

    public final TextView dateText;

    public final TextView detailText;

    public final TextView footerText;

    /**
     * Custom toggle from the core UI library; it is the first child bind checks, so a layout
     * missing it reports this id even if others are also missing.
     */
    public final FavoriteToggleButton favoriteButton;

    public final TextView oldPriceText;

    public final TextView priceText;

    public final TextView ratingText;

    public final ImageView statusImage;

    public final TextView subtitleText;

    public final FlexboxLayout tagsLayout;

    public final TextView titleText;

    public final ImageView thumbnail;

    /**
     * Private, so bind is the only way to get an instance. Its parameter order differs from bind's
     * lookup order, and twelve of the parameters share the TextView or ImageView type, so swapped
     * arguments still compile; match each argument to its parameter name when editing.
     */
    private FavoriteCardBinding(CardView rootView,
                                ImageView badgeImage,
                                TextView countText,
                                TextView dateText,
                                TextView detailText,
                                TextView footerText,
                                FavoriteToggleButton favoriteButton,
                                TextView oldPriceText,
                                TextView priceText,
                                TextView ratingText,
                                ImageView statusImage,
                                TextView subtitleText,
                                FlexboxLayout tagsLayout,
                                TextView titleText,
                                ImageView thumbnail) {
        this.rootView = rootView;
        this.badgeImage = badgeImage;
        this.countText = countText;
        this.dateText = dateText;
        this.detailText = detailText;
        this.footerText = footerText;
        this.favoriteButton = favoriteButton;
        this.oldPriceText = oldPriceText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.statusImage = statusImage;
        this.subtitleText = subtitleText;
        this.tagsLayout = tagsLayout;
        this.titleText = titleText;
        this.thumbnail = thumbnail;
    }

    /**
     * Looks up children in the order favoriteButton, thumbnail, tagsLayout, titleText,
     * subtitleText, priceText, oldPriceText, badgeImage, statusImage, detailText, ratingText,
     * countText, dateText, footerText, nesting one level per found child. id always holds the id
     * currently being sought, so when a lookup returns null, control falls out of every nested
     * branch to the single throw with that id still set.
     */
    public static FavoriteCardBinding bind(View view) {
        int id = ViewResourceIds.favoriteButton;
        FavoriteToggleButton favoriteButton = ViewBindings.findChildViewById(view, id);
        // The assignments in each null branch write the value id already holds; they leave the
        // missing child's id in place for the throw.
        if (favoriteButton == null) {
            id = ViewResourceIds.favoriteButton;
        } else {
            id = ViewResourceIds.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(view, id);
            if (thumbnail == null) {
                id = ViewResourceIds.thumbnail;
            } else {
                id = ViewResourceIds.tagsLayout;
                FlexboxLayout tagsLayout = ViewBindings.findChildViewById(view, id);
                if (tagsLayout == null) {
                    id = ViewResourceIds.tagsLayout;
                } else {
                    id = ViewResourceIds.titleText;
                    TextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText == null) {
                        id = ViewResourceIds.titleText;
                    } else {
                        id = ViewResourceIds.subtitleText;
                        TextView subtitleText = ViewBindings.findChildViewById(view, id);
                        if (subtitleText == null) {
                            id = ViewResourceIds.subtitleText;
                        } else {
                            id = ViewResourceIds.priceText;
                            TextView priceText = ViewBindings.findChildViewById(view, id);
                            if (priceText == null) {
                                id = ViewResourceIds.priceText;
                            } else {
                                id = ViewResourceIds.oldPriceText;
                                TextView oldPriceText = ViewBindings.findChildViewById(view, id);
                                if (oldPriceText == null) {
                                    id = ViewResourceIds.oldPriceText;
                                } else {
                                    // Example: a layout without badgeImage passes the first seven
                                    // checks, sets id to badgeImage here, gets null, and the
                                    // exception names badgeImage's resource.
                                    id = ViewResourceIds.badgeImage;
                                    ImageView badgeImage = ViewBindings.findChildViewById(view, id);
                                    if (badgeImage == null) {
                                        id = ViewResourceIds.badgeImage;
                                    } else {
                                        id = ViewResourceIds.statusImage;
                                        ImageView statusImage = ViewBindings.findChildViewById(view, id);
                                        if (statusImage == null) {
                                            id = ViewResourceIds.statusImage;
                                        } else {
                                            id = ViewResourceIds.detailText;
                                            TextView detailText = ViewBindings.findChildViewById(view, id);
                                            if (detailText == null) {
                                                id = ViewResourceIds.detailText;
                                            } else {
                                                id = ViewResourceIds.ratingText;
                                                TextView ratingText = ViewBindings.findChildViewById(view, id);
                                                if (ratingText == null) {
                                                    id = ViewResourceIds.ratingText;
                                                } else {
                                                    id = ViewResourceIds.countText;
                                                    TextView countText = ViewBindings.findChildViewById(view, id);
                                                    if (countText == null) {
                                                        id = ViewResourceIds.countText;
                                                    } else {
                                                        id = ViewResourceIds.dateText;
                                                        TextView dateText = ViewBindings.findChildViewById(view, id);
                                                        if (dateText == null) {
                                                            id = ViewResourceIds.dateText;
                                                        } else {
                                                            id = ViewResourceIds.footerText;
                                                            TextView footerText = ViewBindings.findChildViewById(view, id);
                                                            // Only the last lookup returns directly; reaching
                                                            // here means the other thirteen children were found.
                                                            if (footerText != null) {
                                                                // Arguments follow the constructor's parameter
                                                                // order, not the lookup order above.
                                                                return new FavoriteCardBinding(
                                                                        (CardView) view,
                                                                        badgeImage,
                                                                        countText,
                                                                        dateText,
                                                                        detailText,
                                                                        footerText,
                                                                        favoriteButton,
                                                                        oldPriceText,
                                                                        priceText,
                                                                        ratingText,
                                                                        statusImage,
                                                                        subtitleText,
                                                                        tagsLayout,
                                                                        titleText,
                                                                        thumbnail);
                                                            }

                                                            // Falls through to the throw with footerText's id
                                                            // when only the footer is absent.
                                                            id = ViewResourceIds.footerText;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of whichever id failed; getResourceName itself
        // throws if the id is unknown to the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Creates the card view and binds it; attachToParent decides whether it is also added to
     * parent.
     */
    public static FavoriteCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the card itself rather than
        // parent, which bind needs for its CardView cast; parent is still passed so its layout
        // params apply.
        View view = inflater.inflate(ExtraResourceIds.favoriteCard, parent, false);
        if (attachToParent) {
            // Adding the view here keeps the return value the card; with attachToParent true, a
            // null parent fails at this call.
            parent.addView(view);
        }
        // bind runs after the add, so when attachToParent is true and a child is missing, the view
        // is already in parent when the exception is thrown.
        return bind(view);
    }

    /**
     * Returns the root stored at construction, typed as CardView rather than View.
     */
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
