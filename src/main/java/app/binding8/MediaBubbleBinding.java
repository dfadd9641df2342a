/*
 * Binds a media bubble row: inflate builds the StringIds.mediaBubble layout, and bind resolves
 * nine children by id, plus the root itself, which doubles as overlayLayout. Several fields use
 * ids whose names differ from the field. badgeImage comes from messageImage, circularProgress from
 * progressBar, nameText from headerText and timeText from footerText. A change to one of those ids
 * in the layout must therefore be matched at its lookup line, not at the field.
 */
package app.binding8;

import app.conversation.injection.StringIds;
import app.conversation.injection.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.ui.view.ChatBubbleLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class MediaBubbleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView thumbnailImage;

  public final View dividerView;

  public final ChatBubbleLayout bubbleLayout;

  public final TextView captionText;

  public final ImageView badgeImage;

  public final TextView durationText;

  public final CircularProgressBar circularProgress;

  /**
   * Same object as the root; bind assigns it without an id lookup.
   */
  public final ConstraintLayout overlayLayout;

  public final TextView nameText;

  public final TextView timeText;

  private MediaBubbleBinding(ConstraintLayout rootView, ImageView thumbnailImage, View dividerView,
      ChatBubbleLayout bubbleLayout, TextView captionText, ImageView badgeImage,
      TextView durationText, CircularProgressBar circularProgress, ConstraintLayout overlayLayout,
      TextView nameText, TextView timeText) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.dividerView = dividerView;
    this.bubbleLayout = bubbleLayout;
    this.captionText = captionText;
    this.badgeImage = badgeImage;
    this.durationText = durationText;
    this.circularProgress = circularProgress;
    this.overlayLayout = overlayLayout;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MediaBubbleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps bind working on the row root. The optional addView then
    // attaches it, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(StringIds.mediaBubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MediaBubbleBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks to the throw after this block. id, set just before each lookup,
    // names the missing view.
    missingId: {
      id = ViewIds.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ViewIds.dividerView;
      // Typed as plain View, so a view of any class with this id is accepted.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.bubbleLayout;
      ChatBubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.messageImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      // The progressBar id must hold a CircularProgressBar here, not a platform ProgressBar.
      // Another type throws ClassCastException when assigned.
      CircularProgressBar circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      // The root is cast without touching id, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before the last two lookups run.
      ConstraintLayout overlayLayout = (ConstraintLayout) rootView;

      id = ViewIds.headerText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new MediaBubbleBinding((ConstraintLayout) rootView, thumbnailImage, dividerView,
          bubbleLayout, captionText, badgeImage, durationText, circularProgress, overlayLayout,
          nameText, timeText);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to these resources, and
    // that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
