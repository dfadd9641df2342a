/*
 * Binds the details layout, whose views are inflated straight into a caller-supplied parent rather
 * than under a root of their own. inflateInto adds the inflated views to parent and then binds
 * parent itself, so getRoot returns that parent and the root is typed as a plain View. bind checks
 * fifteen required children in order, including two constraint barriers, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package app.binding8;

import app.conversation.injection.StringIds;
import app.conversation.injection.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.Objects;

public final class DetailsBinding implements ViewBinding {
  /**
   * Plain View, not a layout type: when created through inflateInto it is the parent the views
   * were added to.
   */
  private final View rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final Button actionButton;

  public final TextView captionText;

  /**
   * Barriers are looked up like any other child, so the layout must give both of them ids or
   * binding fails.
   */
  public final Barrier startBarrier;

  public final Barrier endBarrier;

  public final ImageView leadingIcon;

  public final TextView labelText;

  public final FrameLayout contentFrame;

  public final ShapeableImageView avatarImage;

  public final TextView bodyText;

  public final ImageView badgeIcon;

  public final TextView footerText;

  public final TextView detailText;

  public final TextView hintText;

  private DetailsBinding(View rootView, TextView titleText, TextView subtitleText,
      Button actionButton, TextView captionText, Barrier startBarrier, Barrier endBarrier,
      ImageView leadingIcon, TextView labelText, FrameLayout contentFrame,
      ShapeableImageView avatarImage, TextView bodyText, ImageView badgeIcon, TextView footerText,
      TextView detailText, TextView hintText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.captionText = captionText;
    this.startBarrier = startBarrier;
    this.endBarrier = endBarrier;
    this.leadingIcon = leadingIcon;
    this.labelText = labelText;
    this.contentFrame = contentFrame;
    this.avatarImage = avatarImage;
    this.bodyText = bodyText;
    this.badgeIcon = badgeIcon;
    this.footerText = footerText;
    this.detailText = detailText;
    this.hintText = hintText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DetailsBinding inflateInto(LayoutInflater inflater,
      ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is parent. Without a parent the
    // inflated views would have nowhere to go, and bind would have no root to search.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent because parent is non-null. Its return value is
    // unused since the binding is built on parent directly.
    inflater.inflate(StringIds.details, parent);
    // Searching parent covers the views just added together with any descendants parent already
    // had, so existing children carrying the same ids can also match.
    return bind(parent);
  }

  public static DetailsBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // A break leaves this block with id set to the view that was not found. The code after the
    // block turns that id into a name for the exception.
    missingId: {
      id = ViewIds.detailsTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.detailsSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.detailsActionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.detailsCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.startBarrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = ViewIds.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = ViewIds.leadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ViewIds.detailsLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      // The avatar field is filled from the iconImage id and must be a ShapeableImageView. Another
      // ImageView type there throws ClassCastException on assignment.
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = ViewIds.badgeIcon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ViewIds.detailsFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Unlike the layout-rooted bindings, rootView is passed without a cast, so a parent of any
      // ViewGroup type can serve as the root.
      return new DetailsBinding(rootView, titleText, subtitleText, actionButton, captionText,
          startBarrier, endBarrier, leadingIcon, labelText, contentFrame, avatarImage, bodyText,
          badgeIcon, footerText, detailText, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
