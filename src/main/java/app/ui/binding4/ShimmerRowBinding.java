/*
 * Wraps an included ConstraintLayout row of one divider and four ShimmerView placeholders as a
 * ViewBinding. There is no inflate here: ShimmerListBinding.bind finds each included row root and
 * passes it to bind, which looks up the five children in order and throws NullPointerException
 * naming the first one missing. Once built, the binding only holds final references to those
 * views.
 */
package app.ui.binding4;

import addresspicker.ResourceIds;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.coreui.views.ShimmerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for an included ConstraintLayout row of shimmer placeholders.
 *
 * <ul>
 *   <li>divider: ResourceIds.divider
 *   <li>shimmerFirst: ResourceIds.shimmerFirst
 *   <li>shimmerFourth: ResourceIds.shimmerFourth
 *   <li>shimmerSecond: ResourceIds.shimmerSecond
 *   <li>shimmerThird: ResourceIds.shimmerThird
 * </ul>
 */
public final class ShimmerRowBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final View divider;

  public final ShimmerView shimmerFirst;

  public final ShimmerView shimmerFourth;

  public final ShimmerView shimmerSecond;

  public final ShimmerView shimmerThird;

  /**
   * Parameters run first through fourth, matching bind's lookups, while the fields list
   * shimmerFourth before shimmerSecond.
   */
  private ShimmerRowBinding(ConstraintLayout root, View divider, ShimmerView shimmerFirst,
      ShimmerView shimmerSecond, ShimmerView shimmerThird, ShimmerView shimmerFourth) {

    this.root = root;

    this.divider = divider;

    this.shimmerFirst = shimmerFirst;

    this.shimmerFourth = shimmerFourth;

    this.shimmerSecond = shimmerSecond;

    this.shimmerThird = shimmerThird;

  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ShimmerRowBinding bind(View view) {

    // Assigned inside each lookup call so the failing branch names the id just searched.
    int id;

          // The search covers only this row's descendants, so the same ids can appear in every row
          // and in the enclosing list and still resolve within the row.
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

          // Checked last, so a row missing only this view fails after the other four lookups have
          // succeeded.
          ShimmerView shimmerFourth = ViewBindings.findChildViewById(view, id = ResourceIds.shimmerFourth);
          if (shimmerFourth == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                view
                .getResources().getResourceName(id)
            ));
          }

    // The row root must be a ConstraintLayout, or this cast throws ClassCastException.
    return
            new ShimmerRowBinding((ConstraintLayout) view,divider,shimmerFirst,
                shimmerSecond,shimmerThird,shimmerFourth);
  }
}
