/*
 * Binds a layout with a LinearLayout and a TextView to typed public fields. inflate adds the
 * layout to a required parent and binds against that parent. bind looks up both children by id and
 * throws if either is missing.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class LinearTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView valueText;

  private LinearTextBinding(@NonNull View rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order, container first, and id keeps the last id tried. So a missing text
    // view leaves viewIdContentText in id for the error message.
    missingId: {
      id = R.id.viewIdContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.viewIdContentText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new LinearTextBinding(rootView, contentLayout, valueText);
    }
    // Reached only through a break; the message names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent fails here, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    int id = R.layout.layout_linear_text;
    // The inflated views are attached to parent, so bind and getRoot both work on parent.
    inflater.inflate(id, parent);
    return LinearTextBinding.bind(parent);
  }
}
