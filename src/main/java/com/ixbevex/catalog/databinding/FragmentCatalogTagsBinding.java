/*
 * Binds fragment_catalog_tags, resolving four children of a ConstraintLayout root: a Barrier, a
 * CatalogCollapsingToolbarWidget, and the plain and subscription alsalor widgets. inflate builds
 * the tree unattached, adds it to the parent only when asked, then hands it to bind. bind looks
 * the children up in field order and throws on the first id it cannot find, naming that id's
 * resource.
 */
package com.ixbevex.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.catalog.R;
import com.ixbevex.catalog.ui.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidget;
import com.ixbevex.alsalor.widgets.ui.AlsalorWidget;
import com.ixbevex.alsalor.widgets.ui.subscription.AlsalorWithSubscriptionWidget;

/**
 * Binding for fragment_catalog_tags; the barrier, the collapsing toolbar and both alsalor
 * widgets must all be present.
 */
public final class FragmentCatalogTagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a constraint helper with no content of its own, yet it is still a required
   * lookup, so removing it from the layout breaks bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CatalogCollapsingToolbarWidget merchantCollapsingToolbar;

  @NonNull
  public final AlsalorWithSubscriptionWidget subscriptionAlsalorWidget;

  @NonNull
  public final AlsalorWidget alsalorWidget;

  private FragmentCatalogTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CatalogCollapsingToolbarWidget merchantCollapsingToolbar,
      @NonNull AlsalorWithSubscriptionWidget subscriptionAlsalorWidget,
      @NonNull AlsalorWidget alsalorWidget) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.merchantCollapsingToolbar = merchantCollapsingToolbar;
    this.subscriptionAlsalorWidget = subscriptionAlsalorWidget;
    this.alsalorWidget = alsalorWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the parent branch of the three-argument overload is
    // never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatalogTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the parent only supplies layout params, and attaching is
    // done below.
    View root = inflater.inflate(R.layout.fragment_catalog_tags, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is barrier, toolbar, subscription widget, plain widget; if both alsalor
      // widgets were missing, the message would name subscriptionAlsalorWidget.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.merchantCollapsingToolbar;
      // A view of another type under this id throws ClassCastException at this assignment, since
      // the generic lookup is cast to the declared type.
      CatalogCollapsingToolbarWidget merchantCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (merchantCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.subscriptionAlsalorWidget;
      AlsalorWithSubscriptionWidget subscriptionAlsalorWidget = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionAlsalorWidget == null) {
        break missingId;
      }

      id = R.id.alsalorWidget;
      AlsalorWidget alsalorWidget = ViewBindings.findChildViewById(rootView, id);
      if (alsalorWidget == null) {
        break missingId;
      }

      // Both alsalor widgets are required at once; a layout that carries only one of them fails
      // to bind.
      return new FragmentCatalogTagsBinding((ConstraintLayout) rootView, barrier,
          merchantCollapsingToolbar, subscriptionAlsalorWidget, alsalorWidget);
    }
    // id holds the value from the lookup that failed, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
