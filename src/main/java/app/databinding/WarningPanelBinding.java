/*
 * Binds the warning_panel layout, inflated directly into a caller-given parent, to eleven
 * children: TextViews, a FrameLayout, a Button, a ComposeView and a WarningView. inflate attaches
 * the views and binds parent, so parent is the root. bind resolves the ids in a fixed order. It
 * returns the full binding when all are found and otherwise throws with the first missing id's
 * resource name.
 */
package app.databinding;

import app.cart.component.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.WarningView;

public final class WarningPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView footerText;

  /**
   * A ComposeView child inside a classic view tree. Unlike in ComposeViewBinding, it is found by
   * the id compose_view rather than being the root.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final WarningView warningView;

  private WarningPanelBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull FrameLayout contentFrame, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull Button actionButton,
      @NonNull TextView footerText, @NonNull ComposeView composeView,
      @NonNull TextView captionText, @NonNull WarningView warningView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentFrame = contentFrame;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.composeView = composeView;
    this.captionText = captionText;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Views join parent during this call, so parent must already be the container the children
    // should live in; bind then runs against parent.
    inflater.inflate(R.layout.warning_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static WarningPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // titleText comes from header_text, and firstText through fourthText come from first_line
      // through fourth_line.
      id = R.id.header_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.first_line;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_line;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_line;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // footerText is found by footer_text, unlike the other bindings, where footer feeds a
      // TextView under a different field name.
      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // compose_view is checked ninth; if it and warning_view are both missing, only compose_view
      // is reported.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.warning_view;
      WarningView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // The root is kept as a plain View, so any ancestor holding all eleven children can be
      // bound, including the parent passed to inflate.
      return new WarningPanelBinding(rootView, titleText, contentFrame, firstText, secondText,
          thirdText, fourthText, actionButton, footerText, composeView, captionText, warningView);
    }
    // Only reached through a break, with id holding the failed lookup. The NullPointerException
    // carries the resolved name so the missing layout entry can be located.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
