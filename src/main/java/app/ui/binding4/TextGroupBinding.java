/*
 * Binds the textGroup ConstraintLayout layout to four TextViews and one ConstraintLayout Group.
 * inflate creates the view without attaching it, attaches it only on request, and passes it to
 * bind. bind finds each required child under the root in a fixed order and throws
 * NullPointerException naming the first id absent. The root itself is exposed through getRoot,
 * cast from the view given to bind.
 */
package app.ui.binding4;

import addresspicker.AddressInfoLayouts;
import addresspicker.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the ConstraintLayout layout AddressInfoLayouts.textGroup.
 *
 * <ul>
 *   <li>title: ResourceIds.groupTitle
 *   <li>subtitle: ResourceIds.title
 *   <li>group: ResourceIds.group
 *   <li>valueText: ResourceIds.value
 *   <li>captionText: ResourceIds.caption
 * </ul>
 */
public final class TextGroupBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView title;

  /**
   * Bound from ResourceIds.title, while the field named title comes from ResourceIds.groupTitle.
   */
  public final TextView subtitle;

  /**
   * A Group is a ConstraintLayout helper view; it is found and required by id like any other
   * child.
   */
  public final Group group;

  public final TextView valueText;

  public final TextView captionText;

  private TextGroupBinding(ConstraintLayout root, TextView title, TextView subtitle, Group group,
      TextView valueText, TextView captionText) {

    this.root = root;

    this.title = title;

    this.subtitle = subtitle;

    this.group = group;

    this.valueText = valueText;

    this.captionText = captionText;

  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TextGroupBinding bind(View view) {

    // Holds the id of the current lookup so the failure message names the view that was missing.
    int id;

              TextView title = ViewBindings.findChildViewById(view, id = ResourceIds.groupTitle);
              if (title == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(
                    view
                    .getResources().getResourceName(id)
                ));
              }

    TextView subtitle = ViewBindings.findChildViewById(view, id = ResourceIds.title);
    if (subtitle == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    // findChildViewById is generic, so the result is assigned to Group without an explicit cast; a
    // view of another type at this id fails at runtime with ClassCastException.
    Group group = ViewBindings.findChildViewById(view, id = ResourceIds.group);
    if (group == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    TextView valueText = ViewBindings.findChildViewById(view, id = ResourceIds.value);
    if (valueText == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    TextView captionText = ViewBindings.findChildViewById(view, id = ResourceIds.caption);
    if (captionText == null) {
      throw new NullPointerException(
              "Missing required view with ID: "
                      .concat(view.getResources().getResourceName(id)));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups have
    // passed.
    return
            new TextGroupBinding((ConstraintLayout) view,title,subtitle,
                group,valueText,captionText);
  }

  public static TextGroupBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {

    // attachToRoot false makes inflate return the new view rather than parent, which is what bind
    // must receive.
    View layoutView = layoutInflater.inflate(AddressInfoLayouts.textGroup, parent, false);

        if (attachToParent) {
      parent.addView(layoutView);
    }

    return TextGroupBinding.bind(layoutView);
  }
}
