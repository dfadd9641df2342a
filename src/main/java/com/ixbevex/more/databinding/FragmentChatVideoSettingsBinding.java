/*
 * Binds the chat video settings layout to typed fields, following the same path as the other
 * bindings here. inflate builds the view tree from its layout resource and calls bind, which finds
 * six children by id and builds the binding only if every one is present. Its fields and ids match
 * the photos settings binding, and only the inflated layout resource differs. bind itself checks
 * nothing but the ids and the root type.
 */
package com.ixbevex.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.more.R;
import com.ixbevex.more.ui.view.NoWriteAccessView;

public final class FragmentChatVideoSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound separately from settingsRadioGroup; nothing in bind ties the buttons to that group.
   */
  @NonNull
  public final RadioButton settingsNeverRadioButton;

  @NonNull
  public final NoWriteAccessView settingsNoWriteAccessView;

  @NonNull
  public final RadioGroup settingsRadioGroup;

  @NonNull
  public final RadioButton settingsSaveOnlyWifiRadioButton;

  @NonNull
  public final RadioButton settingsSaveWifiAndCellularRadioButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are assigned one to one, so the binding exposes exactly the views that bind found.
   */
  private FragmentChatVideoSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton settingsNeverRadioButton,
      @NonNull NoWriteAccessView settingsNoWriteAccessView,
      @NonNull RadioGroup settingsRadioGroup,
      @NonNull RadioButton settingsSaveOnlyWifiRadioButton,
      @NonNull RadioButton settingsSaveWifiAndCellularRadioButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.settingsNeverRadioButton = settingsNeverRadioButton;
    this.settingsNoWriteAccessView = settingsNoWriteAccessView;
    this.settingsRadioGroup = settingsRadioGroup;
    this.settingsSaveOnlyWifiRadioButton = settingsSaveOnlyWifiRadioButton;
    this.settingsSaveWifiAndCellularRadioButton = settingsSaveWifiAndCellularRadioButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatVideoSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's XML layout attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatVideoSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the result is the layout's own root; attaching happens below
    // when asked.
    View root = inflater.inflate(R.layout.fragment_chat_video_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatVideoSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Each step overwrites id before its lookup, so on a break id names the first missing view in
    // field order. For example, if settingsNoWriteAccessView and toolbar are both absent, id holds
    // the settingsNoWriteAccessView id.
    missingId: {
      id = R.id.settingsNeverRadioButton;
      RadioButton settingsNeverRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsNeverRadioButton == null) {
        break missingId;
      }

      id = R.id.settingsNoWriteAccessView;
      NoWriteAccessView settingsNoWriteAccessView = ViewBindings.findChildViewById(rootView, id);
      if (settingsNoWriteAccessView == null) {
        break missingId;
      }

      id = R.id.settingsRadioGroup;
      RadioGroup settingsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsRadioGroup == null) {
        break missingId;
      }

      id = R.id.settingsSaveOnlyWifiRadioButton;
      RadioButton settingsSaveOnlyWifiRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsSaveOnlyWifiRadioButton == null) {
        break missingId;
      }

      id = R.id.settingsSaveWifiAndCellularRadioButton;
      RadioButton settingsSaveWifiAndCellularRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsSaveWifiAndCellularRadioButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all six lookups found a view; the cast needs a ConstraintLayout root.
      return new FragmentChatVideoSettingsBinding((ConstraintLayout) rootView,
          settingsNeverRadioButton, settingsNoWriteAccessView, settingsRadioGroup,
          settingsSaveOnlyWifiRadioButton, settingsSaveWifiAndCellularRadioButton, toolbar);
    }
    // Builds the message from the full resource name, such as one ending in id/toolbar for a
    // missing toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
