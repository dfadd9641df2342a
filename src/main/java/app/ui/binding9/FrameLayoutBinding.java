/*
 * Binds the frame_item layout to a FrameLayout, an icon and two text views. inflate places the
 * layout's views in the given parent and binds that parent. bind searches for the four views in a
 * fixed order and throws when the first one is not found.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class FrameLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A FrameLayout found below the root. It is distinct from the root unless bind is called with a
   * different view.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstText;

  private FrameLayoutBinding(@NonNull View rootView, @NonNull FrameLayout layout,
      @NonNull TextView secondText, @NonNull ImageView icon, @NonNull TextView firstText) {
    this.rootView = rootView;
    this.layout = layout;
    this.secondText = secondText;
    this.icon = icon;
    this.firstText = firstText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout resource is frame_item, not a name matching this class. The views are attached to
    // parent so that bind can find them.
    inflater.inflate(R.layout.frame_item, parent);
    return bind(parent);
  }

  @NonNull
  public static FrameLayoutBinding bind(@NonNull View rootView) {
    FrameLayout layout;
    TextView secondText;
    ImageView icon;
    TextView firstText;
    View root = rootView;
    // id keeps the id being searched, so the exception after the chain can report it.
    int id = R.id.frame_item_layout;
    layout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (layout != null) {
      id = R.id.frame_item_second_text;
      secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText != null) {
        id = R.id.frame_item_icon;
        icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
          id = R.id.frame_item_first_text;
          firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (firstText != null) {
            return new FrameLayoutBinding(root, layout, secondText, icon, firstText);
          }
        }
      }
    }
    // id still points at the view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout and the second text exist but the icon does not, the message names
    // frame_item_icon and the first text is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
