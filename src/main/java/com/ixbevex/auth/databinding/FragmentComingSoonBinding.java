/*
 * Turns the coming-soon layout into one object that holds typed references to its ScrollView root
 * and ten named children. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each child by id in a fixed order and either returns a fully populated instance or
 * throws at the first id it cannot find. Once an instance exists, every field is final and
 * non-null, so callers can use the views directly with no further lookups or null checks.
 */
package com.ixbevex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.auth.R;

public final class FragmentComingSoonBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final TextView comingSoonTextView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView countryTextView;

  @NonNull
  public final TextView guestSkipForNowTextView;

  @NonNull
  public final TextView locationAreaTextView;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final TextView textViewLocationDescription;

  @NonNull
  public final TextView thanksTextView;

  @NonNull
  public final Button voteButton;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check.
   */
  private FragmentComingSoonBinding(@NonNull ScrollView rootView,
      @NonNull ImageView backgroundImageView, @NonNull TextView comingSoonTextView,
      @NonNull Button continueButton, @NonNull TextView countryTextView,
      @NonNull TextView guestSkipForNowTextView, @NonNull TextView locationAreaTextView,
      @NonNull ImageView locationImageView, @NonNull TextView textViewLocationDescription,
      @NonNull TextView thanksTextView, @NonNull Button voteButton) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.comingSoonTextView = comingSoonTextView;
    this.continueButton = continueButton;
    this.countryTextView = countryTextView;
    this.guestSkipForNowTextView = guestSkipForNowTextView;
    this.locationAreaTextView = locationAreaTextView;
    this.locationImageView = locationImageView;
    this.textViewLocationDescription = textViewLocationDescription;
    this.thanksTextView = thanksTextView;
    this.voteButton = voteButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only supplies matching layout params;
    // attaching happens separately below, which lets bind always receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_coming_soon, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView, so attaching
    // needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComingSoonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Any failed lookup jumps straight to the error path after this block, and the return inside
    // it runs only when all ten lookups succeed.
    missingId: {
      id = R.id.backgroundImageView;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent.
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.comingSoonTextView;
      TextView comingSoonTextView = ViewBindings.findChildViewById(rootView, id);
      if (comingSoonTextView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.countryTextView;
      TextView countryTextView = ViewBindings.findChildViewById(rootView, id);
      if (countryTextView == null) {
        break missingId;
      }

      id = R.id.guestSkipForNowTextView;
      TextView guestSkipForNowTextView = ViewBindings.findChildViewById(rootView, id);
      if (guestSkipForNowTextView == null) {
        break missingId;
      }

      id = R.id.locationAreaTextView;
      TextView locationAreaTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationAreaTextView == null) {
        break missingId;
      }

      id = R.id.locationImageView;
      ImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.textViewLocationDescription;
      TextView textViewLocationDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocationDescription == null) {
        break missingId;
      }

      id = R.id.thanksTextView;
      TextView thanksTextView = ViewBindings.findChildViewById(rootView, id);
      if (thanksTextView == null) {
        break missingId;
      }

      id = R.id.voteButton;
      Button voteButton = ViewBindings.findChildViewById(rootView, id);
      if (voteButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root fails here with a
      // ClassCastException instead of the missing-view error.
      return new FragmentComingSoonBinding((ScrollView) rootView, backgroundImageView,
          comingSoonTextView, continueButton, countryTextView, guestSkipForNowTextView,
          locationAreaTextView, locationImageView, textViewLocationDescription, thanksTextView,
          voteButton);
    }
    // For example, if comingSoonTextView is absent, id still holds R.id.comingSoonTextView when
    // the block is left, and getResourceName gives a name of the form
    // package:id/comingSoonTextView, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
