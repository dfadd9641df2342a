/*
 * Binds the warning layout, which has a single text view. inflate adds the layout to the supplied
 * parent and binds that parent, while bind can be used on any view that already holds the text
 * view. Either path throws a NullPointerException naming the ID if the view is absent.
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

public final class ViewWarningBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView warningTextView;

  private ViewWarningBinding(@NonNull View rootView, @NonNull TextView warningTextView) {
    this.rootView = rootView;
    this.warningTextView = warningTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWarningBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches to parent because the two-argument inflate with a non-null root adds the content to
    // it.
    inflater.inflate(R.layout.view_warning, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.warningTextView;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      return new ViewWarningBinding(rootView, warningTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
