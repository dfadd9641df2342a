/*
 * Binds the content_panel layout: a LinearLayout root with a title TextView, a body LinearLayout,
 * a header bound as a ThumbnailItemBinding, and a bottom Button. inflate creates the layout and
 * hands it to bind, which resolves each child by ID and builds the binding only when all of them
 * are present.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import more.R;

public final class ContentPanelBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final TextView titleView;

  public final LinearLayout bodyContainer;

  public final ThumbnailItemBinding headerBinding;

  public final Button actionButton;

  private ContentPanelBinding(LinearLayout rootLayout, TextView titleView,
      LinearLayout bodyContainer, ThumbnailItemBinding headerBinding, Button actionButton) {
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.bodyContainer = bodyContainer;
    this.headerBinding = headerBinding;
    this.actionButton = actionButton;
  }

  /**
   * Looks up children in the order titleView, bodyContainer, header, bottomAction. If
   * bodyContainer is missing, id is left at R.id.bodyContainer and the exception names that view.
   * A header lacking thumbnail, title or icon fails inside ThumbnailItemBinding.bind before
   * bottomAction is checked.
   */
  public static ContentPanelBinding bind(View view) {
    int id = R.id.titleView;
    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
    if (titleView != null) {
      id = R.id.bodyContainer;
      LinearLayout bodyContainer =
          (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (bodyContainer != null) {
        id = R.id.header;
        View header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
          ThumbnailItemBinding headerBinding = ThumbnailItemBinding.bind(header);
          id = R.id.bottomAction;
          Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
          if (actionButton != null) {
            // The root cast happens only after every child is found, so a root that is not a
            // LinearLayout but has all the children raises ClassCastException.
            return new ContentPanelBinding((LinearLayout) view, titleView, bodyContainer,
                headerBinding, actionButton);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ContentPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    int root = R.layout.content_panel;
    // Inflating with attachToRoot false and adding the view afterwards keeps root1 as the layout's
    // own root, which bind needs; parent must be non-null when attachToRoot is true.
    View root1 = inflater.inflate(root, parent, false);
    if (attachToRoot) {
      parent.addView(root1);
    }
    return bind(root1);
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }
}
