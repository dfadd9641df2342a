/*
 * Binds a guest mode layout whose root is a LinearLayout. It finds the two required children, a
 * GuestModeView and a Toolbar, and exposes them as final fields. The constructor is private, so
 * bind() is the only way to get an instance.
 */
package app.ui.binding3;

import app.faq.ColorIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.guestmode.ui.GuestModeView;

public final class GuestModeLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final GuestModeView guestModeView;

  public final Toolbar toolbar;

  private GuestModeLayoutBinding(LinearLayout rootView,
      GuestModeView guestModeView, Toolbar toolbar) {
    this.rootView = rootView;
    this.guestModeView = guestModeView;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static GuestModeLayoutBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = ColorIds.guestModeView;
      GuestModeView guestModeView = ViewBindings.findChildViewById(rootView, id);
      if (guestModeView == null) {
        break missingId;
      }

      id = ColorIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException, which can happen
      // only after both children were found.
      return new GuestModeLayoutBinding((LinearLayout) rootView, guestModeView, toolbar);
    }
    // Lookups run in order, so when both views are missing the message names the guestModeView id,
    // the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
