/*
 * Binds the ConstraintLayout-rooted R.layout.label_icon, holding a leading text and an icon.
 * inflate builds the root detached, attaches it to parent only when attachToParent is true, and
 * passes it to bind. bind finds the text and then the icon below the root, throws a
 * NullPointerException with the first missing id's resource name, and casts the root to
 * ConstraintLayout only after both are found.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class LabelIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconImage;

  private LabelIconBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText,
      @NonNull ImageView iconImage) {
    this.root = rootView;
    this.labelText = labelText;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LabelIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent because addView is called on it; with false,
    // parent may be null and only informs the root's layout params.
    View root = inflater.inflate(R.layout.label_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabelIconBinding bind(@NonNull View rootView) {
    // On a missing view, id is left naming it for the error below.
    int id;
    missingId: {
      // labelText is found under R.id.leadingText, not under an id named after the field.
      id = R.id.leadingText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // iconImage is found under R.id.icon, the same id DashedDividerRowBinding uses for its
      // icon.
      id = R.id.icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // A ClassCastException arises here if the root is some other view type.
      return new LabelIconBinding((ConstraintLayout) rootView, labelText, iconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
