/*
 * Binds a payment-form layout inflated from Layouts.payment_form to eight typed children, among
 * them an EditText with a TextInputLayout and an OrderPaymentMethodView. inflate creates the tree
 * and calls bind; bind runs eight id lookups in order, and the constructor stores the results in
 * final fields. A missing child stops binding with an exception naming the first id not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.refs.Ids;
import subscriptions.flow.Layouts;
import com.ixbevex.coreui.views.order.OrderPaymentMethodView;
import com.google.android.material.textfield.TextInputLayout;

public final class PaymentFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final OrderPaymentMethodView paymentMethod;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView removeButton;

  private PaymentFormBinding(@NonNull ConstraintLayout root, @NonNull ImageView thumbnail,
      @NonNull EditText input, @NonNull TextInputLayout inputLayout, @NonNull TextView label,
      @NonNull OrderPaymentMethodView paymentMethod, @NonNull Button submitButton,
      @NonNull TextView hint, @NonNull ImageView removeButton) {
    this.root = root;
    this.thumbnail = thumbnail;
    this.input = input;
    this.inputLayout = inputLayout;
    this.label = label;
    this.paymentMethod = paymentMethod;
    this.submitButton = submitButton;
    this.hint = hint;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaymentFormBinding bind(@NonNull View rootView) {
    int id;
    // The block ends only by return or by break; a break falls through to the error lines with id
    // still set to the id that failed.
    missingId: {
      id = Ids.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = Ids.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = Ids.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // Some fields are found under ids whose names differ from the field: label uses Ids.title
      // and submitButton uses Ids.actionButton. The same Ids constants appear in OrderItemBinding,
      // but each binding searches only its own root.
      id = Ids.title;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = Ids.paymentMethod;
      // The generic lookup is cast to the declared type, so a view of another class at this id
      // throws ClassCastException instead of yielding null.
      OrderPaymentMethodView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = Ids.actionButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = Ids.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = Ids.removeButton;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      return new PaymentFormBinding((ConstraintLayout) rootView, thumbnail, input, inputLayout,
          label, paymentMethod, submitButton, hint, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root stays detached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the form root rather than parent, so bind gets the
    // ConstraintLayout. addView below then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(Layouts.payment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
