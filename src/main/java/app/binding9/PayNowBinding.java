/*
 * Collects the views of a payment screen under a ConstraintLayout root: an ErrorView, a title, an
 * action Button, a RecyclerView, a PayNowWidget and a Toolbar. bind finds the six children in that
 * order and stops at the first one that is absent, throwing a NullPointerException with its
 * resource name. When all of them exist, it returns the holder, whose getRoot() is the root given
 * to bind.
 */
package app.binding9;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.paynow.ui.paynowwidget.PayNowWidget;

import resources.R;

public final class PayNowBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final Button actionButton;

  @androidx.annotation.NonNull
  public final ErrorView errorView;

  @androidx.annotation.NonNull
  public final PayNowWidget payNowWidget;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final TextView titleView;

  private PayNowBinding(@androidx.annotation.NonNull final ConstraintLayout root,
      @androidx.annotation.NonNull final ErrorView errorView,
      @androidx.annotation.NonNull final TextView titleView,
      @androidx.annotation.NonNull final Button actionButton,
      @androidx.annotation.NonNull final RecyclerView recyclerView,
      @androidx.annotation.NonNull final PayNowWidget payNowWidget,
      @androidx.annotation.NonNull final Toolbar toolbar) {
    this.root = root;
    this.errorView = errorView;
    this.titleView = titleView;
    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.payNowWidget = payNowWidget;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static PayNowBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Any missing child view breaks out with its id.
    int id;
    // id is set before each lookup, so the break from any check carries the missing view's id to
    // the error path below.
    missingId: {
      id = R.id.errorView;
      final ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.titleView;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.actionButton;
      final Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.payNowWidget;
      // Custom view types such as PayNowWidget are cast from the generic lookup result. A view of
      // another class under this id therefore throws a ClassCastException instead of the
      // missing-view error.
      final PayNowWidget payNowWidget = ViewBindings.findChildViewById(rootView, id);
      if (payNowWidget == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all six lookups returned views; the root is cast to ConstraintLayout
      // without a check.
      return new PayNowBinding((ConstraintLayout) rootView, errorView, titleView, actionButton,
          recyclerView, payNowWidget, toolbar);
    }
    // For example, if errorView and titleView exist but actionButton does not, the third check
    // breaks and the message ends with actionButton's resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
