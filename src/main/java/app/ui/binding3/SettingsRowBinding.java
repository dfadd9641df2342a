/*
 * Wraps a settings row made of an action button, a title text, a subtitle text and an icon. bind()
 * finds the four children under a given view and fails on the first one absent. inflate() adds the
 * row layout to a parent and then binds from that parent. Callers reach the views through the
 * public final fields.
 */
package app.ui.binding3;

import app.faq.ColorIds;
import app.faq.DimenIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsRowBinding implements ViewBinding {
  private final View rootView;

  public final Button actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  private SettingsRowBinding(View rootView, Button actionButton,
      TextView titleText, TextView subtitleText, ImageView iconImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Any View is accepted as the root; there is no cast, so it is stored as given.
   */
  public static SettingsRowBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = ColorIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ColorIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ColorIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ColorIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new SettingsRowBinding(rootView, actionButton, titleText, subtitleText, iconImage);
    }
    // id still holds the id of the lookup that failed. For example, with titleText and iconImage
    // both missing, the message names titleText, since the search stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SettingsRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Inflation always attaches to parent, so a null parent is refused up front with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(DimenIds.settingsRowLayout, parent);
    // The row was attached to parent, so the lookups start from parent and getRoot() on the result
    // returns the parent itself, not the inflated row.
    return bind(parent);
  }
}
