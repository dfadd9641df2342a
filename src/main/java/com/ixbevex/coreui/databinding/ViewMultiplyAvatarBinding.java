/*
 * Holds five avatar views from one layout and exposes them as typed fields. inflate adds the
 * layout's views to a required parent and binds that parent, so getRoot returns the caller's
 * container rather than a new view. bind resolves the five ids one after another and stops at the
 * first absent one, throwing an exception built from that id's resource name. A partial binding is
 * never returned.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;
import com.ixbevex.coreui.views.AvatarView;

import java.util.Objects;

public final class ViewMultiplyAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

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

  /**
   * Private: instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private ViewMultiplyAvatarBinding(@NonNull View rootView, @NonNull AvatarView beAvatarView,
      @NonNull AvatarView bsAvatarView, @NonNull AvatarView fullAvatarView,
      @NonNull AvatarView tcAvatarView, @NonNull AvatarView tsAvatarView) {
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

  /**
   * The layout is inflated directly into parent, which must be non-null; the requireNonNull call
   * turns a null parent into an exception labelled "parent".
   */
  @NonNull
  public static ViewMultiplyAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_multiply_avatar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMultiplyAvatarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order listed, and id always holds the one just tried, so the
    // exception below reports the first missing view in this order.
    missingId: {
      id = R.id.beAvatarView;
      // findChildViewById is generic, so if a view of another class carries this id, the
      // assignment throws ClassCastException rather than returning null.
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

      return new ViewMultiplyAvatarBinding((View) rootView, beAvatarView, bsAvatarView,
          fullAvatarView, tcAvatarView, tsAvatarView);
    }
    // The resource name is looked up only after a failure, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
