/*
 * Binds the textGuideline ConstraintLayout layout to its title TextView and a Guideline. inflate
 * creates the view detached, adds it to parent only when asked, and hands it to bind, which checks
 * the title first and then the guideline, failing with NullPointerException on the first missing
 * id.
 */
package app.ui.binding4;

import addresspicker.AddressInfoLayouts;
import addresspicker.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the ConstraintLayout layout AddressInfoLayouts.textGuideline.
 *
 * <ul>
 *   <li>guideline: ResourceIds.guideline
 *   <li>title: ResourceIds.title
 * </ul>
 */
public final class TextGuidelineBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView title;

  /**
   * A Guideline is a view in the hierarchy, so it is looked up and required the same way as the
   * title.
   */
  public final Guideline guideline;

  private TextGuidelineBinding(ConstraintLayout root, TextView title, Guideline guideline) {

    this.root = root;

    this.title = title;

    this.guideline = guideline;

  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TextGuidelineBinding bind(View view) {

    // Set by each lookup so the thrown message names the id that was not found.
    int id;

              TextView title = ViewBindings.findChildViewById(view, id = ResourceIds.title);
              if (title == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                    view
                    .getResources().getResourceName(id)
                ));
              }

    Guideline guideline = ViewBindings.findChildViewById(view, id = ResourceIds.guideline);
    if (guideline == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    return
            new TextGuidelineBinding((ConstraintLayout) view,title,guideline);
  }

  public static TextGuidelineBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {

    // Passing parent with attachToRoot false gives the view parent-based layout params without
    // attaching it; parent must be non-null if attachToParent is true.
    View layoutView = layoutInflater.inflate(AddressInfoLayouts.textGuideline, parent, false);

        if (attachToParent) {
      parent.addView(layoutView);
    }

    return TextGuidelineBinding.bind(layoutView);
  }
}
