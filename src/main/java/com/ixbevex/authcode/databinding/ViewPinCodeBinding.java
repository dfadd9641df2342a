/*
 * Binds the view_pin_code layout, which is inflated directly into a caller-supplied parent and
 * exposes four TextViews and one EditText. inflate attaches the layout's contents to the parent
 * and then binds against the parent itself, so the binding's root is that parent, not a separately
 * inflated view. bind checks pin1 through pin4 and then the edit text, throwing a
 * NullPointerException that names the first id it cannot find.
 */
package com.ixbevex.authcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.authcode.R;

import java.util.Objects;

public final class ViewPinCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView pin1TextView;

  @NonNull
  public final TextView pin2TextView;

  @NonNull
  public final TextView pin3TextView;

  @NonNull
  public final TextView pin4TextView;

  @NonNull
  public final EditText pinCodeEditText;

  private ViewPinCodeBinding(@NonNull View rootView, @NonNull TextView pin1TextView,
      @NonNull TextView pin2TextView, @NonNull TextView pin3TextView,
      @NonNull TextView pin4TextView, @NonNull EditText pinCodeEditText) {
    this.rootView = rootView;
    this.pin1TextView = pin1TextView;
    this.pin2TextView = pin2TextView;
    this.pin3TextView = pin3TextView;
    this.pin4TextView = pin4TextView;
    this.pinCodeEditText = pinCodeEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is added into it; a null parent fails here with a
    // message naming it.
    Objects.requireNonNull(parent, "parent");
    // The return value is ignored. With a parent given, the inflated children are attached to it,
    // so the lookups that follow start from parent.
    inflater.inflate(R.layout.view_pin_code, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPinCodeBinding bind(@NonNull View rootView) {
    // Records the id of each lookup in turn, so after a break it holds the id that was missing.
    int id;
    missingId: {
      id = R.id.pin1TextView;
      TextView pin1TextView = ViewBindings.findChildViewById(rootView, id);
      if (pin1TextView == null) {
        break missingId;
      }

      id = R.id.pin2TextView;
      TextView pin2TextView = ViewBindings.findChildViewById(rootView, id);
      if (pin2TextView == null) {
        break missingId;
      }

      id = R.id.pin3TextView;
      TextView pin3TextView = ViewBindings.findChildViewById(rootView, id);
      if (pin3TextView == null) {
        break missingId;
      }

      id = R.id.pin4TextView;
      TextView pin4TextView = ViewBindings.findChildViewById(rootView, id);
      if (pin4TextView == null) {
        break missingId;
      }

      id = R.id.pinCodeEditText;
      EditText pinCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeEditText == null) {
        break missingId;
      }

      return new ViewPinCodeBinding(rootView, pin1TextView, pin2TextView, pin3TextView,
          pin4TextView, pinCodeEditText);
    }
    // Resolves the recorded id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
