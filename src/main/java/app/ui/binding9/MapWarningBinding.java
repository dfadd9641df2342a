/*
 * Binds a header text, a map view, a body text and a warning view that R.layout.map_warning adds
 * directly into a caller's ViewGroup. inflate attaches the layout to parent and binds from parent,
 * so the binding's root is that parent. bind finds the four ids in that order and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.universalmap.ui.view.UniversalMapView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class MapWarningBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final UniversalMapView mapView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final WarningView warningView;

  private MapWarningBinding(@NonNull View rootView, @NonNull TextView headerText,
      @NonNull UniversalMapView mapView, @NonNull TextView addressText,
      @NonNull WarningView warningView) {
    this.root = rootView;
    this.headerText = headerText;
    this.mapView = mapView;
    this.addressText = addressText;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MapWarningBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This overload attaches on inflate, so no addView is required and the returned view is not
    // used.
    inflater.inflate(R.layout.map_warning, parent);
    return bind(parent);
  }

  @NonNull
  public static MapWarningBinding bind(@NonNull View rootView) {
    // On a missing view, id is left naming it for the error below.
    int id;
    missingId: {
      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The map view is only looked up here; this binding forwards no lifecycle calls to it.
      UniversalMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // addressText is found under the shared id R.id.bodyText.
      id = R.id.bodyText;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.warningView;
      WarningView warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      return new MapWarningBinding(rootView, headerText, mapView, addressText, warningView);
    }
    // E.g. with the map missing, the header lookup has passed, id is R.id.mapView, and that name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
