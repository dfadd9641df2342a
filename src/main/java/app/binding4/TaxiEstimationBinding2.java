/*
 * Binds four views found beneath a given root: an estimation view, a progress bar, a text value
 * and an icon. Unlike a detached inflate, the layout here is added straight into the caller's
 * parent, and that parent becomes the binding's root.
 */
package app.binding4;

import app.session.Colors;
import app.session.Ids;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.ui.common.view.TaxiEstimationView;

public final class TaxiEstimationBinding2 implements ViewBinding {
  /**
   * Typed as a plain View because the root can be whatever parent was passed to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TaxiEstimationView estimationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ImageView iconView;

  private TaxiEstimationBinding2(@NonNull View rootView,
      @NonNull TaxiEstimationView estimationView, @NonNull ProgressBar progressBar,
      @NonNull TextView valueView, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.estimationView = estimationView;
    this.progressBar = progressBar;
    this.valueView = valueView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaxiEstimationBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly even though parent is annotated non-null, since the annotation is not
    // enforced at run time and the layout cannot be placed without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so there is no separate
    // detached root to bind.
    inflater.inflate(Colors.colorT, parent);
    // bind searches under parent, so the binding's root is parent itself and getRoot returns it.
    return bind(parent);
  }

  @NonNull
  public static TaxiEstimationBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The same labeled-block pattern is used here: id holds the last id tried, so a break reports
    // the first missing view by name.
    missingId: {
      id = Ids.idUpperB;
      TaxiEstimationView estimationView = ViewBindings.findChildViewById(rootView, id);
      if (estimationView == null) {
        break missingId;
      }

      id = Ids.idUpperU;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Ids.idLowerK1;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = Ids.idUpperB1;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new TaxiEstimationBinding2(rootView, estimationView, progressBar, valueView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
