/*
 * Binds the list-loading layout to typed view references. inflate builds the tree from
 * R.layout.item_address_list_loading and passes its root to bind. bind looks up a divider, three
 * ShimmerView placeholders and three included rows, and wraps each row through
 * ItemAddressLoadingBinding.bind. Lookups run in a fixed order and stop at the first view that is
 * absent, so an instance exists only when every view was found. The result holds final references
 * and keeps no other state.
 */
package com.ixbevex.addresspicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.addresspicker.R;
import com.ixbevex.coreui.views.ShimmerView;

public final class ItemAddressListLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final ShimmerView shimmer1;

  @NonNull
  public final ShimmerView shimmer2;

  @NonNull
  public final ShimmerView shimmer3;

  /**
   * Each shimmerItem field wraps an included row in its own binding. A row's placeholders are
   * reached as shimmerItem1.shimmer1 and so on, not through this class's own shimmer fields.
   */
  @NonNull
  public final ItemAddressLoadingBinding shimmerItem1;

  @NonNull
  public final ItemAddressLoadingBinding shimmerItem2;

  @NonNull
  public final ItemAddressLoadingBinding shimmerItem3;

  private ItemAddressListLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider1, @NonNull ShimmerView shimmer1, @NonNull ShimmerView shimmer2,
      @NonNull ShimmerView shimmer3, @NonNull ItemAddressLoadingBinding shimmerItem1,
      @NonNull ItemAddressLoadingBinding shimmerItem2,
      @NonNull ItemAddressLoadingBinding shimmerItem3) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.shimmer1 = shimmer1;
    this.shimmer2 = shimmer2;
    this.shimmer3 = shimmer3;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
    this.shimmerItem3 = shimmerItem3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ItemAddressListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that suit it, while attaching
    // is left false here. addView then attaches the root on request, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_address_list_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListLoadingBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming the view it looked
    // for. That skips the constructor and falls through to the throw below.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.shimmer1;
      ShimmerView shimmer1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.shimmer2;
      ShimmerView shimmer2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer2 == null) {
        break missingId;
      }

      id = R.id.shimmer3;
      ShimmerView shimmer3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmer3 == null) {
        break missingId;
      }

      id = R.id.shimmerItem1;
      View shimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem1 == null) {
        break missingId;
      }
      // Binding the included row also checks that row's own five children. If one is absent, that
      // nested call throws with the nested view's name and this method never returns.
      ItemAddressLoadingBinding binding_shimmerItem1 = ItemAddressLoadingBinding.bind(shimmerItem1);

      id = R.id.shimmerItem2;
      View shimmerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem2 == null) {
        break missingId;
      }
      ItemAddressLoadingBinding binding_shimmerItem2 = ItemAddressLoadingBinding.bind(shimmerItem2);

      id = R.id.shimmerItem3;
      View shimmerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem3 == null) {
        break missingId;
      }
      ItemAddressLoadingBinding binding_shimmerItem3 = ItemAddressLoadingBinding.bind(shimmerItem3);

      // The cast requires the root to be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException even after every child was found.
      return new ItemAddressListLoadingBinding((ConstraintLayout) rootView, divider1, shimmer1,
          shimmer2, shimmer3, binding_shimmerItem1, binding_shimmerItem2, binding_shimmerItem3);
    }
    // Example: if shimmer2 is absent, id still holds R.id.shimmer2, so the message ends with that
    // id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
