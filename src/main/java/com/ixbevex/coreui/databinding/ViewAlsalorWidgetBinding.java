/*
 * Holds direct references to the three child views of the alsalor widget layout: an icon, a linear
 * progress indicator and a title. inflate adds the layout's content under a caller-supplied parent
 * and then calls bind on that parent, so the parent becomes the root rather than a new view. bind
 * can also be called on its own with any view that already contains the three IDs.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.Objects;

/**
 * Binding for the alsalor widget layout; the parent given to inflate becomes the root.
 */
public final class ViewAlsalorWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView alsalorInformationIconView;

  @NonNull
  public final LinearProgressIndicator alsalorProgressView;

  @NonNull
  public final TextView alsalorTitleView;

  private ViewAlsalorWidgetBinding(@NonNull View rootView,
      @NonNull ImageView alsalorInformationIconView,
      @NonNull LinearProgressIndicator alsalorProgressView,
      @NonNull TextView alsalorTitleView) {
    this.rootView = rootView;
    this.alsalorInformationIconView = alsalorInformationIconView;
    this.alsalorProgressView = alsalorProgressView;
    this.alsalorTitleView = alsalorTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlsalorWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent and no third argument, the inflater attaches the inflated content to
    // parent. That is why the returned view is ignored and parent is bound instead.
    inflater.inflate(R.layout.view_alsalor_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAlsalorWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of this block therefore
    // leaves id set to the first ID, in declaration order, that was not found under rootView.
    missingId: {
      id = R.id.alsalorInformationIconView;
      ImageView alsalorInformationIconView = ViewBindings.findChildViewById(rootView, id);
      if (alsalorInformationIconView == null) {
        break missingId;
      }

      id = R.id.alsalorProgressView;
      LinearProgressIndicator alsalorProgressView = ViewBindings.findChildViewById(rootView, id);
      if (alsalorProgressView == null) {
        break missingId;
      }

      id = R.id.alsalorTitleView;
      TextView alsalorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (alsalorTitleView == null) {
        break missingId;
      }

      return new ViewAlsalorWidgetBinding(rootView, alsalorInformationIconView,
          alsalorProgressView, alsalorTitleView);
    }
    // Turns the missing ID into its full resource name in the package:type/entry form, so the
    // exception names the view the layout lacks instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
