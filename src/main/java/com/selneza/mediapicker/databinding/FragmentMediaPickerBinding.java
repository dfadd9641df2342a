/*
 * Binds the fragment_media_picker layout to typed view references. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds the RecyclerView and Toolbar children by id and
 * wraps them, with the root, in one holder object. Callers then reach the children through the
 * public final fields and the root through getRoot. If a required child is absent, bind throws a
 * NullPointerException that names the first id it could not find.
 */
package com.selneza.mediapicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selneza.mediapicker.R;

public final class FragmentMediaPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentMediaPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the view tree gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Attaching is done by hand below, so the inflated layout root, not
    // the parent, is what reaches bind. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_media_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPickerBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id of the first view not found.
    int id;
    // A break from this labelled block skips the successful return and falls through to the error
    // path, with id already holding the failing lookup.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMediaPickerBinding((ConstraintLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
