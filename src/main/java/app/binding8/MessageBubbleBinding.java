/*
 * Binds a message bubble row built from StringIds.messageBubble: inflate creates the tree, and
 * bind collects the bubble, image, text, progress, header and footer views, with the root itself
 * serving as contentLayout. Lookups run in a fixed order, and the first missing view ends binding
 * with a NullPointerException naming its resource.
 */
package app.binding8;

import app.conversation.injection.StringIds;
import app.conversation.injection.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.ui.view.ChatBubbleLayout;

public final class MessageBubbleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ChatBubbleLayout bubbleLayout;

  /**
   * Holds the same ConstraintLayout as the root returned by getRoot.
   */
  public final ConstraintLayout contentLayout;

  public final ImageView imageView;

  public final TextView textView;

  public final ProgressBar progressBar;

  public final TextView headerText;

  public final TextView footerText;

  private MessageBubbleBinding(ConstraintLayout rootView, ChatBubbleLayout bubbleLayout,
      ConstraintLayout contentLayout, ImageView imageView, TextView textView,
      ProgressBar progressBar, TextView headerText, TextView footerText) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.progressBar = progressBar;
    this.headerText = headerText;
    this.footerText = footerText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MessageBubbleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching happens below when requested, so bind
    // always gets the inflated root.
    View root = inflater.inflate(StringIds.messageBubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageBubbleBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Leaving this block by break means a lookup failed. The statements after it report id, which
    // still holds the id of that lookup.
    missingId: {
      id = ViewIds.bubbleLayout;
      ChatBubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root of another type throws ClassCastException
      // even when all children exist.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.messageImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.messageText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail once the earlier one passed.
      return new MessageBubbleBinding((ConstraintLayout) rootView, bubbleLayout, contentLayout,
          imageView, textView, progressBar, headerText, footerText);
    }
    // The message gets the package:type/entry form of the missing id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
