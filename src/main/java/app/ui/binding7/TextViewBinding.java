/*
 * Wraps the single AppCompatTextView of the text-view layout. bind finds it under rootView by
 * R.id.textViewText or throws a NullPointerException naming that id; inflate attaches the layout
 * to a parent and binds against that parent, which becomes the root.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;


public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * AppCompatTextView rather than plain TextView, so callers reach its AppCompat-specific methods
   * without casting.
   */
  @NonNull
  public final AppCompatTextView textView;

  private TextViewBinding(@NonNull View rootView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.textViewText;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new TextViewBinding(rootView, textView);
    }
    // With a single lookup, id here is always R.id.textViewText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.text_view_layout, parent);
    return bind(parent);
  }
}
