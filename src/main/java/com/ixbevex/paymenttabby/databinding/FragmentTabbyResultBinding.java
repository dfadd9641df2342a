/*
 * Holds typed references to the twelve views of the fragment_tabby_result layout: buttons, an
 * error view, images, a progress bar, texts, layout helpers and the toolbar. The inflate methods
 * inflate the layout without attaching it, add it to the parent if asked, and hand the root to
 * bind. bind checks the ids one by one in field order and stops at the first absent one with a
 * NullPointerException that names it. As a result, a returned binding never has a null field.
 */
package com.ixbevex.paymenttabby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.paymenttabby.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentTabbyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button tabbyResultContactButton;

  @NonNull
  public final ErrorView tabbyResultErrorView;

  /**
   * A Material ShapeableImageView, unlike tabbyResultTabbyImageView below, which is a plain
   * ImageView.
   */
  @NonNull
  public final ShapeableImageView tabbyResultImageView;

  @NonNull
  public final Button tabbyResultOkButton;

  @NonNull
  public final Button tabbyResultOkOutlinedButton;

  @NonNull
  public final ProgressBar tabbyResultProgressView;

  @NonNull
  public final TextView tabbyResultSubtitleView;

  @NonNull
  public final ImageView tabbyResultTabbyImageView;

  /**
   * A Space takes room in the layout but draws nothing.
   */
  @NonNull
  public final Space tabbyResultTitleGap;

  /**
   * A ConstraintLayout Flow, a virtual layout that arranges the views it references; only the
   * helper is held here, not those views.
   */
  @NonNull
  public final Flow tabbyResultTitlePlusImage;

  @NonNull
  public final TextView tabbyResultTitleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: bind is the only way to build an instance, and it calls this only after all twelve
   * lookups succeed.
   */
  private FragmentTabbyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button tabbyResultContactButton, @NonNull ErrorView tabbyResultErrorView,
      @NonNull ShapeableImageView tabbyResultImageView, @NonNull Button tabbyResultOkButton,
      @NonNull Button tabbyResultOkOutlinedButton, @NonNull ProgressBar tabbyResultProgressView,
      @NonNull TextView tabbyResultSubtitleView, @NonNull ImageView tabbyResultTabbyImageView,
      @NonNull Space tabbyResultTitleGap, @NonNull Flow tabbyResultTitlePlusImage,
      @NonNull TextView tabbyResultTitleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.tabbyResultContactButton = tabbyResultContactButton;
    this.tabbyResultErrorView = tabbyResultErrorView;
    this.tabbyResultImageView = tabbyResultImageView;
    this.tabbyResultOkButton = tabbyResultOkButton;
    this.tabbyResultOkOutlinedButton = tabbyResultOkOutlinedButton;
    this.tabbyResultProgressView = tabbyResultProgressView;
    this.tabbyResultSubtitleView = tabbyResultSubtitleView;
    this.tabbyResultTabbyImageView = tabbyResultTabbyImageView;
    this.tabbyResultTitleGap = tabbyResultTitleGap;
    this.tabbyResultTitlePlusImage = tabbyResultTitlePlusImage;
    this.tabbyResultTitleView = tabbyResultTitleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root rather than parent; attaching,
    // when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tabby_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabbyResultBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.tabbyResultContactButton;
      // findChildViewById is generic. A view under this id that is not a Button fails here with
      // ClassCastException, not with the missing-view exception.
      Button tabbyResultContactButton = ViewBindings.findChildViewById(rootView, id);
      if (tabbyResultContactButton == null) {
        break missingId;
      }

      id = R.id.tabbyResultErrorView;
      ErrorView tabbyResultErrorView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyResultErrorView == null) {
        break missingId;
      }

      id = R.id.tabbyResultImageView;
      ShapeableImageView tabbyResultImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyResultImageView == null) {
        break missingId;
      }

      id = R.id.tabbyResultOkButton;
      Button tabbyResultOkButton = ViewBindings.findChildViewById(rootView, id);
      if (tabbyResultOkButton == null) {
        break missingId;
      }

      id = R.id.tabbyResultOkOutlinedButton;
      Button tabbyResultOkOutlinedButton = ViewBindings.findChildViewById(rootView, id);
      if (tabbyResultOkOutlinedButton == null) {
        break missingId;
      }

      id = R.id.tabbyResultProgressView;
      ProgressBar tabbyResultProgressView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyResultProgressView == null) {
        break missingId;
      }

      id = R.id.tabbyResultSubtitleView;
      TextView tabbyResultSubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyResultSubtitleView == null) {
        break missingId;
      }

      id = R.id.tabbyResultTabbyImageView;
      ImageView tabbyResultTabbyImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyResultTabbyImageView == null) {
        break missingId;
      }

      id = R.id.tabbyResultTitleGap;
      Space tabbyResultTitleGap = ViewBindings.findChildViewById(rootView, id);
      if (tabbyResultTitleGap == null) {
        break missingId;
      }

      // Although Flow is a helper, it is found by id like any other child, so it must be present
      // for bind to succeed.
      id = R.id.tabbyResultTitlePlusImage;
      Flow tabbyResultTitlePlusImage = ViewBindings.findChildViewById(rootView, id);
      if (tabbyResultTitlePlusImage == null) {
        break missingId;
      }

      id = R.id.tabbyResultTitleView;
      TextView tabbyResultTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyResultTitleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The cast requires rootView to be
      // a ConstraintLayout, or it throws ClassCastException.
      return new FragmentTabbyResultBinding((ConstraintLayout) rootView, tabbyResultContactButton,
          tabbyResultErrorView, tabbyResultImageView, tabbyResultOkButton,
          tabbyResultOkOutlinedButton, tabbyResultProgressView, tabbyResultSubtitleView,
          tabbyResultTabbyImageView, tabbyResultTitleGap, tabbyResultTitlePlusImage,
          tabbyResultTitleView, toolbar);
    }
    // Example: if the first four views are found but tabbyResultOkOutlinedButton is absent, id
    // still holds R.id.tabbyResultOkOutlinedButton. The message then ends with
    // ":id/tabbyResultOkOutlinedButton" after the package name, and the seven later ids are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
