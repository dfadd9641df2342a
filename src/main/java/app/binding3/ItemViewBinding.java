/*
 * Holds direct references to four child views of a ConstraintLayout-rooted item layout, so callers
 * skip repeated lookups. The static bind finds each child by id in a fixed order and passes all
 * four to the private constructor, which is the only way an instance is made. getRoot returns the
 * same root that was bound.
 */
package app.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.refs.Ids;

public final class ItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  private ItemViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView photoView,
      @NonNull TextView captionView, @NonNull ImageView iconView, @NonNull TextView labelView) {
    this.root = root;
    this.photoView = photoView;
    this.captionView = captionView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error lines below, while id
    // keeps the last id tried.
    missingId: {
      id = Ids.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = Ids.captionView;
      TextView captionView = ViewBindings.findChildViewById(rootView, id);
      if (captionView == null) {
        break missingId;
      }

      id = Ids.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = Ids.labelView;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // four children were found.
      return new ItemViewBinding((ConstraintLayout) rootView, photoView, captionView, iconView,
          labelView);
    }
    // Only the first missing view is reported: if captionView and labelView are both absent, the
    // lookups stop at captionView and the message names its resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
