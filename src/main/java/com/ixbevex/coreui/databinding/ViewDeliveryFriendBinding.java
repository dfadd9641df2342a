/*
 * Holds typed references to an AvatarView and the friend-name and title text views of the
 * view_delivery_friend layout. inflate attaches the layout's views into a required parent and
 * passes that parent to bind, making it the root. bind looks up the avatar, then the friend name,
 * then the title, and throws naming the first id it cannot find.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;
import com.ixbevex.coreui.views.AvatarView;

import java.util.Objects;

public final class ViewDeliveryFriendBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final TextView friendNameTextView;

  @NonNull
  public final TextView titleTextView;

  private ViewDeliveryFriendBinding(@NonNull View rootView, @NonNull AvatarView avatarView,
      @NonNull TextView friendNameTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.friendNameTextView = friendNameTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the parent the layout was inflated into, not a view created by the inflater.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null because the layout's views are added directly to it; a null parent
   * is rejected with the message "parent" before inflating.
   */
  @NonNull
  public static ViewDeliveryFriendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_delivery_friend, parent);
    return ViewDeliveryFriendBinding.bind(parent);
  }

  @NonNull
  public static ViewDeliveryFriendBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // With the avatar present but friendNameTextView missing, id is left at
    // R.id.friendNameTextView and the title lookup is skipped.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.friendNameTextView;
      TextView friendNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendNameTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewDeliveryFriendBinding(rootView, avatarView, friendNameTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
