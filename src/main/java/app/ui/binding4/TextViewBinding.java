/*
 * Binds the text_view layout, whose root is itself a TextView, so the binding exposes that one
 * view as both root and text; inflate builds it detached and delegates to bind.
 */
package app.ui.binding4;

import com.ixbevex.coreui.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the layout text_view, whose root is a single TextView.
 */
public final class TextViewBinding implements ViewBinding {
  private final TextView root;

  public final TextView text;

  private TextViewBinding(TextView root, TextView text) {

    this.root = root;

    this.text = text;

  }

  @Override
  public TextView getRoot() {
    return root;
  }

  public static TextViewBinding bind(View view) {

                if (view == null) {
                  throw new NullPointerException("rootView");
                }
                // No child lookup is needed because the root is the text view itself; a view of
                // another type fails this cast.
                TextView text = (TextView) view;

    return
            new TextViewBinding(text,text);
  }

  public static TextViewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
      boolean attachToParent) {

    // Inflated detached so the TextView itself, not parent, is returned and bound.
    View layoutView = layoutInflater.inflate(R.layout.text_view, parent, false);

        if (attachToParent) {
      parent.addView(layoutView);
    }

    return TextViewBinding.bind(layoutView);
  }
}
