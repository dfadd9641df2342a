/*
 * Binds an image card whose root CardView also appears as the cardView field, alongside an image
 * and two text views. bind casts the root, finds the three children in order and throws naming the
 * first missing one. inflate creates the card detached, optionally adds it to parent, then binds
 * it.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.resources4.ColorIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding implements ViewBinding {
  private final CardView root;

  /**
   * This field holds the same object as root, exposed under its own name.
   */
  public final CardView cardView;

  public final ImageView imageView;

  public final TextView primaryText;

  public final TextView secondaryText;

  private ImageCardBinding(CardView root, CardView cardView, ImageView imageView,
      TextView primaryText, TextView secondaryText) {
    this.root = root;
    this.cardView = cardView;
    this.imageView = imageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static ImageCardBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView fails here with
      // ClassCastException before any child is checked.
      CardView cardView = (CardView) rootView;
      id = ViewIds.imageCardImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.imageCardPrimaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.imageCardSecondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast is repeated only to fill root. cardView and root end up as the same reference.
      return new ImageCardBinding((CardView) rootView, cardView, imageView, primaryText,
          secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is false, parent may be null and the card stays detached until the
    // caller adds it.
    View root = inflater.inflate(ColorIds.imageCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
