/*
 * Collects the seven child views of the product item layout into typed, non-null fields so callers
 * can reach them without repeated lookups. inflate adds the layout's views directly under the
 * given parent and then binds against that parent, so the binding's root is the parent itself.
 * bind looks each child up by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. A binding object exists only when all seven were found.
 */
package com.ixbevex.acceptorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.acceptorder.R;

import java.util.Objects;

public final class ViewProductItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. When the binding comes from inflate, this is the caller's parent, not a
   * view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView acceptItemImageTextView;

  @NonNull
  public final ImageView acceptItemImageView;

  @NonNull
  public final Barrier acceptItemNameBarrier;

  @NonNull
  public final TextView acceptItemNoteTextView;

  @NonNull
  public final TextView acceptItemOptionsTextView;

  @NonNull
  public final TextView acceptItemProductCountTextView;

  @NonNull
  public final TextView acceptItemTitleTextView;

  /**
   * Private, so bind is the only way to build one, and bind passes only views it has already
   * checked for null.
   */
  private ViewProductItemBinding(@NonNull View rootView, @NonNull TextView acceptItemImageTextView,
      @NonNull ImageView acceptItemImageView, @NonNull Barrier acceptItemNameBarrier,
      @NonNull TextView acceptItemNoteTextView, @NonNull TextView acceptItemOptionsTextView,
      @NonNull TextView acceptItemProductCountTextView, @NonNull TextView acceptItemTitleTextView) {
    this.rootView = rootView;
    this.acceptItemImageTextView = acceptItemImageTextView;
    this.acceptItemImageView = acceptItemImageView;
    this.acceptItemNameBarrier = acceptItemNameBarrier;
    this.acceptItemNoteTextView = acceptItemNoteTextView;
    this.acceptItemOptionsTextView = acceptItemOptionsTextView;
    this.acceptItemProductCountTextView = acceptItemProductCountTextView;
    this.acceptItemTitleTextView = acceptItemTitleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views are attached to parent and parent becomes the root, so a null parent is rejected
    // here with the message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_product_item, parent);
    return ViewProductItemBinding.bind(parent);
  }

  @NonNull
  public static ViewProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing child can be reported by name.
    int id;
    // Any break leaves this block past the return and falls to the throw below, with id still
    // holding the id whose lookup failed.
    missingId: {
      id = R.id.acceptItemImageTextView;
      TextView acceptItemImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptItemImageTextView == null) {
        break missingId;
      }

      id = R.id.acceptItemImageView;
      ImageView acceptItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (acceptItemImageView == null) {
        break missingId;
      }

      id = R.id.acceptItemNameBarrier;
      Barrier acceptItemNameBarrier = ViewBindings.findChildViewById(rootView, id);
      if (acceptItemNameBarrier == null) {
        break missingId;
      }

      id = R.id.acceptItemNoteTextView;
      TextView acceptItemNoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptItemNoteTextView == null) {
        break missingId;
      }

      id = R.id.acceptItemOptionsTextView;
      TextView acceptItemOptionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptItemOptionsTextView == null) {
        break missingId;
      }

      id = R.id.acceptItemProductCountTextView;
      TextView acceptItemProductCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptItemProductCountTextView == null) {
        break missingId;
      }

      id = R.id.acceptItemTitleTextView;
      TextView acceptItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (acceptItemTitleTextView == null) {
        break missingId;
      }

      return new ViewProductItemBinding(rootView, acceptItemImageTextView, acceptItemImageView,
          acceptItemNameBarrier, acceptItemNoteTextView, acceptItemOptionsTextView,
          acceptItemProductCountTextView, acceptItemTitleTextView);
    }
    // Example: if the note view is absent, the first three lookups pass and the fourth breaks out.
    // The message then names the note view's id as a resource name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
