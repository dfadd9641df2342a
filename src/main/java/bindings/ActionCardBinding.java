package bindings;

import checkout.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds a card with four required children on a ConstraintLayout root.
 */
public final class ActionCardBinding implements f3.a_2 {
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

  /**
   * The fields use their own names, while the lookups use the action ids; keep these pairs matched
   * when editing.
   */
  public static ActionCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.actionButton;
      Button actionButton = (Button) f3.b_2.a(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.actionIcon;
      ImageView iconImage = (ImageView) f3.b_2.a(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.actionTitle;
      AppCompatTextView titleText = (AppCompatTextView) f3.b_2.a(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.actionSubtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) f3.b_2.a(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root throws ClassCastException.
      return new ActionCardBinding((ConstraintLayout) rootView, actionButton, iconImage, titleText,
          subtitleText);
    }
    // Only the first missing view is named, since the checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
