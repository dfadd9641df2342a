/*
 * Wraps the location_income_message layout and exposes its anchor view, avatar, bubble, error
 * image, map view, plain ProgressBar, and time and user-name texts as typed fields. inflate
 * inflates without attaching, adds the root to the parent only when asked, and passes the root to
 * bind. bind resolves the eight children by id in a fixed order and either builds the binding or
 * throws, naming the first missing id. The root has to be a ConstraintLayout, because bind casts
 * it.
 */
package com.ixbevex.chat.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.ui.R;
import com.ixbevex.chat.ui.view.AvatarView;
import com.ixbevex.chat.ui.view.BubbleMapView;
import com.ixbevex.chat.ui.view.ChatBubbleLayout;

public final class LocationIncomeMessageBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind only checks that a view with this id exists, whatever its class.
   */
  @NonNull
  public final View anchor;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ChatBubbleLayout chatBubbleLayout;

  @NonNull
  public final ImageView errorImageView;

  @NonNull
  public final BubbleMapView mapView;

  /**
   * This is the framework ProgressBar, not the circular progress bar used by the image message
   * layouts.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView userNameTextView;

  private LocationIncomeMessageBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor,
      @NonNull AvatarView avatarView, @NonNull ChatBubbleLayout chatBubbleLayout,
      @NonNull ImageView errorImageView, @NonNull BubbleMapView mapView,
      @NonNull ProgressBar progressBar, @NonNull TextView timeTextView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.anchor = anchor;
    this.avatarView = avatarView;
    this.chatBubbleLayout = chatBubbleLayout;
    this.errorImageView = errorImageView;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.timeTextView = timeTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationIncomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationIncomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the layout params for the root here. Attaching waits for the check
    // below, so the view is added only on request.
    View root = inflater.inflate(R.layout.location_income_message, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationIncomeMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.anchor;
      // The lookup order fixes which id the error reports. If both anchor and mapView were
      // missing, the message would name anchor.
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.chatBubbleLayout;
      ChatBubbleLayout chatBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleLayout == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      ImageView errorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorImageView == null) {
        break missingId;
      }

      id = R.id.mapView;
      // A null result means the layout under rootView has no view with this id.
      BubbleMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast throws ClassCastException
      // for a root of any other type.
      return new LocationIncomeMessageBinding((ConstraintLayout) rootView, anchor, avatarView,
          chatBubbleLayout, errorImageView, mapView, progressBar, timeTextView, userNameTextView);
    }
    // Only a break leads here, so id still holds the first missing view's id. getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
