/*
 * Binds the nine child views of the count-down layout, including a CountDownTimerView and a
 * ConstraintLayout Barrier, into final typed fields. bind looks them up under rootView in the
 * order timer, barrier, separator, label, left icon, right icon, caption, footer, bottom spacer,
 * and stops at the first one missing with a NullPointerException naming that id. Because of that
 * order, an error names the earliest missing view in the lookup sequence, not in the field list.
 * inflate attaches the layout to a given parent and binds against that parent, so getRoot returns
 * the parent.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.CountDownTimerView;


public final class CountDownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout helper that is not drawn; it marks an edge positioned from the views it
   * references, which other views can align to.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final View separator;

  @NonNull
  public final CountDownTimerView timerView;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Three TextViews (label, caption, footer), two ImageViews and two plain Views travel as
   * positional arguments, so a misordered call compiles but wires, say, caption into footer; the
   * order mirrors the lookups in bind.
   */
  private CountDownBinding(@NonNull View rootView, @NonNull CountDownTimerView timerView,
      @NonNull Barrier barrier, @NonNull View separator, @NonNull TextView label,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TextView caption,
      @NonNull TextView footer, @NonNull View bottomSpacer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomSpacer = bottomSpacer;
    this.caption = caption;
    this.footer = footer;
    this.label = label;
    this.leftIcon = leftIcon;
    this.separator = separator;
    this.timerView = timerView;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.countDownTimer;
      CountDownTimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      id = R.id.countDownBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.countDownSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.countDownLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.countDownLeftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.countDownRightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.countDownCaption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.countDownFooter;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.countDownBottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      return new CountDownBinding(rootView, timerView, barrier, separator, label, leftIcon,
          rightIcon, caption, footer, bottomSpacer);
    }
    // If, for example, the first six views are found and caption is not, id still holds
    // R.id.countDownCaption here and the footer and bottom spacer lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CountDownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.count_down_layout, parent);
    return bind(parent);
  }
}
