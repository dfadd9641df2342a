/*
 * Binds the detail_row layout, which is inflated straight into a caller-given parent rather than
 * into a root of its own. inflate adds the layout's views to that parent and binds the parent
 * itself, so getRoot returns the parent. bind looks up seven children in a fixed order. It either
 * returns a binding holding all of them or throws for the first one that is absent.
 */
package app.databinding;

import app.cart.component.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  private DetailRowBinding(@NonNull View rootView, @NonNull TextView titleText,
      @NonNull ImageView iconView, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the new views to parent at once, so the lookups that
    // follow search parent and the binding's root is parent, not a new view.
    inflater.inflate(R.layout.detail_row, parent);
    return bind(parent);
  }

  @NonNull
  public static DetailRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Field names do not follow the ids: titleText comes from value and iconView from
      // leading_icon. firstText through fifthText come from primary_label, secondary_label,
      // third_label, fourth_label and fifth_label.
      id = R.id.value;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.leading_icon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.primary_label;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondary_label;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourth_label;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      return new DetailRowBinding(rootView, titleText, iconView, firstText, secondText, thirdText,
          fourthText, fifthText);
    }
    // Reached only through a break, when id still holds the lookup that failed. For example, if
    // fourth_label is missing, the name resolved for that id appears in the message and
    // fifth_label is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
