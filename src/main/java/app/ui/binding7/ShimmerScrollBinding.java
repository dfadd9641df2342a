/*
 * Binds a scroll layout whose root is a NestedScrollView holding a content view and thirty-six
 * ShimmerView items. bind looks up the content view first and then shimmerItem1 through
 * shimmerItem36 in numeric order, stopping at the first missing id with a NullPointerException
 * that names it. Only after all 37 lookups succeed does it cast rootView to NestedScrollView, so
 * the root's type is checked last. The class offers no inflate method, so callers inflate the
 * layout themselves and pass its root to bind; every field is then fixed for the life of the
 * instance.
 */
package app.ui.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;


public final class ShimmerScrollBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot can hand back the scroll container without a cast at call
   * sites; it is the same object bind received.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under R.id.shimmerContentView and typed only as View; it is the first lookup, so a
   * layout lacking it fails before any shimmer item is checked.
   */
  @NonNull
  public final View contentView;

  /**
   * The shimmerItem fields are declared in text order (1, 10, 11, … 19, 2, 20, …), while bind and
   * the constructor use numeric order 1 to 36; adding an item means touching the field list, the
   * constructor, bind and the constructor call.
   */
  @NonNull
  public final ShimmerView shimmerItem1;

  @NonNull
  public final ShimmerView shimmerItem10;

  @NonNull
  public final ShimmerView shimmerItem11;

  @NonNull
  public final ShimmerView shimmerItem12;

  @NonNull
  public final ShimmerView shimmerItem13;

  @NonNull
  public final ShimmerView shimmerItem14;

  @NonNull
  public final ShimmerView shimmerItem15;

  @NonNull
  public final ShimmerView shimmerItem16;

  @NonNull
  public final ShimmerView shimmerItem17;

  @NonNull
  public final ShimmerView shimmerItem18;

  @NonNull
  public final ShimmerView shimmerItem19;

  /**
   * shimmerItem2 sits after shimmerItem19 in this list only because of text ordering; it is still
   * the third view bind looks up.
   */
  @NonNull
  public final ShimmerView shimmerItem2;

  @NonNull
  public final ShimmerView shimmerItem20;

  @NonNull
  public final ShimmerView shimmerItem21;

  @NonNull
  public final ShimmerView shimmerItem22;

  @NonNull
  public final ShimmerView shimmerItem23;

  @NonNull
  public final ShimmerView shimmerItem24;

  @NonNull
  public final ShimmerView shimmerItem25;

  @NonNull
  public final ShimmerView shimmerItem26;

  @NonNull
  public final ShimmerView shimmerItem27;

  @NonNull
  public final ShimmerView shimmerItem28;

  @NonNull
  public final ShimmerView shimmerItem29;

  /**
   * Likewise shimmerItem3 follows shimmerItem29 here but is found fourth, right after
   * shimmerItem2.
   */
  @NonNull
  public final ShimmerView shimmerItem3;

  @NonNull
  public final ShimmerView shimmerItem30;

  @NonNull
  public final ShimmerView shimmerItem31;

  @NonNull
  public final ShimmerView shimmerItem32;

  @NonNull
  public final ShimmerView shimmerItem33;

  @NonNull
  public final ShimmerView shimmerItem34;

  @NonNull
  public final ShimmerView shimmerItem35;

  @NonNull
  public final ShimmerView shimmerItem36;

  @NonNull
  public final ShimmerView shimmerItem4;

  @NonNull
  public final ShimmerView shimmerItem5;

  @NonNull
  public final ShimmerView shimmerItem6;

  @NonNull
  public final ShimmerView shimmerItem7;

  @NonNull
  public final ShimmerView shimmerItem8;

  /**
   * shimmerItem9 is the last field declared but the tenth lookup; shimmerItem36 is the last one
   * searched for.
   */
  @NonNull
  public final ShimmerView shimmerItem9;

  /**
   * Takes the root plus 37 child views, all positional; thirty-six of them share the ShimmerView
   * type, so any two swapped arguments compile and go unnoticed until the wrong item is used.
   */
  private ShimmerScrollBinding(@NonNull NestedScrollView rootView, @NonNull View contentView,
      @NonNull ShimmerView shimmerItem1, @NonNull ShimmerView shimmerItem2,
      @NonNull ShimmerView shimmerItem3, @NonNull ShimmerView shimmerItem4,
      @NonNull ShimmerView shimmerItem5, @NonNull ShimmerView shimmerItem6,
      @NonNull ShimmerView shimmerItem7, @NonNull ShimmerView shimmerItem8,
      @NonNull ShimmerView shimmerItem9, @NonNull ShimmerView shimmerItem10,
      @NonNull ShimmerView shimmerItem11, @NonNull ShimmerView shimmerItem12,
      @NonNull ShimmerView shimmerItem13, @NonNull ShimmerView shimmerItem14,
      @NonNull ShimmerView shimmerItem15, @NonNull ShimmerView shimmerItem16,
      @NonNull ShimmerView shimmerItem17, @NonNull ShimmerView shimmerItem18,
      @NonNull ShimmerView shimmerItem19, @NonNull ShimmerView shimmerItem20,
      @NonNull ShimmerView shimmerItem21, @NonNull ShimmerView shimmerItem22,
      @NonNull ShimmerView shimmerItem23, @NonNull ShimmerView shimmerItem24,
      @NonNull ShimmerView shimmerItem25, @NonNull ShimmerView shimmerItem26,
      @NonNull ShimmerView shimmerItem27, @NonNull ShimmerView shimmerItem28,
      @NonNull ShimmerView shimmerItem29, @NonNull ShimmerView shimmerItem30,
      @NonNull ShimmerView shimmerItem31, @NonNull ShimmerView shimmerItem32,
      @NonNull ShimmerView shimmerItem33, @NonNull ShimmerView shimmerItem34,
      @NonNull ShimmerView shimmerItem35, @NonNull ShimmerView shimmerItem36) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.shimmerItem1 = shimmerItem1;
    this.shimmerItem2 = shimmerItem2;
    this.shimmerItem3 = shimmerItem3;
    this.shimmerItem4 = shimmerItem4;
    this.shimmerItem5 = shimmerItem5;
    this.shimmerItem6 = shimmerItem6;
    this.shimmerItem7 = shimmerItem7;
    this.shimmerItem8 = shimmerItem8;
    this.shimmerItem9 = shimmerItem9;
    this.shimmerItem10 = shimmerItem10;
    this.shimmerItem11 = shimmerItem11;
    this.shimmerItem12 = shimmerItem12;
    this.shimmerItem13 = shimmerItem13;
    this.shimmerItem14 = shimmerItem14;
    this.shimmerItem15 = shimmerItem15;
    this.shimmerItem16 = shimmerItem16;
    this.shimmerItem17 = shimmerItem17;
    this.shimmerItem18 = shimmerItem18;
    this.shimmerItem19 = shimmerItem19;
    this.shimmerItem20 = shimmerItem20;
    this.shimmerItem21 = shimmerItem21;
    this.shimmerItem22 = shimmerItem22;
    this.shimmerItem23 = shimmerItem23;
    this.shimmerItem24 = shimmerItem24;
    this.shimmerItem25 = shimmerItem25;
    this.shimmerItem26 = shimmerItem26;
    this.shimmerItem27 = shimmerItem27;
    this.shimmerItem28 = shimmerItem28;
    this.shimmerItem29 = shimmerItem29;
    this.shimmerItem30 = shimmerItem30;
    this.shimmerItem31 = shimmerItem31;
    this.shimmerItem32 = shimmerItem32;
    this.shimmerItem33 = shimmerItem33;
    this.shimmerItem34 = shimmerItem34;
    this.shimmerItem35 = shimmerItem35;
    this.shimmerItem36 = shimmerItem36;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, which Java allows as a covariant
   * return, so callers reach scroll methods directly.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView given to bind; no view is created here.
    return rootView;
  }

  /**
   * Accepts any View, but a successful call needs all 37 ids present beneath it and the view
   * itself to be a NestedScrollView.
   */
  @NonNull
  public static ShimmerScrollBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The content view is checked before the items, so if it and shimmerItem5 are both absent
      // the error names R.id.shimmerContentView.
      id = R.id.shimmerContentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // From here each item is looked up in numeric order; id is overwritten before every search
      // so it always names the view just tried.
      id = R.id.shimmerItem1;
      ShimmerView shimmerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem1 == null) {
        break missingId;
      }

      id = R.id.shimmerItem2;
      ShimmerView shimmerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem2 == null) {
        break missingId;
      }

      id = R.id.shimmerItem3;
      ShimmerView shimmerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem3 == null) {
        break missingId;
      }

      id = R.id.shimmerItem4;
      ShimmerView shimmerItem4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem4 == null) {
        break missingId;
      }

      id = R.id.shimmerItem5;
      ShimmerView shimmerItem5 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem5 == null) {
        break missingId;
      }

      id = R.id.shimmerItem6;
      ShimmerView shimmerItem6 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem6 == null) {
        break missingId;
      }

      id = R.id.shimmerItem7;
      ShimmerView shimmerItem7 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem7 == null) {
        break missingId;
      }

      id = R.id.shimmerItem8;
      ShimmerView shimmerItem8 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem8 == null) {
        break missingId;
      }

      id = R.id.shimmerItem9;
      ShimmerView shimmerItem9 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem9 == null) {
        break missingId;
      }

      // For example, if items 1 through 9 exist but item 10 does not, the block exits here with id
      // set to R.id.shimmerItem10, and items 11 to 36 are never searched for.
      id = R.id.shimmerItem10;
      ShimmerView shimmerItem10 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem10 == null) {
        break missingId;
      }

      id = R.id.shimmerItem11;
      ShimmerView shimmerItem11 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem11 == null) {
        break missingId;
      }

      id = R.id.shimmerItem12;
      ShimmerView shimmerItem12 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem12 == null) {
        break missingId;
      }

      id = R.id.shimmerItem13;
      ShimmerView shimmerItem13 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem13 == null) {
        break missingId;
      }

      id = R.id.shimmerItem14;
      ShimmerView shimmerItem14 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem14 == null) {
        break missingId;
      }

      id = R.id.shimmerItem15;
      ShimmerView shimmerItem15 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem15 == null) {
        break missingId;
      }

      id = R.id.shimmerItem16;
      ShimmerView shimmerItem16 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem16 == null) {
        break missingId;
      }

      id = R.id.shimmerItem17;
      ShimmerView shimmerItem17 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem17 == null) {
        break missingId;
      }

      id = R.id.shimmerItem18;
      ShimmerView shimmerItem18 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem18 == null) {
        break missingId;
      }

      id = R.id.shimmerItem19;
      ShimmerView shimmerItem19 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem19 == null) {
        break missingId;
      }

      id = R.id.shimmerItem20;
      ShimmerView shimmerItem20 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem20 == null) {
        break missingId;
      }

      id = R.id.shimmerItem21;
      ShimmerView shimmerItem21 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem21 == null) {
        break missingId;
      }

      id = R.id.shimmerItem22;
      ShimmerView shimmerItem22 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem22 == null) {
        break missingId;
      }

      id = R.id.shimmerItem23;
      ShimmerView shimmerItem23 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem23 == null) {
        break missingId;
      }

      id = R.id.shimmerItem24;
      ShimmerView shimmerItem24 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem24 == null) {
        break missingId;
      }

      id = R.id.shimmerItem25;
      ShimmerView shimmerItem25 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem25 == null) {
        break missingId;
      }

      id = R.id.shimmerItem26;
      ShimmerView shimmerItem26 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem26 == null) {
        break missingId;
      }

      id = R.id.shimmerItem27;
      ShimmerView shimmerItem27 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem27 == null) {
        break missingId;
      }

      id = R.id.shimmerItem28;
      ShimmerView shimmerItem28 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem28 == null) {
        break missingId;
      }

      id = R.id.shimmerItem29;
      ShimmerView shimmerItem29 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem29 == null) {
        break missingId;
      }

      id = R.id.shimmerItem30;
      ShimmerView shimmerItem30 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem30 == null) {
        break missingId;
      }

      id = R.id.shimmerItem31;
      ShimmerView shimmerItem31 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem31 == null) {
        break missingId;
      }

      id = R.id.shimmerItem32;
      ShimmerView shimmerItem32 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem32 == null) {
        break missingId;
      }

      id = R.id.shimmerItem33;
      ShimmerView shimmerItem33 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem33 == null) {
        break missingId;
      }

      id = R.id.shimmerItem34;
      ShimmerView shimmerItem34 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem34 == null) {
        break missingId;
      }

      id = R.id.shimmerItem35;
      ShimmerView shimmerItem35 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem35 == null) {
        break missingId;
      }

      // Last lookup; passing it means every referenced child exists and the remaining risk is the
      // root cast below.
      id = R.id.shimmerItem36;
      ShimmerView shimmerItem36 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerItem36 == null) {
        break missingId;
      }

      // The cast runs only on this success path; a root of another type with all children present
      // throws ClassCastException here instead of the NullPointerException below.
      return new ShimmerScrollBinding((NestedScrollView) rootView, contentView, shimmerItem1,
          shimmerItem2, shimmerItem3, shimmerItem4, shimmerItem5, shimmerItem6, shimmerItem7,
          shimmerItem8, shimmerItem9, shimmerItem10, shimmerItem11, shimmerItem12, shimmerItem13,
          shimmerItem14, shimmerItem15, shimmerItem16, shimmerItem17, shimmerItem18, shimmerItem19,
          shimmerItem20, shimmerItem21, shimmerItem22, shimmerItem23, shimmerItem24, shimmerItem25,
          shimmerItem26, shimmerItem27, shimmerItem28, shimmerItem29, shimmerItem30, shimmerItem31,
          shimmerItem32, shimmerItem33, shimmerItem34, shimmerItem35, shimmerItem36);
    }
    // Reached only through a break, so id is the single missing view that stopped the search; any
    // further missing views stay unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
