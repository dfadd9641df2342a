/*
 * Binds five required AvatarView children of view_multiply_avatar_layout. As with a merge-style
 * layout, inflate adds the layout's views to a caller-supplied parent and then binds that parent,
 * so getRoot returns the container the caller passed in. bind resolves the avatars in field order
 * and throws on the first one it cannot find.
 */
package com.ixbevex.chat.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.ui.R;
import com.ixbevex.chat.ui.view.AvatarView;

import java.util.Objects;

public final class ViewMultiplyAvatarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * All five AvatarView fields are non-null once bind returns. No partially filled binding is ever
   * built.
   */
  @NonNull
  public final AvatarView beAvatarView;

  @NonNull
  public final AvatarView bsAvatarView;

  @NonNull
  public final AvatarView fullAvatarView;

  @NonNull
  public final AvatarView tcAvatarView;

  @NonNull
  public final AvatarView tsAvatarView;

  private ViewMultiplyAvatarLayoutBinding(@NonNull View rootView,
      @NonNull AvatarView beAvatarView, @NonNull AvatarView bsAvatarView,
      @NonNull AvatarView fullAvatarView, @NonNull AvatarView tcAvatarView,
      @NonNull AvatarView tsAvatarView) {
    this.rootView = rootView;
    this.beAvatarView = beAvatarView;
    this.bsAvatarView = bsAvatarView;
    this.fullAvatarView = fullAvatarView;
    this.tcAvatarView = tcAvatarView;
    this.tsAvatarView = tsAvatarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiplyAvatarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation takes place.
    Objects.requireNonNull(parent, "parent");
    // The inflated views are attached to parent at once, so calling this twice with the same
    // parent adds a second set of children.
    inflater.inflate(R.layout.view_multiply_avatar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMultiplyAvatarLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.beAvatarView;
      // findChildViewById looks only beneath rootView, so the container passed from inflate is
      // searched and the container itself is not matched.
      AvatarView beAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (beAvatarView == null) {
        break missingId;
      }

      id = R.id.bsAvatarView;
      AvatarView bsAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (bsAvatarView == null) {
        break missingId;
      }

      id = R.id.fullAvatarView;
      AvatarView fullAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (fullAvatarView == null) {
        break missingId;
      }

      id = R.id.tcAvatarView;
      AvatarView tcAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (tcAvatarView == null) {
        break missingId;
      }

      id = R.id.tsAvatarView;
      AvatarView tsAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (tsAvatarView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. rootView is kept as a plain View with no
      // cast.
      return new ViewMultiplyAvatarLayoutBinding(rootView, beAvatarView, bsAvatarView,
          fullAvatarView, tcAvatarView, tsAvatarView);
    }
    // id holds the id that failed. For example, if beAvatarView, bsAvatarView and fullAvatarView
    // resolve but tcAvatarView does not, the message names tcAvatarView and tsAvatarView is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
