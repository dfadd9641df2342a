/*
 * Binds a FrameLayout item that wraps one text view. inflate always inflates detached against
 * parent and then optionally adds the root, so bind receives the new root either way.
 */
package app.binding11;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ids.LayoutIds;
import ids.MenuIds;

public final class TextItemBinding implements ViewBinding {
  private final FrameLayout rootLayout;

  public final AppCompatTextView textView;

  private TextItemBinding(FrameLayout rootLayout, AppCompatTextView textView) {
    this.rootLayout = rootLayout;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * One lookup needs no labeled block: if the text view is missing, its resource name goes
   * straight into the exception, and the root is cast only after that check passes.
   */
  public static TextItemBinding bind(View rootView) {
    int id = MenuIds.textView;
    AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TextItemBinding((FrameLayout) rootView, textView);
  }

  public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets it supply layout params. parent may be
    // null only when attachToParent is false, because addView is skipped then.
    View root = inflater.inflate(LayoutIds.textItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
