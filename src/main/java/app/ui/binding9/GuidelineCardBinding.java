/*
 * Binds the guideline_card layout to a guideline, an image, an editable text view and a title.
 * inflate attaches the layout to a parent and binds that parent. bind searches for the four views
 * in turn and builds the binding only after all have been found.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;

import com.ixbevex.coreui.views.ScrollableEditText;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class GuidelineCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout guideline. It is never drawn and serves only as a positioning reference for
   * other views, yet bind still requires it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ScrollableEditText editText;

  @NonNull
  public final TextView title;

  private GuidelineCardBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull ImageView image, @NonNull ScrollableEditText editText, @NonNull TextView title) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.image = image;
    this.editText = editText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views become children of parent, which bind(parent) then searches.
    inflater.inflate(R.layout.guideline_card, parent);
    return bind(parent);
  }

  @NonNull
  public static GuidelineCardBinding bind(@NonNull View rootView) {
    Guideline guideline;
    ImageView image;
    ScrollableEditText editText;
    TextView title;
    View root = rootView;
    int id = R.id.guideline_card_guideline;
    guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
    if (guideline != null) {
      id = R.id.guideline_card_image;
      image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image != null) {
        id = R.id.guideline_card_edit_text;
        // The cast requires this id to be a ScrollableEditText. A plain EditText here would throw
        // ClassCastException.
        editText = (ScrollableEditText) ViewBindings.findChildViewById(rootView, id);
        if (editText != null) {
          id = R.id.guideline_card_title;
          title = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (title != null) {
            return new GuidelineCardBinding(root, guideline, image, editText, title);
          }
        }
      }
    }
    // id still points at the view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the guideline is missing, the message names guideline_card_guideline, even when
    // the image, edit text and title are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
