/*
 * Binds the item_product_block layout, a CardView holding five children: two TextViews, a
 * SplittedTextView for the max price, a NoteView and a CustomItemListView, all exposed as public
 * final fields. inflate creates the tree and passes it to bind. bind may also be called on a tree
 * inflated elsewhere, as long as its root is a CardView. Children are resolved in a fixed order
 * and the first one missing aborts with an exception naming it, so a returned binding has every
 * field set.
 */
package com.ixbevex.courier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.NoteView;
import com.ixbevex.coreui.views.SplittedTextView;
import com.ixbevex.courier.R;
import com.ixbevex.courier.ui.views.CustomItemListView;

public final class ItemProductBlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView customItemsEditTextView;

  @NonNull
  public final SplittedTextView customItemsMaxPriceTextView;

  @NonNull
  public final NoteView customItemsNoteView;

  @NonNull
  public final TextView customItemsTitleTextView;

  @NonNull
  public final CustomItemListView customItemsView;

  private ItemProductBlockBinding(@NonNull CardView rootView,
      @NonNull TextView customItemsEditTextView,
      @NonNull SplittedTextView customItemsMaxPriceTextView, @NonNull NoteView customItemsNoteView,
      @NonNull TextView customItemsTitleTextView, @NonNull CustomItemListView customItemsView) {
    this.rootView = rootView;
    this.customItemsEditTextView = customItemsEditTextView;
    this.customItemsMaxPriceTextView = customItemsMaxPriceTextView;
    this.customItemsNoteView = customItemsNoteView;
    this.customItemsTitleTextView = customItemsTitleTextView;
    this.customItemsView = customItemsView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params. The
    // root joins parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBlockBinding bind(@NonNull View rootView) {
    // id holds the first child id that could not be found, for the error message.
    int id;
    // Each step overwrites id before its lookup, so at break time id matches the child that came
    // back null. A layout missing only customItemsView reports that id after the four earlier
    // lookups succeed.
    missingId: {
      id = R.id.customItemsEditTextView;
      TextView customItemsEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (customItemsEditTextView == null) {
        break missingId;
      }

      id = R.id.customItemsMaxPriceTextView;
      SplittedTextView customItemsMaxPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (customItemsMaxPriceTextView == null) {
        break missingId;
      }

      id = R.id.customItemsNoteView;
      NoteView customItemsNoteView = ViewBindings.findChildViewById(rootView, id);
      if (customItemsNoteView == null) {
        break missingId;
      }

      id = R.id.customItemsTitleTextView;
      TextView customItemsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (customItemsTitleTextView == null) {
        break missingId;
      }

      id = R.id.customItemsView;
      // A CustomItemListView child is required too; its own inflation happens when the layout
      // is inflated, before this lookup.
      CustomItemListView customItemsView = ViewBindings.findChildViewById(rootView, id);
      if (customItemsView == null) {
        break missingId;
      }

      // The CardView cast runs only after all five children are found, so a wrong root type shows
      // up as ClassCastException rather than as a missing-id message.
      return new ItemProductBlockBinding((CardView) rootView, customItemsEditTextView,
          customItemsMaxPriceTextView, customItemsNoteView, customItemsTitleTextView,
          customItemsView);
    }
    // Throwing NullPointerException with the resource name keeps the failure type the same for
    // every missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
