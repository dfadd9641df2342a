/*
 * Binds the chat photo settings layout to typed fields. inflate creates the view tree, optionally
 * attaches it, and calls bind, which resolves six children by id and builds the binding only if
 * none is absent. The three radio buttons and the radio group are bound as separate fields, so
 * code can read the group's checked id or set a single button directly without further lookups.
 * The binding keeps no state beyond these final references.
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

public final class FragmentChatPhotosSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton settingsNeverRadioButton;

  @NonNull
  public final NoWriteAccessView settingsNoWriteAccessView;

  /**
   * The group is found by its own id, like the buttons; bind does not check that the buttons sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup settingsRadioGroup;

  @NonNull
  public final RadioButton settingsSaveOnlyWifiRadioButton;

  @NonNull
  public final RadioButton settingsSaveWifiAndCellularRadioButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The parameter order matches both the fields and the positional call at the end of bind.
   */
  private FragmentChatPhotosSettingsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentChatPhotosSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatPhotosSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_chat_photos_settings, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatPhotosSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // Lookups run in field order, and the block exits at the first miss. For example, with
    // settingsRadioGroup and toolbar both absent, id holds the settingsRadioGroup id and only that
    // view is named.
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

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentChatPhotosSettingsBinding((ConstraintLayout) rootView,
          settingsNeverRadioButton, settingsNoWriteAccessView, settingsRadioGroup,
          settingsSaveOnlyWifiRadioButton, settingsSaveWifiAndCellularRadioButton, toolbar);
    }
    // Turns the remembered int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
