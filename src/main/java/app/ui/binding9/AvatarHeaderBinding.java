/*
 * Binds the avatar_header layout, which has one avatar and four text views, to typed fields.
 * inflate attaches the layout to a parent and then binds that parent, so getRoot returns the
 * parent. bind searches for the five views in turn and constructs the binding only when none is
 * missing.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixbevex.coreui.views.AvatarView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class AvatarHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private AvatarHeaderBinding(@NonNull View rootView, @NonNull AvatarView avatar,
      @NonNull TextView amountText, @NonNull TextView statusText, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.amountText = amountText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the header's views to parent, so the bind call that follows finds them as parent's
    // descendants.
    inflater.inflate(R.layout.avatar_header, parent);
    return bind(parent);
  }

  @NonNull
  public static AvatarHeaderBinding bind(@NonNull View rootView) {
    AvatarView avatar;
    TextView amountText;
    TextView statusText;
    TextView subtitleText;
    TextView titleText;
    View root = rootView;
    // id tracks the view currently being searched for, so the error below names the exact view
    // that failed.
    int id = R.id.avatar_header_avatar;
    avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
    if (avatar != null) {
      id = R.id.avatar_header_amount_text;
      amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText != null) {
        id = R.id.avatar_header_status_text;
        statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (statusText != null) {
          id = R.id.avatar_header_subtitle_text;
          subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (subtitleText != null) {
            id = R.id.avatar_header_title_text;
            titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
              return new AvatarHeaderBinding(root, avatar, amountText, statusText, subtitleText, titleText);
            }
          }
        }
      }
    }
    // id still points at the view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the avatar and amount text exist but the status text does not, the message names
    // avatar_header_status_text. Later views are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
