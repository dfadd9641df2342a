/*
 * Binds the radioRow merge layout: inflate puts its children into a required parent and then binds
 * that parent, so the parent doubles as the root. bind finds an icon, a radio button, a title and
 * a subtitle under the given view, in that order, and fails with NullPointerException naming the
 * first id not found.
 */
package app.ui.binding4;

import addresspicker.AddressInfoLayouts;
import addresspicker.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the merge layout AddressInfoLayouts.radioRow.
 *
 * <ul>
 *   <li>icon: ResourceIds.rowIcon
 *   <li>radioButton: ResourceIds.radioButton
 *   <li>subtitleText: ResourceIds.radioSubtitle
 *   <li>titleText: ResourceIds.radioTitle
 * </ul>
 */
public final class RadioRowBinding implements ViewBinding {
  /**
   * Plain View because merge content has no root element of its own; set to the view given to
   * bind.
   */
  private final View root;

  public final ImageView icon;

  public final RadioButton radioButton;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Takes titleText before subtitleText, matching the lookup order in bind rather than the field
   * order.
   */
  private RadioRowBinding(View root, ImageView icon, RadioButton radioButton, TextView titleText,
      TextView subtitleText) {

    this.root = root;

    this.icon = icon;

    this.radioButton = radioButton;

    this.subtitleText = subtitleText;

    this.titleText = titleText;

  }

  @Override
  public View getRoot() {
    return root;
  }

  public static RadioRowBinding bind(View view) {

    // Reassigned before every lookup so the error path reads the id that just came back null.
    int id;

              ImageView icon = ViewBindings.findChildViewById(view, id = ResourceIds.rowIcon);
              if (icon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                    view
                    .getResources().getResourceName(id)
                ));
              }

    RadioButton radioButton = ViewBindings.findChildViewById(view, id = ResourceIds.radioButton);
    if (radioButton == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    TextView titleText = ViewBindings.findChildViewById(view, id = ResourceIds.radioTitle);
    if (titleText == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    TextView subtitleText = ViewBindings.findChildViewById(view, id = ResourceIds.radioSubtitle);
    if (subtitleText == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    return
            new RadioRowBinding((View) view,icon,radioButton,titleText,subtitleText);
  }

  @SuppressWarnings("ConstantConditions")
  public static RadioRowBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        // Checked here because merge content must be inflated into an existing parent.
        if (parent == null) {
          throw new NullPointerException("parent");
        }

    // Because parent is non-null, this overload attaches the children to it; the return value is
    // unused since bind works on parent.
    layoutInflater.inflate(AddressInfoLayouts.radioRow, parent);

    // Lookups walk all of parent's children in order, so ids already present from earlier content
    // can match first.
    return RadioRowBinding.bind(parent);
  }
}
