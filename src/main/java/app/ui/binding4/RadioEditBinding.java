/*
 * Binds the radioEdit merge layout, whose children land directly in a caller-supplied parent
 * rather than under a root of their own. inflate requires that parent, inflates the merge content
 * into it, and then binds the parent itself, so getRoot returns the parent. bind looks up four
 * required children in turn and throws NullPointerException for the first one absent.
 */
package app.ui.binding4;

import addresspicker.AddressInfoLayouts;
import addresspicker.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the merge layout AddressInfoLayouts.radioEdit.
 *
 * <ul>
 *   <li>icon: ResourceIds.editIcon
 *   <li>inputField: ResourceIds.input
 *   <li>radioButton: ResourceIds.editRadioButton
 *   <li>trailingIcon: ResourceIds.rowIcon
 * </ul>
 */
public final class RadioEditBinding implements ViewBinding {
  /**
   * Typed as plain View because merge content has no root element; it holds whatever view bind
   * received.
   */
  private final View root;

  public final ImageView icon;

  public final EditText inputField;

  public final RadioButton radioButton;

  public final ImageView trailingIcon;

  /**
   * Arguments follow the lookup order in bind, not the field order: radioButton comes before
   * inputField.
   */
  private RadioEditBinding(View root, ImageView icon, RadioButton radioButton, EditText inputField,
      ImageView trailingIcon) {

    this.root = root;

    this.icon = icon;

    this.radioButton = radioButton;

    this.inputField = inputField;

    this.trailingIcon = trailingIcon;

  }

  @Override
  public View getRoot() {
    return root;
  }

  public static RadioEditBinding bind(View view) {

    // Each lookup assigns this before searching, so the message in a failing check names that
    // lookup's id.
    int id;

              ImageView icon = ViewBindings.findChildViewById(view, id = ResourceIds.editIcon);
              if (icon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                    view
                    .getResources().getResourceName(id)
                ));
              }

    RadioButton radioButton = ViewBindings.findChildViewById(view, id = ResourceIds.editRadioButton);
    if (radioButton == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    EditText inputField = ViewBindings.findChildViewById(view, id = ResourceIds.input);
    if (inputField == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    ImageView trailingIcon = ViewBindings.findChildViewById(view, id = ResourceIds.rowIcon);
    if (trailingIcon == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    return
            new RadioEditBinding((View) view,icon,radioButton,inputField,trailingIcon);
  }

  @SuppressWarnings("ConstantConditions")
  public static RadioEditBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        // Merge content cannot be inflated without a parent to receive its children, so null is
        // rejected up front.
        if (parent == null) {
          throw new NullPointerException("parent");
        }

    // With a non-null parent, this two-argument overload attaches the inflated children to parent;
    // the returned view is not needed because bind uses parent.
    layoutInflater.inflate(AddressInfoLayouts.radioEdit, parent);

    // The parent's children are searched in order, so a view with a matching id that was already
    // under parent can be found before the newly added one.
    return RadioEditBinding.bind(parent);
  }
}
