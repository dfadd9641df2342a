/*
 * Binds the composer layout: inflate creates the view tree from StringIds.composer and passes the
 * inflated root to bind, which looks up ten required children in a fixed order and stores them in
 * public final fields. The root is cast to ConstraintLayout and kept privately for getRoot. If a
 * child is absent, bind stops at the first one missing in that order and throws a
 * NullPointerException with its resource name, so callers never get a binding with null fields.
 */
package app.binding8;

import app.conversation.injection.StringIds;
import app.conversation.injection.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.ui.view.MissingItemsNumberPickerView;
import com.ixbevex.coreui.views.ExpandableTextView;

public final class ComposerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText inputEdit;

  public final TextView timeText;

  public final ConstraintLayout containerLayout;

  public final ImageView avatarImage;

  public final ConstraintLayout replyLayout;

  public final MissingItemsNumberPickerView missingNormeLix;

  public final ExpandableTextView expandableText;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  private ComposerBinding(ConstraintLayout rootView, EditText inputEdit, TextView timeText,
      ConstraintLayout containerLayout, ImageView avatarImage, ConstraintLayout replyLayout,
      MissingItemsNumberPickerView missingNormeLix, ExpandableTextView expandableText,
      ImageView iconImage, TextView titleText, TextView subtitleText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.timeText = timeText;
    this.containerLayout = containerLayout;
    this.avatarImage = avatarImage;
    this.replyLayout = replyLayout;
    this.missingNormeLix = missingNormeLix;
    this.expandableText = expandableText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ComposerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from the parent. The
    // explicit addView then attaches only when asked, and bind works on the returned root either
    // way. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(StringIds.composer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComposerBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each break jumps past the return to the throw after this block, where id names the view that
    // was not found. If several are absent, only the first in lookup order is reported.
    missingId: {
      id = ViewIds.inputEdit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ViewIds.replyLayout;
      ConstraintLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = ViewIds.missingNormeLix;
      // findChildViewById infers its return type from this variable, so a view under this id that
      // is not a MissingItemsNumberPickerView fails with ClassCastException, not with the
      // missing-view error.
      MissingItemsNumberPickerView missingNormeLix = ViewBindings.findChildViewById(rootView, id);
      if (missingNormeLix == null) {
        break missingId;
      }

      id = ViewIds.expandableText;
      ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException only here, after all lookups succeeded.
      return new ComposerBinding((ConstraintLayout) rootView, inputEdit, timeText, containerLayout,
          avatarImage, replyLayout, missingNormeLix, expandableText, iconImage, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
