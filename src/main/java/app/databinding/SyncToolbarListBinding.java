/*
 * Binds an existing view tree rooted in a ConstraintLayout to a nested search bar layout, a
 * ProgressBar, a RecyclerView, a SynchronizationView, a Toolbar and a ToolbarSearchView. Only bind
 * exists, so the caller inflates the layout and passes the root. Lookups run in a fixed order. The
 * nested toolbar_layout becomes its own SearchBarBinding as soon as it is found, before the rest
 * are checked.
 */
package app.databinding;

import app.cart.component.R;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.SynchronizationView;
import com.ixbevex.coreui.views.ToolbarSearchView;

import app.ui.binding9.SearchBarBinding;

public final class SyncToolbarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view, built from the view with id toolbar_layout.
   */
  @NonNull
  public final SearchBarBinding toolbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SynchronizationView syncView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ToolbarSearchView searchView;

  private SyncToolbarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchBarBinding toolbarLayout, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull SynchronizationView syncView,
      @NonNull Toolbar toolbar, @NonNull ToolbarSearchView searchView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.syncView = syncView;
    this.toolbar = toolbar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SyncToolbarListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs before progress_bar and the other ids are looked up, so it happens
      // even if a later lookup fails.
      SearchBarBinding toolbarLayoutBinding = SearchBarBinding.bind(toolbarLayout);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sync_view;
      SynchronizationView syncView = ViewBindings.findChildViewById(rootView, id);
      if (syncView == null) {
        break missingId;
      }

      // toolbar and toolbar_layout are separate ids. The Toolbar is found on its own, while
      // toolbar_layout is wrapped in SearchBarBinding.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search_view;
      ToolbarSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new SyncToolbarListBinding((ConstraintLayout) rootView, toolbarLayoutBinding,
          progressBar, recyclerView, syncView, toolbar, searchView);
    }
    // A missing toolbar_layout is reported before SearchBarBinding is ever built, because the
    // break comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
