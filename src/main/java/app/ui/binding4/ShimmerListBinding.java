/*
 * Binds the shimmerList ConstraintLayout layout: a divider, three ShimmerView placeholders and
 * three included rows, each row wrapped in its own ShimmerRowBinding. bind finds every required
 * view under the root in a fixed order and throws NullPointerException with the resource name of
 * the first missing id. For each row it first finds the included root, then hands it to
 * ShimmerRowBinding.bind, which checks the row's own children. inflate creates the view detached,
 * optionally attaches it, and delegates to bind.
 */
package app.ui.binding4;

import addresspicker.AddressInfoLayouts;
import addresspicker.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.coreui.views.ShimmerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the ConstraintLayout layout AddressInfoLayouts.shimmerList.
 *
 * <ul>
 *   <li>divider: ResourceIds.divider
 *   <li>firstRow: ResourceIds.firstRow
 *   <li>secondRow: ResourceIds.secondRow
 *   <li>shimmerFirst: ResourceIds.shimmerFirst
 *   <li>shimmerSecond: ResourceIds.shimmerSecond
 *   <li>shimmerThird: ResourceIds.shimmerThird
 *   <li>thirdRow: ResourceIds.thirdRow
 * </ul>
 */
public final class ShimmerListBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final View divider;

  /**
   * A nested binding rather than a view; its root is the included row view.
   */
  public final ShimmerRowBinding firstRow;

  public final ShimmerRowBinding secondRow;

  public final ShimmerView shimmerFirst;

  public final ShimmerView shimmerSecond;

  public final ShimmerView shimmerThird;

  public final ShimmerRowBinding thirdRow;

  /**
   * Argument order follows bind: the single views first, then the three rows.
   */
  private ShimmerListBinding(ConstraintLayout root, View divider, ShimmerView shimmerFirst,
      ShimmerView shimmerSecond, ShimmerView shimmerThird, ShimmerRowBinding firstRow,
      ShimmerRowBinding secondRow, ShimmerRowBinding thirdRow) {

    this.root = root;

    this.divider = divider;

    this.firstRow = firstRow;

    this.secondRow = secondRow;

    this.shimmerFirst = shimmerFirst;

    this.shimmerSecond = shimmerSecond;

    this.shimmerThird = shimmerThird;

    this.thirdRow = thirdRow;

  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ShimmerListBinding bind(View view) {

    int id;

          // The divider and shimmer ids here are the same ids ShimmerRowBinding looks up inside
          // each row; the search returns the first match in child order, so which view is bound
          // depends on where it sits under the root.
          View divider = ViewBindings.findChildViewById(view, id = ResourceIds.divider);
          if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                view
                .getResources().getResourceName(id)
            ));
          }

          ShimmerView shimmerFirst = ViewBindings.findChildViewById(view, id = ResourceIds.shimmerFirst);
          if (shimmerFirst == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                view
                .getResources().getResourceName(id)
            ));
          }

          ShimmerView shimmerSecond = ViewBindings.findChildViewById(view, id = ResourceIds.shimmerSecond);
          if (shimmerSecond == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                view
                .getResources().getResourceName(id)
            ));
          }

          ShimmerView shimmerThird = ViewBindings.findChildViewById(view, id = ResourceIds.shimmerThird);
          if (shimmerThird == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                view
                .getResources().getResourceName(id)
            ));
          }

          // Only the included row root is found here; the row's own children are checked by the
          // nested bind below.
          View _firstRow = ViewBindings.findChildViewById(view, id = ResourceIds.firstRow);
          if (_firstRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                view
                .getResources().getResourceName(id)
            ));
          }
          // Throws from inside the row binding if the row lacks any of its five views, or
          // ClassCastException if the row root is not a ConstraintLayout.
          ShimmerRowBinding firstRow = ShimmerRowBinding.bind(_firstRow);

          View _secondRow = ViewBindings.findChildViewById(view, id = ResourceIds.secondRow);
          if (_secondRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                view
                .getResources().getResourceName(id)
            ));
          }
          ShimmerRowBinding secondRow = ShimmerRowBinding.bind(_secondRow);

          View _thirdRow = ViewBindings.findChildViewById(view, id = ResourceIds.thirdRow);
          if (_thirdRow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                view
                .getResources().getResourceName(id)
            ));
          }
          ShimmerRowBinding thirdRow = ShimmerRowBinding.bind(_thirdRow);

    // The root is cast once; a root of another type throws ClassCastException.
    return
            new ShimmerListBinding((ConstraintLayout) view,divider,shimmerFirst,
                shimmerSecond,shimmerThird,firstRow,secondRow,thirdRow);
  }

  public static ShimmerListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {

    // attachToRoot is false, so the inflated view rather than parent is returned and bound; parent
    // only supplies layout params and must be non-null when attachToParent is true.
    View layoutView = layoutInflater.inflate(AddressInfoLayouts.shimmerList, parent, false);

        if (attachToParent) {
      parent.addView(layoutView);
    }

    return ShimmerListBinding.bind(layoutView);
  }
}
