/*
 * Binds ten views, eight text views, one image view and a ConstraintLayout Barrier, under a root
 * supplied by the caller. inflate adds the layout into parent and binds parent itself; bind can
 * also be called on any view whose descendants carry these ids. A binding exists only if all ten
 * lookups succeed.
 */
package app.binding4;

import app.session.Colors;
import app.session.Ids;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaxiRideDetailsBinding implements ViewBinding {
  /**
   * A plain View root, the same object bind received; when created through inflate, this is the
   * parent passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView noteView;

  /**
   * A Barrier is a ConstraintLayout helper with no drawing of its own, yet it must still exist
   * under the root, since bind treats it like any other required view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView extraView;

  /**
   * Private so only bind builds instances, always with all ten views non-null.
   */
  private TaxiRideDetailsBinding(@NonNull View rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ImageView icon, @NonNull TextView valueView,
      @NonNull TextView labelView, @NonNull TextView detailView, @NonNull TextView noteView,
      @NonNull Barrier barrier, @NonNull TextView footerView, @NonNull TextView extraView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.icon = icon;
    this.valueView = valueView;
    this.labelView = labelView;
    this.detailView = detailView;
    this.noteView = noteView;
    this.barrier = barrier;
    this.footerView = footerView;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxiRideDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated straight into it; a null parent fails here
    // with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the new views to it, so its return value
    // is not needed.
    inflater.inflate(Colors.colorS, parent);
    return bind(parent);
  }

  @NonNull
  public static TaxiRideDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and each sets id first so that a break leaves the first
    // missing id in place for the message below. For example, if everything up to noteView is
    // found but the Barrier is absent, id is Ids.idUpperG1 when the block exits.
    missingId: {
      id = Ids.idLowerZ1;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = Ids.idUpperA1;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = Ids.idUpperB1;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Ids.idUpperC1;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = Ids.idUpperD1;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = Ids.idUpperE1;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = Ids.idUpperF1;
      TextView noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = Ids.idUpperG1;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = Ids.idUpperH1;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = Ids.idUpperI1;
      TextView extraView = ViewBindings.findChildViewById(rootView, id);
      if (extraView == null) {
        break missingId;
      }

      return new TaxiRideDetailsBinding(rootView, titleView, subtitleView, icon, valueView,
          labelView, detailView, noteView, barrier, footerView, extraView);
    }
    // Reached only through a break; converts the id to a resource name and throws, so no partly
    // filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
