/*
 * Binds the row layout R.layout.dashed_divider_row: dashed dividers above and below a title, an
 * icon and a subtitle, all inside a ConstraintLayout root. inflate builds the root detached, adds
 * it to parent only when asked, and hands it to bind. bind resolves the five children by id from
 * top divider to bottom divider and throws a NullPointerException naming the first absent id.
 * Unlike ButtonCardBinding, the root is only cast to ConstraintLayout once every lookup has
 * succeeded.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.coreui.views.DashedDividerView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class DashedDividerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DashedDividerView topDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final DashedDividerView bottomDivider;

  private DashedDividerRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashedDividerView topDivider, @NonNull TextView titleText, @NonNull ImageView icon,
      @NonNull TextView subtitleText, @NonNull DashedDividerView bottomDivider) {
    this.root = rootView;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DashedDividerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent;
    // the later addView uses them when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dashed_divider_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashedDividerRowBinding bind(@NonNull View rootView) {
    // On a missing view, id is left naming it for the error below.
    int id;
    missingId: {
      id = R.id.topDivider;
      DashedDividerView topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The field is titleText but the id looked up is R.id.title. Renaming either side does
      // not change the other.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // subtitleText is found under the shared id R.id.bodyText, which other bindings here also
      // use for differently named fields.
      id = R.id.bodyText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      DashedDividerView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then throws
      // ClassCastException here, not the missing-id error.
      return new DashedDividerRowBinding((ConstraintLayout) rootView, topDivider, titleText, icon,
          subtitleText, bottomDivider);
    }
    // id still holds whichever lookup failed, e.g. R.id.icon when the icon is absent, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
