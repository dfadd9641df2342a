/*
 * Binds the textGuidelineIcon ConstraintLayout layout: a title, a Guideline, a subtitle and an
 * icon. bind looks them up under the given view in that order, throws NullPointerException with
 * the resource name of the first one missing, and then casts the view to ConstraintLayout as the
 * root. inflate creates the view without attaching it, attaches it when attachToParent is true,
 * and returns bind's result.
 */
package app.ui.binding4;

import addresspicker.AddressInfoLayouts;
import addresspicker.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the ConstraintLayout layout AddressInfoLayouts.textGuidelineIcon.
 *
 * <ul>
 *   <li>guideline: ResourceIds.guideline
 *   <li>icon: ResourceIds.icon
 *   <li>subtitle: ResourceIds.subtitle
 *   <li>title: ResourceIds.title
 * </ul>
 */
public final class TextGuidelineIconBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView title;

  public final Guideline guideline;

  public final ImageView icon;

  public final TextView subtitle;

  /**
   * Takes subtitle before icon, following bind's lookup order, while the fields declare icon
   * first.
   */
  private TextGuidelineIconBinding(ConstraintLayout root, TextView title, Guideline guideline,
      TextView subtitle, ImageView icon) {

    this.root = root;

    this.title = title;

    this.guideline = guideline;

    this.icon = icon;

    this.subtitle = subtitle;

  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TextGuidelineIconBinding bind(View view) {

    // Reassigned in each lookup so whichever check fails reports its own id.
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

    TextView subtitle = ViewBindings.findChildViewById(view, id = ResourceIds.subtitle);
    if (subtitle == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    // The icon is checked last, so a layout missing both subtitle and icon reports only the
    // subtitle.
    ImageView icon = ViewBindings.findChildViewById(view, id = ResourceIds.icon);
    if (icon == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    // The cast happens only after all four lookups succeed; a root that is not a ConstraintLayout
    // then throws ClassCastException.
    return
            new TextGuidelineIconBinding((ConstraintLayout) view,title,guideline,
                subtitle,icon);
  }

  public static TextGuidelineIconBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {

    // Inflated detached so the new view, not parent, comes back for bind; attaching with
    // parent.addView needs a non-null parent.
    View layoutView = layoutInflater.inflate(AddressInfoLayouts.textGuidelineIcon, parent, false);

        if (attachToParent) {
      parent.addView(layoutView);
    }

    return TextGuidelineIconBinding.bind(layoutView);
  }
}
