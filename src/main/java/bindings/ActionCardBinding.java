/*
 * Binds an action card's button, icon and two texts to fields, with a ConstraintLayout root
 * returned by getRoot. bind looks up the four children in a fixed order and constructs the binding
 * only when all of them are found. Otherwise it throws NullPointerException naming the first
 * missing id.
 */
package bindings;

import checkout.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionCardBinding implements androidx.viewbinding.ViewBinding {
  public final Button actionButton;

  public final ImageView iconImage;

  private final ConstraintLayout rootView;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView titleText;

  private ActionCardBinding(ConstraintLayout rootView, Button actionButton,
      ImageView iconImage, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActionCardBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out of this block past the return. Because id is set before each
    // lookup, it still holds the failed id. Example: the button and icon are found but actionTitle
    // is missing, so the message names the resource for ViewIds.actionTitle.
    missingId: {
      id = ViewIds.actionButton;
      Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.actionIcon;
      ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.actionTitle;
      AppCompatTextView titleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.actionSubtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ActionCardBinding((ConstraintLayout) rootView, actionButton, iconImage, titleText,
          subtitleText);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
