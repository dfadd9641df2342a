/*
 * Binds a SearchView and a text view that R.layout.search_bar adds directly into a caller's
 * ViewGroup. inflate attaches the layout to parent and binds from parent, which becomes the
 * binding's root. bind finds the search view first and the text second, throwing a
 * NullPointerException with the first missing id's resource name.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class SearchBarBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView emptyText;

  private SearchBarBinding(@NonNull View rootView, @NonNull SearchView searchView,
      @NonNull TextView emptyText) {
    this.root = rootView;
    this.searchView = searchView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.search_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // On a missing view, id is left naming it for the error below.
    int id;
    missingId: {
      id = R.id.searchView;
      // The found view must be the appcompat SearchView; a framework SearchView with this id would
      // fail the cast on assignment.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // emptyText is found under the shared id R.id.bodyText.
      id = R.id.bodyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view.
      return new SearchBarBinding(rootView, searchView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
