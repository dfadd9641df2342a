/*
 * View binding for an action row: bind finds a Button and a TextView among the given view's
 * children and fails fast if either is absent; inflate inflates the layout straight into a parent
 * and binds against that parent.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class ActionRowBinding implements ViewBinding {
  private final View root;

  public final Button actionButton;

  public final TextView messageView;

  private ActionRowBinding(View root, Button actionButton, TextView messageView) {
    this.root = root;
    this.actionButton = actionButton;
    this.messageView = messageView;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ActionRowBinding bind(View view) {
    int id;
    // The first lookup returning null breaks out with id still holding that lookup's id, so the
    // exception names exactly the view that was missing.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(view, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionMessage;
      TextView messageView = ViewBindings.findChildViewById(view, id);
      if (messageView == null) {
        break missingId;
      }

      return new ActionRowBinding(view, actionButton, messageView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ActionRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.action_row, parent);
    // The layout is attached to parent, so parent itself becomes the root returned by getRoot.
    return bind(parent);
  }
}
