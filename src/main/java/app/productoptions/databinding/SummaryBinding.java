/*
 * Binds a summary layout made of two constraint-layout Barriers, five label texts and a total
 * container, and all eight are required. bind looks them up in a fixed order. It either builds the
 * binding or throws a NullPointerException that names the first absent id. inflate adds the layout
 * to a parent container and then binds that parent as the root.
 */
package app.productoptions.databinding;

import app.productoptions.ProductOptionsViewIds;
import app.productoptions.ProductOptionsValueIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding implements ViewBinding {
  /**
   * Barriers are looked up like any other view, so bind fails if either one is missing from the
   * layout.
   */
  public final Barrier firstBarrier;

  public final Barrier secondBarrier;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final TextView fifthLabel;

  public final LinearLayout totalContainer;

  private final View rootView;

  private SummaryBinding(View rootView, Barrier firstBarrier, Barrier secondBarrier,
      TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel,
      TextView fifthLabel, LinearLayout totalContainer) {
    this.rootView = rootView;
    this.firstBarrier = firstBarrier;
    this.secondBarrier = secondBarrier;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.totalContainer = totalContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * All eight lookups must succeed. On failure, rootView's resources are used to turn the failing
   * id into a name for the message.
   */
  public static SummaryBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it on the first view not found. For
    // example, if both barriers and firstLabel resolve but secondLabel does not, the message names
    // secondLabel, and the later labels and totalContainer are never searched.
    missingId: {
      id = ProductOptionsViewIds.firstBarrier;
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.secondBarrier;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.thirdLabel;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.fourthLabel;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.fifthLabel;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = ProductOptionsViewIds.totalContainer;
      LinearLayout totalContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every public field is non-null.
      return new SummaryBinding(rootView, firstBarrier, secondBarrier, firstLabel, secondLabel,
          thirdLabel, fourthLabel, fifthLabel, totalContainer);
    }
    // Reports a single id even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached to parent, and parent itself becomes the binding's root. A lookup may
    // return an earlier view with the same id if parent already contained one.
    int id = ProductOptionsValueIds.summary;
    inflater.inflate(id, parent);

    return bind(parent);
  }
}
