/*
 * Binds the avatar_title layout to seven typed fields: an avatar, an icon, title and subtitle
 * texts, and three detail texts. inflate attaches the layout to a parent and binds that parent, so
 * the parent becomes the root. bind looks up the avatar and icon first, then the detail, subtitle
 * and title texts, and throws on the first one that is absent.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixbevex.coreui.views.AvatarView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class AvatarTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView detailOne;

  @NonNull
  public final TextView detailThree;

  @NonNull
  public final TextView detailTwo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters run detailOne, detailThree, detailTwo, matching the field order rather than
   * numeric order. Swapping two arguments in the call from bind would compile but bind the wrong
   * TextViews.
   */
  private AvatarTitleBinding(@NonNull View rootView, @NonNull AvatarView avatar,
      @NonNull TextView detailOne, @NonNull TextView detailThree, @NonNull TextView detailTwo,
      @NonNull ImageView icon, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.detailOne = detailOne;
    this.detailThree = detailThree;
    this.detailTwo = detailTwo;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is required, because bind receives parent and searches only its
    // descendants.
    inflater.inflate(R.layout.avatar_title, parent);
    return bind(parent);
  }

  @NonNull
  public static AvatarTitleBinding bind(@NonNull View rootView) {
    AvatarView avatar;
    TextView detailOne;
    TextView detailThree;
    TextView detailTwo;
    ImageView icon;
    TextView subtitleText;
    TextView titleText;
    View root = rootView;
    // The search order differs from the field order, so the order in which views are checked
    // decides which view an error names.
    int id = R.id.avatar_title_avatar;
    avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
    if (avatar != null) {
      id = R.id.avatar_title_icon;
      icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon != null) {
        id = R.id.avatar_title_detail_one;
        detailOne = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (detailOne != null) {
          id = R.id.avatar_title_detail_three;
          detailThree = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (detailThree != null) {
            id = R.id.avatar_title_detail_two;
            detailTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailTwo != null) {
              id = R.id.avatar_title_subtitle_text;
              subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (subtitleText != null) {
                id = R.id.avatar_title_title_text;
                titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                  return new AvatarTitleBinding(root, avatar, detailOne, detailThree, detailTwo, icon, subtitleText, titleText);
                }
              }
            }
          }
        }
      }
    }
    // id still points at the view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with both detailTwo and titleText absent, the message names
    // avatar_title_detail_two, because detail two is searched earlier.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
