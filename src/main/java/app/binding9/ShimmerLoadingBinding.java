/*
 * Binds a loading placeholder with a ConstraintLayout root to six ShimmerViews and a divider,
 * three shimmers on each side of it. bind resolves all seven in order and throws on the first
 * missing one. inflate creates the layout detached, attaches it only when asked, and binds it. The
 * fields let callers reach each placeholder directly.
 */
package app.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixbevex.coreui.views.ShimmerView;

import app.resources4.ColorIds;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShimmerLoadingBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ShimmerView shimmerFirst;

  public final ShimmerView shimmerSecond;

  public final ShimmerView shimmerThird;

  /**
   * The divider is typed only as View, so any view type under that ID satisfies the lookup.
   */
  public final View divider;

  public final ShimmerView shimmerFourth;

  public final ShimmerView shimmerFifth;

  public final ShimmerView shimmerSixth;

  private ShimmerLoadingBinding(ConstraintLayout root, ShimmerView shimmerFirst,
      ShimmerView shimmerSecond, ShimmerView shimmerThird, View divider, ShimmerView shimmerFourth,
      ShimmerView shimmerFifth, ShimmerView shimmerSixth) {
    this.root = root;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
    this.shimmerThird = shimmerThird;
    this.divider = divider;
    this.shimmerFourth = shimmerFourth;
    this.shimmerFifth = shimmerFifth;
    this.shimmerSixth = shimmerSixth;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ShimmerLoadingBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The seven lookups run in declaration order, with the divider fourth. For example, if
    // shimmerFirst and shimmerFourth are both missing, only ViewIds.shimmerFirst is reported, and
    // nothing after it is searched.
    missingId: {
      id = ViewIds.shimmerFirst;
      ShimmerView shimmerFirst = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFirst == null) {
        break missingId;
      }

      id = ViewIds.shimmerSecond;
      ShimmerView shimmerSecond = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSecond == null) {
        break missingId;
      }

      id = ViewIds.shimmerThird;
      ShimmerView shimmerThird = ViewBindings.findChildViewById(rootView, id);
      if (shimmerThird == null) {
        break missingId;
      }

      // The divider lookup only checks for null, so a divider of any subtype is accepted.
      id = ViewIds.shimmerDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.shimmerFourth;
      ShimmerView shimmerFourth = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFourth == null) {
        break missingId;
      }

      id = ViewIds.shimmerFifth;
      ShimmerView shimmerFifth = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFifth == null) {
        break missingId;
      }

      id = ViewIds.shimmerSixth;
      ShimmerView shimmerSixth = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSixth == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied last. A root of another type passes every lookup and
      // then fails with ClassCastException.
      return new ShimmerLoadingBinding((ConstraintLayout) rootView, shimmerFirst, shimmerSecond,
          shimmerThird, divider, shimmerFourth, shimmerFifth, shimmerSixth);
    }
    // This line is reached only by a break, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ShimmerLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so root is the layout's own top view. parent is
    // touched only when attachToParent is true.
    View root = inflater.inflate(ColorIds.shimmerLoading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
