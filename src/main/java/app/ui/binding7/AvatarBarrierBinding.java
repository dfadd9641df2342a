/*
 * Collects typed references to the five child views of the avatar-barrier layout. bind looks each
 * id up under rootView in a fixed order and builds an instance only when all five are found; the
 * first missing id ends the search with a NullPointerException that names it. inflate adds the
 * layout to the given parent and then binds against that parent, which serves as the root.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.AvatarView;


public final class AvatarBarrierBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AvatarView badgeAvatar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional and two pairs share a type (avatar and badgeAvatar, title and
   * subtitle), so swapping one still compiles but binds the wrong view.
   */
  private AvatarBarrierBinding(@NonNull View rootView, @NonNull AvatarView avatar,
      @NonNull TextView title, @NonNull AvatarView badgeAvatar, @NonNull Barrier barrier,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.title = title;
    this.badgeAvatar = badgeAvatar;
    this.barrier = barrier;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarBarrierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.avatarBarrierAvatar;
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBarrierTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.avatarBarrierBadgeAvatar;
      AvatarView badgeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (badgeAvatar == null) {
        break missingId;
      }

      id = R.id.avatarBarrierBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.avatarBarrierSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new AvatarBarrierBinding(rootView, avatar, title, badgeAvatar, barrier, subtitle);
    }
    // Only reached through a break, so id holds the view that was missing: if badgeAvatar is
    // absent, the message ends with the resource name of R.id.avatarBarrierBadgeAvatar, and the
    // barrier and subtitle lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AvatarBarrierBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.avatar_barrier_layout, parent);
    return bind(parent);
  }
}
