/*
 * Gives typed access to a map screen inside a ConstraintLayout root: a UniversalMapView, four
 * FloatingActionButtons, an ExtendedFloatingActionButton and a plain Button. bind looks up the
 * seven children in a fixed order and builds the holder only if every one is present. The first
 * absent view stops the search, and its resource name goes into a thrown NullPointerException.
 */
package app.binding9;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import resources.R;

public final class MapScreenBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final Button button;

  @androidx.annotation.NonNull
  public final ExtendedFloatingActionButton extendedFab;

  @androidx.annotation.NonNull
  public final FloatingActionButton locateFab;

  @androidx.annotation.NonNull
  public final UniversalMapView mapView;

  @androidx.annotation.NonNull
  public final FloatingActionButton primaryFab;

  @androidx.annotation.NonNull
  public final FloatingActionButton secondaryFab;

  @androidx.annotation.NonNull
  public final FloatingActionButton zoomFab;

  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  private MapScreenBinding(@androidx.annotation.NonNull final ConstraintLayout root,
      @androidx.annotation.NonNull final FloatingActionButton primaryFab,
      @androidx.annotation.NonNull final UniversalMapView mapView,
      @androidx.annotation.NonNull final FloatingActionButton secondaryFab,
      @androidx.annotation.NonNull final ExtendedFloatingActionButton extendedFab,
      @androidx.annotation.NonNull final Button button,
      @androidx.annotation.NonNull final FloatingActionButton locateFab,
      @androidx.annotation.NonNull final FloatingActionButton zoomFab) {
    this.root = root;
    this.primaryFab = primaryFab;
    this.mapView = mapView;
    this.secondaryFab = secondaryFab;
    this.extendedFab = extendedFab;
    this.button = button;
    this.locateFab = locateFab;
    this.zoomFab = zoomFab;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static MapScreenBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Any missing child view breaks out with its id.
    int id;
    // The lookups run in the constructor's parameter order, starting with the primary button. Each
    // one assigns id before searching, so a break leaves id on the view that was not found, and
    // later views are not checked at all.
    missingId: {
      id = R.id.primaryFab;
      final FloatingActionButton primaryFab = ViewBindings.findChildViewById(rootView, id);
      if (primaryFab == null) {
        break missingId;
      }

      // The generic lookup result is cast to UniversalMapView, so a view of another class under
      // this id fails with a ClassCastException rather than with the missing-view error.
      id = R.id.mapView;
      final UniversalMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.secondaryFab;
      final FloatingActionButton secondaryFab = ViewBindings.findChildViewById(rootView, id);
      if (secondaryFab == null) {
        break missingId;
      }

      id = R.id.extendedFab;
      final ExtendedFloatingActionButton extendedFab = ViewBindings.findChildViewById(rootView, id);
      if (extendedFab == null) {
        break missingId;
      }

      id = R.id.button;
      final Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.locateFab;
      final FloatingActionButton locateFab = ViewBindings.findChildViewById(rootView, id);
      if (locateFab == null) {
        break missingId;
      }

      id = R.id.zoomFab;
      final FloatingActionButton zoomFab = ViewBindings.findChildViewById(rootView, id);
      if (zoomFab == null) {
        break missingId;
      }

      // Because the root cast is unchecked, a root that is not a ConstraintLayout fails only here,
      // after all seven children were found.
      return new MapScreenBinding((ConstraintLayout) rootView, primaryFab, mapView, secondaryFab,
          extendedFab, button, locateFab, zoomFab);
    }
    // For example, with mapView absent, the first check passes and the second breaks with id equal
    // to R.id.mapView, so that name is reported.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
