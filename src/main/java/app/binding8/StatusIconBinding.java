/*
 * Binds a status row built from StringIds.statusIcon: bind finds the leading and trailing icons, a
 * label, a status icon and a count by id and keeps them in public final fields. A missing view
 * stops binding with a NullPointerException naming it, and the root must be a ConstraintLayout.
 */
package app.binding8;

import app.conversation.injection.StringIds;
import app.conversation.injection.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatusIconBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView leadingIcon;

  public final ImageView trailingIcon;

  public final TextView labelText;

  public final ImageView statusIcon;

  public final TextView countText;

  private StatusIconBinding(ConstraintLayout rootView, ImageView leadingIcon,
      ImageView trailingIcon, TextView labelText, ImageView statusIcon, TextView countText) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.labelText = labelText;
    this.statusIcon = statusIcon;
    this.countText = countText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StatusIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the inflated row rather than parent. addView
    // attaches it afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(StringIds.statusIcon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StatusIconBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Breaking out of this block skips the constructor. The code after it looks up the name of the
    // last id tried.
    missingId: {
      // The leading icon is read from the thumbnailImage id, not from an id of its own name, so
      // the layout must use that id for it.
      id = ViewIds.thumbnailImage;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = ViewIds.trailingIcon;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = ViewIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new StatusIconBinding((ConstraintLayout) rootView, leadingIcon, trailingIcon,
          labelText, statusIcon, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
