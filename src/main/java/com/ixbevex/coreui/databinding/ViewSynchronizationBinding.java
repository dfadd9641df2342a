/*
 * Wraps the synchronization layout, whose only required child is a text view. inflate attaches the
 * layout under the given parent and binds that parent as root. bind throws instead of returning a
 * binding if the text view cannot be found below the root.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;

import java.util.Objects;

public final class ViewSynchronizationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView syncTextView;

  private ViewSynchronizationBinding(@NonNull View rootView, @NonNull TextView syncTextView) {
    this.rootView = rootView;
    this.syncTextView = syncTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSynchronizationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_synchronization, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSynchronizationBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block has one exit: a null result breaks to the throw with
    // id still set to syncTextView's ID.
    missingId: {
      id = R.id.syncTextView;
      TextView syncTextView = ViewBindings.findChildViewById(rootView, id);
      if (syncTextView == null) {
        break missingId;
      }

      return new ViewSynchronizationBinding(rootView, syncTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
