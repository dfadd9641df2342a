/*
 * Binds one inflated avatar bubble row: inflate builds the view tree from the
 * StringIds.avatarBubble layout and hands its root to bind, which finds each required child by id
 * and packs them into a holder of final fields. The root must be a ConstraintLayout, and it is
 * exposed both through getRoot and as rowLayout, so the two always point at the same view. A
 * missing child stops binding with a NullPointerException naming that child's resource.
 */
package app.binding8;

import app.conversation.injection.StringIds;
import app.conversation.injection.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.ui.view.AvatarView;
import com.ixbevex.chat.ui.view.ChatBubbleLayout;

public final class AvatarBubbleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button actionButton;

  public final AvatarView avatarView;

  public final ChatBubbleLayout bubbleLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  public final ConstraintLayout rowLayout;

  public final ImageView imageView;

  public final TextView titleText;

  public final ProgressBar progressBar;

  public final TextView subtitleText;

  public final TextView timeText;

  private AvatarBubbleBinding(ConstraintLayout rootView, Button actionButton,
      AvatarView avatarView, ChatBubbleLayout bubbleLayout, ConstraintLayout rowLayout,
      ImageView imageView, TextView titleText, ProgressBar progressBar, TextView subtitleText,
      TextView timeText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatarView = avatarView;
    this.bubbleLayout = bubbleLayout;
    this.rowLayout = rowLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AvatarBubbleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params for the
    // root. Attaching is done separately, so bind always receives the inflated root, never the
    // parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(StringIds.avatarBubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AvatarBubbleBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw
    // below, with id still holding the last id tried. Reaching the return means every view was
    // found.
    missingId: {
      id = ViewIds.actionButton;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than yielding null.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds.bubbleLayout;
      ChatBubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      // The root is reused as the row layout. This step sets no id, so a failed cast here throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout rowLayout = (ConstraintLayout) rootView;

      id = ViewIds.messageImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.bubbleTimeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new AvatarBubbleBinding((ConstraintLayout) rootView, actionButton, avatarView,
          bubbleLayout, rowLayout, imageView, titleText, progressBar, subtitleText, timeText);
    }
    // getResourceName gives the package:type/entry form, which ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
