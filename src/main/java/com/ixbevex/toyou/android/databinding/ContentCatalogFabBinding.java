/*
 * Holds typed references to the catalog's two floating action buttons and its product counter
 * text. inflate adds the content_catalog_fab layout straight into a given parent and then binds
 * from that parent, so the parent becomes the root. bind can also be called on any view that
 * already contains the three ids. Each lookup must succeed, or bind throws.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The type Content catalog fab binding.
 */
public final class ContentCatalogFabBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  /**
   * The Change catalog language.
   */
  @NonNull
  public final FloatingActionButton changeCatalogLanguage;

  /**
   * The Open cart screen.
   */
  @NonNull
  public final FloatingActionButton openCartScreen;

  /**
   * The Products counter.
   */
  @NonNull
  public final TextView productsCounter;

  private ContentCatalogFabBinding(@NonNull final View rootView,
      @NonNull final FloatingActionButton changeCatalogLanguage,
      @NonNull final FloatingActionButton openCartScreen,
      @NonNull final TextView productsCounter) {
    this.rootView = rootView;
    this.changeCatalogLanguage = changeCatalogLanguage;
    this.openCartScreen = openCartScreen;
    this.productsCounter = productsCounter;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate content catalog fab binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   *
   * @return the content catalog fab binding
   */
  @NonNull
  public static ContentCatalogFabBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // A parent is required because the layout is always attached to it; this class has no detached
    // form of inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so bind searches parent's
    // descendants and getRoot later returns parent itself, not the layout's top view.
    inflater.inflate(R.layout.content_catalog_fab, parent);
    return bind(parent);
  }

  /**
   * Bind content catalog fab binding.
   *
   * @param rootView the root view
   *
   * @return the content catalog fab binding
   */
  @NonNull
  public static ContentCatalogFabBinding bind(@NonNull final View rootView) {
    // id always holds the last id tried, so after a break it names the first missing view. For
    // example, if only openCartScreen is absent, the message ends with that id's resource name.
    int id;
    missingId: {
      id = R.id.changeCatalogLanguage;
      final FloatingActionButton changeCatalogLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeCatalogLanguage == null) {
        break missingId;
      }

      id = R.id.openCartScreen;
      final FloatingActionButton openCartScreen = ViewBindings.findChildViewById(rootView, id);
      if (openCartScreen == null) {
        break missingId;
      }

      id = R.id.productsCounter;
      final TextView productsCounter = ViewBindings.findChildViewById(rootView, id);
      if (productsCounter == null) {
        break missingId;
      }

      return new ContentCatalogFabBinding(rootView, changeCatalogLanguage, openCartScreen,
          productsCounter);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
