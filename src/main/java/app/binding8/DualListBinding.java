/*
 * Binds a layout holding two RecyclerView lists, each paired with a TextView. inflateInto adds the
 * layout's views to a non-null parent and binds that parent, so the parent becomes the root. bind
 * requires all four children and throws a NullPointerException naming the first absent one.
 */
package app.binding8;

import app.conversation.injection.StringIds;
import app.conversation.injection.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class DualListBinding implements ViewBinding {
  private final View rootView;

  public final RecyclerView primaryList;

  public final TextView primaryEmpty;

  public final RecyclerView secondaryList;

  public final TextView secondaryEmpty;

  private DualListBinding(View rootView, RecyclerView primaryList, TextView primaryEmpty,
      RecyclerView secondaryList, TextView secondaryEmpty) {
    this.rootView = rootView;
    this.primaryList = primaryList;
    this.primaryEmpty = primaryEmpty;
    this.secondaryList = secondaryList;
    this.secondaryEmpty = secondaryEmpty;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DualListBinding inflateInto(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent stops here with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this inflate call attaches the views to it. The returned view is
    // ignored because bind is run on parent.
    inflater.inflate(StringIds.dualList, parent);
    return bind(parent);
  }

  public static DualListBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = ViewIds.primaryList;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = ViewIds.primaryEmpty;
      TextView primaryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (primaryEmpty == null) {
        break missingId;
      }

      id = ViewIds.secondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = ViewIds.secondaryEmpty;
      TextView secondaryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (secondaryEmpty == null) {
        break missingId;
      }

      // rootView needs no cast here since the field is a plain View; only the four children had to
      // be found.
      return new DualListBinding(rootView, primaryList, primaryEmpty, secondaryList,
          secondaryEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
