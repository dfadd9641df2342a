/*
 * Holds the two buttons of the dual-button layout. bind finds the first and then the second under
 * rootView, throwing a NullPointerException that names whichever id is missing first; inflate
 * attaches the layout to a parent and binds against that parent.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class DualButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * Both arguments are Buttons, so swapping them compiles but exchanges the two references.
   */
  private DualButtonBinding(@NonNull View rootView, @NonNull Button firstButton,
      @NonNull Button secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DualButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dualButtonFirst;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.dualButtonSecond;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      return new DualButtonBinding(rootView, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DualButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is dropped: with a non-null root the views attach to parent, and bind then
    // searches parent, which becomes this binding's root.
    inflater.inflate(R.layout.dual_button_layout, parent);
    return bind(parent);
  }
}
