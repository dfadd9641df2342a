/*
 * Keeps typed references to the icon, barrier, three text views and spacer of the image-barrier
 * layout. bind looks them up under rootView in exactly that order and builds an instance only if
 * all six exist; the first absent id produces a NullPointerException carrying its resource name.
 * inflate attaches the layout to a parent and binds against that parent as the root.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class ImageBarrierBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View spacer;

  /**
   * text1, text2 and text3 share the TextView type and differ only by id, mapping to
   * R.id.imageBarrierText1, R.id.imageBarrierText2 and R.id.imageBarrierText3 respectively.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * The three TextView arguments are positional; passing them out of order compiles and silently
   * renumbers the texts.
   */
  private ImageBarrierBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull Barrier barrier, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull View spacer) {
    this.rootView = rootView;
    this.icon = icon;
    this.barrier = barrier;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBarrierBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageBarrierIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageBarrierBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.imageBarrierText1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.imageBarrierText2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.imageBarrierText3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.imageBarrierSpacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new ImageBarrierBinding(rootView, icon, barrier, text1, text2, text3, spacer);
    }
    // With icon and barrier present but no text1, id is R.id.imageBarrierText1 here and text2,
    // text3 and spacer were never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageBarrierBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.image_barrier_layout, parent);
    return bind(parent);
  }
}
