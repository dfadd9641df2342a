/*
 * Binds the content_panel_with_footer layout: a LinearLayout root holding a title, an action
 * Button, a body LinearLayout, a thumbnail header and a footer TextView. inflate and bind follow
 * the same flow as the plain content panel, with one more required child.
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

public final class ContentPanelWithFooterBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final TextView titleView;

  public final Button actionButton;

  public final LinearLayout bodyContainer;

  public final ThumbnailItemBinding headerBinding;

  public final TextView footerLabel;

  private ContentPanelWithFooterBinding(LinearLayout rootLayout, TextView titleView,
      Button actionButton, LinearLayout bodyContainer, ThumbnailItemBinding headerBinding,
      TextView footerLabel) {
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.bodyContainer = bodyContainer;
    this.headerBinding = headerBinding;
    this.footerLabel = footerLabel;
  }

  /**
   * Checks children in the order titleView, actionButton, bodyContainer, header, bottomAction. For
   * example, a layout missing only the footer ends with id set to R.id.bottomAction, and the
   * exception names that ID.
   */
  public static ContentPanelWithFooterBinding bind(View view) {
    int id = R.id.titleView;
    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
    if (titleView != null) {
      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(view, id);
      if (actionButton != null) {
        id = R.id.bodyContainer;
        LinearLayout bodyContainer =
            (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (bodyContainer != null) {
          id = R.id.header;
          View header = ViewBindings.findChildViewById(view, id);
          if (header != null) {
            ThumbnailItemBinding headerBinding = ThumbnailItemBinding.bind(header);
            id = R.id.bottomAction;
            // The view with ID bottomAction is taken here as a TextView footer, so any TextView
            // subclass satisfies the cast.
            TextView footerLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (footerLabel != null) {
              return new ContentPanelWithFooterBinding((LinearLayout) view, titleView,
                  actionButton, bodyContainer, headerBinding, footerLabel);
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ContentPanelWithFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    int root = R.layout.content_panel_with_footer;
    // Inflating without attaching keeps root1 as the panel itself; addView attaches it only when
    // asked, and a null parent with attachToRoot true throws NullPointerException.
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
