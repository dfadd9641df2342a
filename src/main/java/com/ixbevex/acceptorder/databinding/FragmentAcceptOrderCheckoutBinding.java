/*
 * Binds the checkout screen layout to typed fields so code can reach its views without further
 * lookups. inflate builds the layout and passes it to bind, which looks up every required view by
 * id in a fixed order. bind either builds the binding with all fourteen views plus the root, or
 * throws an exception naming the first id it could not find. The root must be a ConstraintLayout.
 * The content views, loading text, error and warning views, toolbar and accept button are public
 * final fields, set once in the private constructor.
 */
package com.ixbevex.acceptorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.acceptorder.R;
import com.ixbevex.acceptorder.view.OrderHeaderInfoView;
import com.ixbevex.acceptorder.view.ProductItemsView;
import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.WarningView;
import com.ixbevex.coreui.views.card.CommentView;
import com.ixbevex.coreui.views.card.DeliveryFriendView;
import com.ixbevex.coreui.views.card.DeliveryLocationView;
import com.ixbevex.coreui.views.card.DeliveryTimeView;

public final class FragmentAcceptOrderCheckoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommentView acceptCommentView;

  @NonNull
  public final DeliveryLocationView acceptDeliveryLocationView;

  @NonNull
  public final DeliveryTimeView acceptDeliveryTimeView;

  @NonNull
  public final ErrorView acceptErrorView;

  @NonNull
  public final Button acceptOrderButton;

  @NonNull
  public final DeliveryFriendView acceptOrderCreatorView;

  @NonNull
  public final OrderHeaderInfoView acceptOrderHeaderInfoView;

  /**
   * acceptDeliveryTimeView and acceptPickUpTimeView share the DeliveryTimeView type but are bound
   * from different ids, so swapping them would still compile.
   */
  @NonNull
  public final DeliveryTimeView acceptPickUpTimeView;

  @NonNull
  public final ProductItemsView acceptProductsView;

  @NonNull
  public final WarningView acceptWarningView;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together. It is looked
   * up like the others and must exist in the layout.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final TextView loadingTextView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAcceptOrderCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommentView acceptCommentView,
      @NonNull DeliveryLocationView acceptDeliveryLocationView,
      @NonNull DeliveryTimeView acceptDeliveryTimeView, @NonNull ErrorView acceptErrorView,
      @NonNull Button acceptOrderButton, @NonNull DeliveryFriendView acceptOrderCreatorView,
      @NonNull OrderHeaderInfoView acceptOrderHeaderInfoView,
      @NonNull DeliveryTimeView acceptPickUpTimeView, @NonNull ProductItemsView acceptProductsView,
      @NonNull WarningView acceptWarningView, @NonNull Group contentGroup,
      @NonNull NestedScrollView contentScrollView, @NonNull TextView loadingTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acceptCommentView = acceptCommentView;
    this.acceptDeliveryLocationView = acceptDeliveryLocationView;
    this.acceptDeliveryTimeView = acceptDeliveryTimeView;
    this.acceptErrorView = acceptErrorView;
    this.acceptOrderButton = acceptOrderButton;
    this.acceptOrderCreatorView = acceptOrderCreatorView;
    this.acceptOrderHeaderInfoView = acceptOrderHeaderInfoView;
    this.acceptPickUpTimeView = acceptPickUpTimeView;
    this.acceptProductsView = acceptProductsView;
    this.acceptWarningView = acceptWarningView;
    this.contentGroup = contentGroup;
    this.contentScrollView = contentScrollView;
    this.loadingTextView = loadingTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static FragmentAcceptOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout parameters.
    // Attaching is done by hand below, so the returned root is the inflated view, not the parent.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_accept_order_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptOrderCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if the first six views are found but acceptOrderHeaderInfoView is absent, id still
    // holds R.id.acceptOrderHeaderInfoView when the break fires. That name goes into the exception
    // message, and the later views are never searched.
    missingId: {
      id = R.id.acceptCommentView;
      // findChildViewById returns null rather than throwing when the id is not found; each check
      // below turns that null into a break.
      CommentView acceptCommentView = ViewBindings.findChildViewById(rootView, id);
      if (acceptCommentView == null) {
        break missingId;
      }

      id = R.id.acceptDeliveryLocationView;
      DeliveryLocationView acceptDeliveryLocationView = ViewBindings.findChildViewById(rootView, id);
      if (acceptDeliveryLocationView == null) {
        break missingId;
      }

      id = R.id.acceptDeliveryTimeView;
      DeliveryTimeView acceptDeliveryTimeView = ViewBindings.findChildViewById(rootView, id);
      if (acceptDeliveryTimeView == null) {
        break missingId;
      }

      id = R.id.acceptErrorView;
      ErrorView acceptErrorView = ViewBindings.findChildViewById(rootView, id);
      if (acceptErrorView == null) {
        break missingId;
      }

      id = R.id.acceptOrderButton;
      Button acceptOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrderButton == null) {
        break missingId;
      }

      id = R.id.acceptOrderCreatorView;
      DeliveryFriendView acceptOrderCreatorView = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrderCreatorView == null) {
        break missingId;
      }

      id = R.id.acceptOrderHeaderInfoView;
      OrderHeaderInfoView acceptOrderHeaderInfoView = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrderHeaderInfoView == null) {
        break missingId;
      }

      id = R.id.acceptPickUpTimeView;
      DeliveryTimeView acceptPickUpTimeView = ViewBindings.findChildViewById(rootView, id);
      if (acceptPickUpTimeView == null) {
        break missingId;
      }

      id = R.id.acceptProductsView;
      ProductItemsView acceptProductsView = ViewBindings.findChildViewById(rootView, id);
      if (acceptProductsView == null) {
        break missingId;
      }

      id = R.id.acceptWarningView;
      WarningView acceptWarningView = ViewBindings.findChildViewById(rootView, id);
      if (acceptWarningView == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.loadingTextView;
      TextView loadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentAcceptOrderCheckoutBinding((ConstraintLayout) rootView, acceptCommentView,
          acceptDeliveryLocationView, acceptDeliveryTimeView, acceptErrorView, acceptOrderButton,
          acceptOrderCreatorView, acceptOrderHeaderInfoView, acceptPickUpTimeView,
          acceptProductsView, acceptWarningView, contentGroup, contentScrollView, loadingTextView,
          toolbar);
    }
    // getResourceName turns the failing numeric id into its resource name for the message, and the
    // binding is never partly built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
