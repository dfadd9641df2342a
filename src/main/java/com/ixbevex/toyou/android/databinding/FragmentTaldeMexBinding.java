/*
 * Holds typed references to the views of the fragment_main_catalog layout: the toolbar, the
 * sections list, the error view, and the location, failed-payment and email-verification boards
 * with their texts and buttons. inflate builds the layout detached from any parent, optionally
 * adds it to one, and hands the result to bind. bind looks up each required id under the root and
 * either builds the binding or throws, naming the first id it could not find. The root must be a
 * FrameLayout, and that same root also serves as mainContainer.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.toyou.android.R;

/**
 * The type Fragment main catalog binding.
 */
public final class FragmentTaldeMexBinding implements ViewBinding {

  /**
   * The layout's top view; the same object is also exposed as mainContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Change city.
   */
  @NonNull
  public final TextView changeCity;

  /**
   * The Error view.
   */
  @NonNull
  public final ErrorView errorView;

  /**
   * The Failed payment board.
   */
  @NonNull
  public final ConstraintLayout failedPaymentBoard;

  /**
   * The Failed payment button.
   */
  @NonNull
  public final TextView failedPaymentButton;

  /**
   * The Failed payment text.
   */
  @NonNull
  public final TextView failedPaymentText;

  /**
   * The Main container.
   */
  @NonNull
  public final FrameLayout mainContainer;

  /**
   * The Sections list.
   */
  @NonNull
  public final RecyclerView sectionsList;

  /**
   * The Shopping in location text.
   */
  @NonNull
  public final TextView shoppingInLocationText;

  /**
   * The Switch location board.
   */
  @NonNull
  public final ConstraintLayout switchLocationBoard;

  /**
   * The Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The Verify email.
   */
  @NonNull
  public final TextView verifyEmail;

  /**
   * The Verify email banner.
   */
  @NonNull
  public final ConstraintLayout verifyEmailBanner;

  /**
   * The Verify email close.
   */
  @NonNull
  public final ImageView verifyEmailClose;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentTaldeMexBinding(@NonNull final FrameLayout rootView,
      @NonNull final TextView changeCity, @NonNull final ErrorView errorView,
      @NonNull final ConstraintLayout failedPaymentBoard,
      @NonNull final TextView failedPaymentButton, @NonNull final TextView failedPaymentText,
      @NonNull final FrameLayout mainContainer, @NonNull final RecyclerView sectionsList,
      @NonNull final TextView shoppingInLocationText,
      @NonNull final ConstraintLayout switchLocationBoard, @NonNull final Toolbar toolbar,
      @NonNull final TextView verifyEmail,
      @NonNull final ConstraintLayout verifyEmailBanner,
      @NonNull final ImageView verifyEmailClose) {
    this.rootView = rootView;
    this.changeCity = changeCity;
    this.errorView = errorView;
    this.failedPaymentBoard = failedPaymentBoard;
    this.failedPaymentButton = failedPaymentButton;
    this.failedPaymentText = failedPaymentText;
    this.mainContainer = mainContainer;
    this.sectionsList = sectionsList;
    this.shoppingInLocationText = shoppingInLocationText;
    this.switchLocationBoard = switchLocationBoard;
    this.toolbar = toolbar;
    this.verifyEmail = verifyEmail;
    this.verifyEmailBanner = verifyEmailBanner;
    this.verifyEmailClose = verifyEmailClose;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment main catalog binding.
   *
   * @param inflater the inflater
   *
   * @return the fragment main catalog binding
   */
  @NonNull
  public static FragmentTaldeMexBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent, nothing is attached and the layout's own root layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment main catalog binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the fragment main catalog binding
   */
  @NonNull
  public static FragmentTaldeMexBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new view itself rather than
    // parent; attaching is done by hand below.
    final View view = inflater.inflate(R.layout.fragment_main_catalog, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind fragment main catalog binding.
   *
   * @param rootView the root view
   *
   * @return the fragment main catalog binding
   */
  @NonNull
  public static FragmentTaldeMexBinding bind(@NonNull final View rootView) {
    int id;
    // Each block sets id before its lookup, so a break leaves id pointing at the missing view. The
    // checks run in a fixed order, and the first absent view stops the rest.
    missingId: {
      id = R.id.changeCity;
      final TextView changeCity = ViewBindings.findChildViewById(rootView, id);
      if (changeCity == null) {
        break missingId;
      }

      // The generic lookup casts to whatever type the assignment needs, so a view with this id but
      // of a different class fails with ClassCastException instead of the missing-id error.
      id = R.id.errorView;
      final ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.failedPaymentBoard;
      final ConstraintLayout failedPaymentBoard = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentBoard == null) {
        break missingId;
      }

      id = R.id.failedPaymentButton;
      final TextView failedPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentButton == null) {
        break missingId;
      }

      id = R.id.failedPaymentText;
      final TextView failedPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (failedPaymentText == null) {
        break missingId;
      }

      // mainContainer is not looked up by id; it is the root itself cast to FrameLayout, so a root
      // of another type throws ClassCastException here.
      final FrameLayout mainContainer = (FrameLayout) rootView;

      id = R.id.sectionsList;
      final RecyclerView sectionsList = ViewBindings.findChildViewById(rootView, id);
      if (sectionsList == null) {
        break missingId;
      }

      id = R.id.shoppingInLocationText;
      final TextView shoppingInLocationText = ViewBindings.findChildViewById(rootView, id);
      if (shoppingInLocationText == null) {
        break missingId;
      }

      id = R.id.switchLocationBoard;
      final ConstraintLayout switchLocationBoard = ViewBindings.findChildViewById(rootView, id);
      if (switchLocationBoard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verifyEmail;
      final TextView verifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmail == null) {
        break missingId;
      }

      id = R.id.verifyEmailBanner;
      final ConstraintLayout verifyEmailBanner = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailBanner == null) {
        break missingId;
      }

      id = R.id.verifyEmailClose;
      final ImageView verifyEmailClose = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmailClose == null) {
        break missingId;
      }

      // The root is cast again here; all thirteen child references are non-null at this point.
      return new FragmentTaldeMexBinding((FrameLayout) rootView, changeCity, errorView,
          failedPaymentBoard, failedPaymentButton, failedPaymentText, mainContainer, sectionsList,
          shoppingInLocationText, switchLocationBoard, toolbar, verifyEmail, verifyEmailBanner,
          verifyEmailClose);
    }
    // getResourceName turns the int id into its package:type/name form for the message, so a
    // missing toolbar reports the toolbar id's name. It throws NotFoundException if the id has no
    // resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
