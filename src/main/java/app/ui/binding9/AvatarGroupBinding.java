/*
 * Binds the avatar_group layout to one object that holds typed, non-null references to its views.
 * inflate adds the layout's views to a caller-supplied parent and passes that parent to bind, so
 * the binding's root is the parent itself. bind looks up sixteen views by id in a fixed order and
 * builds the binding only if every lookup succeeds. The first lookup that fails ends the chain,
 * and its resource name is reported in a NullPointerException.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;

import com.ixbevex.coreui.views.AvatarView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class AvatarGroupBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind. After inflate this is the caller's parent, which may
   * also hold other children.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout helper whose position follows the views it references. bind requires it
   * like every other field, even though it draws nothing.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView primaryText;

  /**
   * group and group2 are ConstraintLayout helpers. Changing the visibility of one applies that
   * visibility to all the views it references, so one call can show or hide several of these
   * fields.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group group2;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final AvatarView secondAvatar;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacer2;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fourthText;

  /**
   * Stores the lookups unchanged. The parameter order is not the order in which bind searches, so
   * the constructor call at the end of bind must be kept in step with this list.
   */
  private AvatarGroupBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull AvatarView avatar, @NonNull TextView amountText, @NonNull ImageView icon,
      @NonNull TextView primaryText, @NonNull Group group, @NonNull Group group2,
      @NonNull TextView secondaryText, @NonNull AvatarView secondAvatar,
      @NonNull ImageView secondIcon, @NonNull Space spacer, @NonNull Space spacer2,
      @NonNull TextView thirdText, @NonNull TextView titleText, @NonNull View divider,
      @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.avatar = avatar;
    this.amountText = amountText;
    this.icon = icon;
    this.primaryText = primaryText;
    this.group = group;
    this.group2 = group2;
    this.secondaryText = secondaryText;
    this.secondAvatar = secondAvatar;
    this.secondIcon = secondIcon;
    this.spacer = spacer;
    this.spacer2 = spacer2;
    this.thirdText = thirdText;
    this.titleText = titleText;
    this.divider = divider;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here by name rather than
    // failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. bind(parent) depends on this,
    // because it only finds views below parent.
    inflater.inflate(R.layout.avatar_group, parent);
    return bind(parent);
  }

  @NonNull
  public static AvatarGroupBinding bind(@NonNull View rootView) {
    Barrier barrier;
    AvatarView avatar;
    TextView amountText;
    ImageView icon;
    TextView primaryText;
    Group group;
    Group group2;
    TextView secondaryText;
    AvatarView secondAvatar;
    ImageView secondIcon;
    Space spacer;
    Space spacer2;
    TextView thirdText;
    TextView titleText;
    View divider;
    TextView fourthText;
    View root = rootView;
    // id always holds the last id tried, because each step reassigns it before searching. When a
    // lookup fails, the code after the chain can then name that view.
    int id = R.id.avatar_group_amount_text;
    // Each cast assumes the layout declares a view of the matching type. A view of another type
    // under this id throws ClassCastException instead of the missing-view error.
    amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (amountText != null) {
      id = R.id.avatar_group_avatar;
      avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar != null) {
        id = R.id.avatar_group_spacer;
        spacer = (Space) ViewBindings.findChildViewById(rootView, id);
        if (spacer != null) {
          id = R.id.avatar_group_group;
          group = (Group) ViewBindings.findChildViewById(rootView, id);
          if (group != null) {
            id = R.id.avatar_group_icon;
            icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
              id = R.id.avatar_group_primary_text;
              primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (primaryText != null) {
                id = R.id.avatar_group_secondary_text;
                secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (secondaryText != null) {
                  id = R.id.avatar_group_divider;
                  divider = ViewBindings.findChildViewById(rootView, id);
                  if (divider != null) {
                    id = R.id.avatar_group_third_text;
                    thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (thirdText != null) {
                      id = R.id.avatar_group_second_avatar;
                      secondAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
                      if (secondAvatar != null) {
                        id = R.id.avatar_group_barrier;
                        barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                        if (barrier != null) {
                          id = R.id.avatar_group_spacer_2;
                          spacer2 = (Space) ViewBindings.findChildViewById(rootView, id);
                          if (spacer2 != null) {
                            id = R.id.avatar_group_group_2;
                            group2 = (Group) ViewBindings.findChildViewById(rootView, id);
                            if (group2 != null) {
                              id = R.id.avatar_group_second_icon;
                              secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                              if (secondIcon != null) {
                                id = R.id.avatar_group_title_text;
                                titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                  id = R.id.avatar_group_fourth_text;
                                  fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                  if (fourthText != null) {
                                    return new AvatarGroupBinding(root, barrier, avatar, amountText, icon, primaryText, group, group2, secondaryText, secondAvatar, secondIcon, spacer, spacer2, thirdText, titleText, divider, fourthText);
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still points at the view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if amount text and avatar are found but the spacer is not, id is still
    // R.id.avatar_group_spacer, and that id's full resource name ends the message. Only the first
    // missing view in search order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
