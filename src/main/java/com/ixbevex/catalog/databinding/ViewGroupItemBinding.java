/*
 * Gives typed access to a group card and the image and title shown inside it. Either inflate
 * overload creates the layout detached, adds it to parent only when asked, and then binds it. bind
 * treats the root itself as the card and finds the image and title by id beneath it. It throws
 * with the id's resource name when one is missing.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;

public final class ViewGroupItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView groupImageView;

  @NonNull
  public final TextView groupTitleView;

  private ViewGroupItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView groupImageView, @NonNull TextView groupTitleView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.groupImageView = groupImageView;
    this.groupTitleView = groupTitleView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the returned root is not
    // yet in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_group_item, parent, false);
    // When this is true, the caller must pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupItemBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The card field is the root cast, so the root of the layout must be a CardView.
      CardView cardView = (CardView) rootView;

      id = R.id.groupImageView;
      ImageView groupImageView = ViewBindings.findChildViewById(rootView, id);
      if (groupImageView == null) {
        break missingId;
      }

      id = R.id.groupTitleView;
      TextView groupTitleView = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleView == null) {
        break missingId;
      }

      return new ViewGroupItemBinding((CardView) rootView, cardView, groupImageView,
          groupTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
