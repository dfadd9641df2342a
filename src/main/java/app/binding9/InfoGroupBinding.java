/*
 * Binds an info block with a ConstraintLayout root: a title, a constraint Group and four text
 * views. bind resolves the six children in declaration order and returns them as final fields, or
 * throws on the first missing one. inflate creates the layout detached, adds it to parent only
 * when asked, and binds the result.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.resources4.ColorIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoGroupBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView titleText;

  /**
   * The Group is found by ID like the other children. bind does not check or change which views it
   * references.
   */
  public final Group detailsGroup;

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  private InfoGroupBinding(ConstraintLayout root, TextView titleText, Group detailsGroup,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
    this.root = root;
    this.titleText = titleText;
    this.detailsGroup = detailsGroup;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static InfoGroupBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The title is looked up first. If it is missing, none of the later IDs are searched, and
      // the error names ViewIds.infoTitleText even if others are absent too.
      id = ViewIds.infoTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.infoDetailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = ViewIds.infoFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ViewIds.infoSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ViewIds.infoThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ViewIds.infoFourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found. A root of
      // another type passes the lookups and then fails here with ClassCastException.
      return new InfoGroupBinding((ConstraintLayout) rootView, titleText, detailsGroup, firstText,
          secondText, thirdText, fourthText);
    }
    // id still holds the value set just before the failing lookup. For example, a missing
    // infoThirdText yields a message with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static InfoGroupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the layout root itself, which bind needs. Adding it to parent
    // happens only when attachToParent is true.
    View root = inflater.inflate(ColorIds.infoGroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
