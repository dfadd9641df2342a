/*
 * Binds a layout holding an icon, a label and a CountDownTimerView to typed public fields. inflate
 * places the layout inside a required parent and then calls bind on that parent, so the parent
 * becomes the root. bind looks up each child by id in a fixed order and stops at the first one it
 * cannot find, throwing instead of returning a partly filled binding.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.CountDownTimerView;

public final class CountDownRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final CountDownTimerView countDownTimer;

  private CountDownRowBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull TextView labelText, @NonNull CountDownTimerView countDownTimer) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.countDownTimer = countDownTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that
    // failed. For example, if the icon is found but the label is not, id holds viewIdLabelText and
    // the exception names that resource.
    missingId: {
      id = R.id.viewIdCountDownIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.viewIdLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.viewIdCountDownTimer;
      CountDownTimerView countDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimer == null) {
        break missingId;
      }

      return new CountDownRowBinding(rootView, iconImage, labelText, countDownTimer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CountDownRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Although the parameter is marked nullable, null is rejected with a NullPointerException,
    // since the layout is attached to parent and bind then searches parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    int id = R.layout.layout_count_down_row;
    // The two-argument inflate with a non-null root attaches the new views to parent. bind
    // therefore receives parent, not the returned view, and getRoot later returns parent.
    inflater.inflate(id, parent);
    return CountDownRowBinding.bind(parent);
  }
}
