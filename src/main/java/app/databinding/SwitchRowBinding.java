/*
 * Binds a row of a label, a SwitchCompat toggle and a status text by inflating the layout into a
 * given parent and then looking each up by id beneath that parent, which becomes the binding's
 * root. The first view that is missing stops bind with a NullPointerException naming its id.
 */
package app.databinding;

import cart.LayoutIds;
import cart.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView statusView;

  private SwitchRowBinding(@NonNull View rootView, @NonNull TextView labelView,
      @NonNull SwitchCompat switchView, @NonNull TextView statusView) {
    this.rootView = rootView;
    this.labelView = labelView;
    this.switchView = switchView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with a NullPointerException whose message is "parent", since
    // the annotation is not checked at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(LayoutIds.switchRow, parent);
    return SwitchRowBinding.bind(parent);
  }

  @NonNull
  public static SwitchRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.switchLabel;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ViewIds.switchToggle;
      // A view with this id that is not a SwitchCompat fails with ClassCastException at this
      // assignment.
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = ViewIds.mainText;
      // The status text is looked up under the shared mainText id.
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new SwitchRowBinding(rootView, labelView, switchView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
