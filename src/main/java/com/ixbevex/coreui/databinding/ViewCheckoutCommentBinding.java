/*
 * Holds typed references to the note field, a ScrollableEditText, and the title text view of the
 * view_checkout_comment layout. inflate puts the layout's views directly into a required parent
 * and passes that parent to bind, which becomes the root. bind finds both views by id and throws,
 * naming the missing one, if either is absent.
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
import com.ixbevex.coreui.views.ScrollableEditText;

import java.util.Objects;

public final class ViewCheckoutCommentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ScrollableEditText noteEditText;

  @NonNull
  public final TextView titleTextView;

  private ViewCheckoutCommentBinding(@NonNull View rootView,
      @NonNull ScrollableEditText noteEditText, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.noteEditText = noteEditText;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent is rejected with the message "parent" because the layout's views have nowhere
   * else to go; the returned binding's root is the parent itself.
   */
  @NonNull
  public static ViewCheckoutCommentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_checkout_comment, parent);
    return ViewCheckoutCommentBinding.bind(parent);
  }

  @NonNull
  public static ViewCheckoutCommentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // noteEditText is looked up before titleTextView, so a layout missing both reports
    // noteEditText, and one missing only the title reports titleTextView.
    missingId: {
      id = R.id.noteEditText;
      ScrollableEditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ViewCheckoutCommentBinding(rootView, noteEditText, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
