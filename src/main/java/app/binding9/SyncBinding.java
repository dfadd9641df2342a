/*
 * Binds a synchronization screen under a ConstraintLayout root: an ImageView, a ProgressBar, a
 * RecyclerView, a search field and its layout, a SynchronizationView, and an included sub-layout
 * wrapped in its own SearchBarBinding. bind looks up the children in order. For the included view
 * it delegates to SearchBarBinding.bind, so failures can come from either binding. A missing
 * direct child ends the search with a NullPointerException naming its resource name.
 */
package app.binding9;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.SynchronizationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding9.SearchBarBinding;
import resources.R;

public final class SyncBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ImageView imageView;

  /**
   * A nested binding rather than a view, created from the view found under R.id.included.
   */
  @androidx.annotation.NonNull
  public final SearchBarBinding includedBinding;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final SynchronizationView syncView;

  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final TextInputEditText searchField;

  @androidx.annotation.NonNull
  public final TextInputLayout searchLayout;

  private SyncBinding(@androidx.annotation.NonNull final ConstraintLayout root,
      @androidx.annotation.NonNull final ImageView imageView,
      @androidx.annotation.NonNull final SearchBarBinding includedBinding,
      @androidx.annotation.NonNull final ProgressBar progressBar,
      @androidx.annotation.NonNull final RecyclerView recyclerView,
      @androidx.annotation.NonNull final TextInputEditText searchField,
      @androidx.annotation.NonNull final TextInputLayout searchLayout,
      @androidx.annotation.NonNull final SynchronizationView syncView) {
    this.root = root;
    this.imageView = imageView;
    this.includedBinding = includedBinding;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchField = searchField;
    this.searchLayout = searchLayout;
    this.syncView = syncView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SyncBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Any missing child view breaks out with its id.
    int id;
    // Each id is recorded before its search, so a break exits with the id of the absent view, and
    // the views after it are never searched.
    missingId: {
      id = R.id.imageView;
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.included;
      // The included layout is first found as a plain View and only then bound, so its type is not
      // checked here.
      final View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // SearchBarBinding.bind runs before the remaining lookups. Any exception it throws leaves
      // this method directly rather than through the missingId path.
      final SearchBarBinding includedBinding = SearchBarBinding.bind(included);

      id = R.id.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.syncRecyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.syncSearchField;
      final TextInputEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.syncSearchLayout;
      final TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.syncView;
      final SynchronizationView syncView = ViewBindings.findChildViewById(rootView, id);
      if (syncView == null) {
        break missingId;
      }

      // Only reached when every direct child was found and the included binding was built; the
      // root cast is unchecked.
      return new SyncBinding((ConstraintLayout) rootView, imageView, includedBinding, progressBar,
          recyclerView, searchField, searchLayout, syncView);
    }
    // For example, if imageView and the included view exist but progressBar is absent, the
    // included view is already bound when the break leaves id at R.id.progressBar.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
