/*
 * Gives typed access to the five children of an avatar header: avatar, badge, name text, subtitle
 * text and guideline. bind finds each child under the given view and returns an immutable binding,
 * or throws naming the first child it cannot find. inflate adds the layout to a parent that must
 * not be null and then binds that parent. So the binding's root is the caller's parent, not a
 * newly created view.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.ixbevex.coreui.views.AvatarView;

import app.resources4.ColorIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarHeaderBinding implements ViewBinding {
  /**
   * This is the view the children were searched under. After inflate it is the caller's parent.
   */
  private final View root;

  public final AvatarView avatar;

  public final ImageView badge;

  public final TextView nameText;

  public final TextView subtitleText;

  public final Guideline guideline;

  private AvatarHeaderBinding(View root, AvatarView avatar, ImageView badge, TextView nameText,
      TextView subtitleText, Guideline guideline) {
    this.root = root;
    this.avatar = avatar;
    this.badge = badge;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.guideline = guideline;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static AvatarHeaderBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID just tried. For
    // example, if avatar and badge resolve but nameText is null, id is ViewIds.avatarNameText when
    // the message below is built.
    missingId: {
      id = ViewIds.avatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.avatarBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.avatarNameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.avatarSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.avatarGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new AvatarHeaderBinding(rootView, avatar, badge, nameText, subtitleText, guideline);
    }
    // This line is reached only through a break, so id always identifies the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static AvatarHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null parent, this two-argument inflate attaches the new views to parent and
    // returns parent. That is why bind receives parent and not a separate root.
    inflater.inflate(ColorIds.avatarHeader, parent);
    return bind(parent);
  }
}
