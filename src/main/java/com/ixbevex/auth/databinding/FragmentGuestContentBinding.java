/*
 * Holds typed references to the guest-content layout: a ConstraintLayout root, a ViewPager, its
 * PageIndicatorView, a get-started button and a skip text view. The inflate overloads inflate the
 * layout and pass the root to bind. bind returns an instance only after all four children are
 * found, and otherwise throws for the first one that is missing.
 */
package com.ixbevex.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixbevex.auth.R;
import com.ixbevex.coreui.views.PageIndicatorView;

public final class FragmentGuestContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button guestGetStartedButton;

  @NonNull
  public final ViewPager guestPager;

  @NonNull
  public final PageIndicatorView guestPagerIndicatorView;

  @NonNull
  public final TextView guestSkipForNowTextView;

  /**
   * Only bind constructs instances, after all null checks have passed.
   */
  private FragmentGuestContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button guestGetStartedButton, @NonNull ViewPager guestPager,
      @NonNull PageIndicatorView guestPagerIndicatorView,
      @NonNull TextView guestSkipForNowTextView) {
    this.rootView = rootView;
    this.guestGetStartedButton = guestGetStartedButton;
    this.guestPager = guestPager;
    this.guestPagerIndicatorView = guestPagerIndicatorView;
    this.guestSkipForNowTextView = guestSkipForNowTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuestContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a parent only provides layout params.
    View root = inflater.inflate(R.layout.fragment_guest_content, parent, false);
    // Attaching requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A null lookup breaks here with id set to the view that was not found.
    missingId: {
      id = R.id.guestGetStartedButton;
      Button guestGetStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (guestGetStartedButton == null) {
        break missingId;
      }

      id = R.id.guestPager;
      // The view with this id must be a ViewPager, or the assignment throws a ClassCastException.
      ViewPager guestPager = ViewBindings.findChildViewById(rootView, id);
      if (guestPager == null) {
        break missingId;
      }

      id = R.id.guestPagerIndicatorView;
      PageIndicatorView guestPagerIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (guestPagerIndicatorView == null) {
        break missingId;
      }

      id = R.id.guestSkipForNowTextView;
      TextView guestSkipForNowTextView = ViewBindings.findChildViewById(rootView, id);
      if (guestSkipForNowTextView == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout.
      return new FragmentGuestContentBinding((ConstraintLayout) rootView, guestGetStartedButton,
          guestPager, guestPagerIndicatorView, guestSkipForNowTextView);
    }
    // If guestPager were absent, the message would end with a name of the form
    // package:id/guestPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
