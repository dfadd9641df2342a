/*
 * Holds typed references to the icon image view and the time text view of the view_countdown_timer
 * layout. inflate adds the layout's views directly into a required parent and binds against that
 * parent, which becomes the root. bind finds both views by id and throws, naming the first missing
 * id.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

import java.util.Objects;

public final class ViewCountdownTimerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView timeView;

  private ViewCountdownTimerBinding(@NonNull View rootView, @NonNull ImageView iconView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent, failing with the message "parent", because the layout's views are
   * attached straight into it.
   */
  @NonNull
  public static ViewCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_countdown_timer, parent);
    return ViewCountdownTimerBinding.bind(parent);
  }

  @NonNull
  public static ViewCountdownTimerBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // iconView is checked before timeView, so a layout with neither reports iconView in the
    // message.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      return new ViewCountdownTimerBinding(rootView, iconView, timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
