/*
 * Binds a row layout holding a name text, a divider and a value text, and all three must be
 * present. bind either builds the binding or throws a NullPointerException that names the first
 * view it could not find. inflate adds the layout to a parent container and then binds that parent
 * as the root.
 */
package app.productoptions.databinding;

import app.productoptions.ProductOptionsViewIds;
import app.productoptions.ProductOptionsValueIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IngredientItemBinding implements ViewBinding {
  public final TextView nameText;

  public final View divider;

  public final TextView valueText;

  private final View rootView;

  private IngredientItemBinding(View rootView, TextView nameText, View divider, TextView valueText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.divider = divider;
    this.valueText = valueText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IngredientItemBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break fires, id still holds the view
    // that was not found. For example, if nameText resolves but the divider does not, the message
    // names the resource for ProductOptionsViewIds.ingredientDivider, and valueText is never
    // searched.
    missingId: {
      id = ProductOptionsViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.ingredientDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new IngredientItemBinding(rootView, nameText, divider, valueText);
    }
    // Reached only through a break. The local variable named missingId does not clash with the
    // label, because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static IngredientItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    int id = ProductOptionsValueIds.ingredientItem;
    inflater.inflate(id, parent);

    return bind(parent);
  }
}
