/*
 * Binds the constraint_panel layout to thirteen typed view fields, including a nested
 * ConstraintLayout, a LinearLayout of actions, and a barrier. inflate attaches the layout to a
 * caller-supplied parent and then calls bind on that parent, so getRoot returns the parent. bind
 * fetches each view by id in a fixed order that differs from the field order. It returns a binding
 * only when all the lookups succeed, and otherwise throws a NullPointerException naming the first
 * id that was not found.
 */
package app.ui.binding9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

public final class ConstraintPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout barrier that takes its position from the views it references. It is still
   * required to exist, like every other field.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView actionOne;

  @NonNull
  public final TextView actionThree;

  @NonNull
  public final TextView actionTwo;

  /**
   * The LinearLayout that contains the action views; actionOne, actionTwo and actionThree are
   * typed separately for direct access.
   */
  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * A ConstraintLayout found below the root, not the root itself. getRoot still returns the view
   * given to bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerValue;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private ConstraintPanelBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull TextView actionOne, @NonNull TextView actionThree, @NonNull TextView actionTwo,
      @NonNull LinearLayout actionsLayout, @NonNull ConstraintLayout container,
      @NonNull ImageView icon, @NonNull TextView labelText, @NonNull TextView footerText,
      @NonNull TextView footerValue, @NonNull TextView subtitleText, @NonNull TextView titleText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.actionOne = actionOne;
    this.actionThree = actionThree;
    this.actionTwo = actionTwo;
    this.actionsLayout = actionsLayout;
    this.container = container;
    this.icon = icon;
    this.labelText = labelText;
    this.footerText = footerText;
    this.footerValue = footerValue;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull gives no run-time check, so the parent is tested here to fail early with a clear
    // message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater attaches the panel's views to parent, so bind(parent) can locate them.
    inflater.inflate(R.layout.constraint_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static ConstraintPanelBinding bind(@NonNull View rootView) {
    Barrier barrier;
    TextView actionOne;
    TextView actionThree;
    TextView actionTwo;
    LinearLayout actionsLayout;
    ConstraintLayout container;
    ImageView icon;
    TextView labelText;
    TextView footerText;
    TextView footerValue;
    TextView subtitleText;
    TextView titleText;
    TextView valueText;
    View root = rootView;
    // The barrier is searched first and the container second. This sequence, not the field order,
    // decides which id a failure reports.
    int id = R.id.constraint_panel_barrier;
    barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
    if (barrier != null) {
      id = R.id.constraint_panel_container;
      container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (container != null) {
        id = R.id.constraint_panel_action_one;
        // A ClassCastException rather than the missing-view error results if this id belongs to a
        // view that is not a TextView.
        actionOne = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (actionOne != null) {
          id = R.id.constraint_panel_action_three;
          actionThree = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (actionThree != null) {
            id = R.id.constraint_panel_action_two;
            actionTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (actionTwo != null) {
              id = R.id.constraint_panel_label_text;
              labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (labelText != null) {
                id = R.id.constraint_panel_icon;
                icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                  id = R.id.constraint_panel_footer_text;
                  footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (footerText != null) {
                    id = R.id.constraint_panel_footer_value;
                    footerValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (footerValue != null) {
                      id = R.id.constraint_panel_actions_layout;
                      actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                      if (actionsLayout != null) {
                        id = R.id.constraint_panel_subtitle_text;
                        subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                          id = R.id.constraint_panel_title_text;
                          titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                          if (titleText != null) {
                            id = R.id.constraint_panel_value_text;
                            valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (valueText != null) {
                              // Reached only after all thirteen lookups have returned non-null
                              // views.
                              return new ConstraintPanelBinding(root, barrier, actionOne, actionThree, actionTwo, actionsLayout, container, icon, labelText, footerText, footerValue, subtitleText, titleText, valueText);
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id still points at the view that could not be found
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the barrier and container resolve but actionOne does not, id still holds
    // constraint_panel_action_one, and that resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
