/*
 * Binds the chat media settings layout, ten named children plus the root, to typed fields. inflate
 * creates the view tree and delegates to bind. bind looks up each child by id in a fixed order and
 * keeps the id it is checking in a single local. It then either builds the binding from all ten
 * views or turns that local into a resource name for the exception. Once built, the binding only
 * hands out references; it holds no other state and does not change the views.
 */
package com.ixbevex.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.more.R;
import com.ixbevex.more.ui.view.NoWriteAccessView;

public final class FragmentChatMediaSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as plain View, so only View methods are available on it without a cast;
   * bind accepts any view class under this id.
   */
  @NonNull
  public final View settingImageBackgroundView;

  @NonNull
  public final TextView settingImageTitleView;

  @NonNull
  public final TextView settingImageValueTextView;

  @NonNull
  public final TextView settingTitleView;

  @NonNull
  public final View settingVideoBackgroundView;

  @NonNull
  public final TextView settingVideoTitleView;

  @NonNull
  public final TextView settingVideoValueTextView;

  @NonNull
  public final NoWriteAccessView settingsNoWriteAccessView;

  @NonNull
  public final TextView settingsSaveInfoTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the same order as the fields, and bind passes its locals positionally.
   * Adding or moving a view therefore means changing this list and the call in bind together.
   */
  private FragmentChatMediaSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View settingImageBackgroundView, @NonNull TextView settingImageTitleView,
      @NonNull TextView settingImageValueTextView, @NonNull TextView settingTitleView,
      @NonNull View settingVideoBackgroundView, @NonNull TextView settingVideoTitleView,
      @NonNull TextView settingVideoValueTextView,
      @NonNull NoWriteAccessView settingsNoWriteAccessView,
      @NonNull TextView settingsSaveInfoTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.settingImageBackgroundView = settingImageBackgroundView;
    this.settingImageTitleView = settingImageTitleView;
    this.settingImageValueTextView = settingImageValueTextView;
    this.settingTitleView = settingTitleView;
    this.settingVideoBackgroundView = settingVideoBackgroundView;
    this.settingVideoTitleView = settingVideoTitleView;
    this.settingVideoValueTextView = settingVideoValueTextView;
    this.settingsNoWriteAccessView = settingsNoWriteAccessView;
    this.settingsSaveInfoTextView = settingsSaveInfoTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMediaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML are dropped; the three-argument
    // overload lets a parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMediaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so root is always the layout's own top view
    // that bind casts, not the parent that inflate would return otherwise.
    View root = inflater.inflate(R.layout.fragment_chat_media_settings, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMediaSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Ten lookups run in field order, and the first null exits the block with id still naming that
    // view. If settingTitleView and toolbar are both absent, only settingTitleView is reported.
    missingId: {
      id = R.id.settingImageBackgroundView;
      View settingImageBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (settingImageBackgroundView == null) {
        break missingId;
      }

      id = R.id.settingImageTitleView;
      TextView settingImageTitleView = ViewBindings.findChildViewById(rootView, id);
      if (settingImageTitleView == null) {
        break missingId;
      }

      id = R.id.settingImageValueTextView;
      TextView settingImageValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingImageValueTextView == null) {
        break missingId;
      }

      id = R.id.settingTitleView;
      TextView settingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (settingTitleView == null) {
        break missingId;
      }

      id = R.id.settingVideoBackgroundView;
      View settingVideoBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (settingVideoBackgroundView == null) {
        break missingId;
      }

      id = R.id.settingVideoTitleView;
      TextView settingVideoTitleView = ViewBindings.findChildViewById(rootView, id);
      if (settingVideoTitleView == null) {
        break missingId;
      }

      id = R.id.settingVideoValueTextView;
      TextView settingVideoValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingVideoValueTextView == null) {
        break missingId;
      }

      id = R.id.settingsNoWriteAccessView;
      NoWriteAccessView settingsNoWriteAccessView = ViewBindings.findChildViewById(rootView, id);
      if (settingsNoWriteAccessView == null) {
        break missingId;
      }

      id = R.id.settingsSaveInfoTextView;
      TextView settingsSaveInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsSaveInfoTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only after all ten lookups succeed; the cast to ConstraintLayout
      // requires the layout's root element to be of that type.
      return new FragmentChatMediaSettingsBinding((ConstraintLayout) rootView,
          settingImageBackgroundView, settingImageTitleView, settingImageValueTextView,
          settingTitleView, settingVideoBackgroundView, settingVideoTitleView,
          settingVideoValueTextView, settingsNoWriteAccessView, settingsSaveInfoTextView, toolbar);
    }
    // The name has the form package:type/entry, so a missing toolbar yields a message ending in
    // id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
