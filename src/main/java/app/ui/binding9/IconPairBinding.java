/*
 * Binds the icon_pair layout, whose views form three icon/text pairs labelled one, two and three,
 * to typed fields. inflate attaches the layout to a parent and binds that parent, making it the
 * root. bind fetches each pair's icon and text together, in the order one, three, two. It creates
 * the binding only if all six views exist.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class IconPairBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Each icon field goes with the text field of the same number. Both are required, so the binding
   * never holds half a pair.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView textTwo;

  private IconPairBinding(@NonNull View rootView, @NonNull ImageView iconOne,
      @NonNull TextView textOne, @NonNull ImageView iconThree, @NonNull TextView textThree,
      @NonNull ImageView iconTwo, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.textOne = textOne;
    this.iconThree = iconThree;
    this.textThree = textThree;
    this.iconTwo = iconTwo;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconPairBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent is what lets bind(parent) find the pair views below it.
    inflater.inflate(R.layout.icon_pair, parent);
    return bind(parent);
  }

  @NonNull
  public static IconPairBinding bind(@NonNull View rootView) {
    ImageView iconOne;
    TextView textOne;
    ImageView iconThree;
    TextView textThree;
    ImageView iconTwo;
    TextView textTwo;
    View root = rootView;
    int id = R.id.icon_pair_icon_one;
    iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (iconOne != null) {
      id = R.id.icon_pair_text_one;
      textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textOne != null) {
        // Pair three is checked before pair two, so a layout missing views from both pairs reports
        // a view from pair three.
        id = R.id.icon_pair_icon_three;
        iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconThree != null) {
          id = R.id.icon_pair_text_three;
          textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (textThree != null) {
            id = R.id.icon_pair_icon_two;
            iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconTwo != null) {
              id = R.id.icon_pair_text_two;
              textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (textTwo != null) {
                // Reached only when every lookup in the chain has returned a view.
                return new IconPairBinding(root, iconOne, textOne, iconThree, textThree, iconTwo, textTwo);
              }
            }
          }
        }
      }
    }
    // id still points at the view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if iconOne is found but textOne is not, id still holds icon_pair_text_one, and that
    // name appears in the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
