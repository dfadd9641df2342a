/*
 * Binds the fragment_order_payment_require_notification layout, rooted in a FrameLayout, to typed
 * fields so callers reach each view without repeated lookups. The inflate overloads build the view
 * tree and forward its root to bind, and bind can also be called on a tree that is already
 * inflated. bind locates every required child by id and wraps the destination-info and cost-info
 * includes in their own bindings. Only then does it construct the instance, so no field is ever
 * null. If a required view is missing, bind stops at the first absent id and throws a
 * NullPointerException carrying that id's resource name.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;
import com.ixbevex.universalmap.ui.view.UniversalMapView;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentOrderPaymentRequireNotificationBinding implements ViewBinding {
  /**
   * FrameLayout root handed to bind and exposed through getRoot; every other field is a view
   * located beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView alertCVVInfoImage;

  /**
   * The edit field and its TextInputLayout are found by separate ids, so the binding holds both
   * but does not check that one contains the other.
   */
  @NonNull
  public final EditText alertInfoEditText;

  @NonNull
  public final TextInputLayout alertInfoTextInputLayout;

  @NonNull
  public final TextView alertMainDescriptionTextView;

  @NonNull
  public final LinearLayout alertMessageContainer;

  @NonNull
  public final TextView contactSupportTextView;

  @NonNull
  public final View delimeter1;

  @NonNull
  public final View delimeter2;

  /**
   * Typed binding of the included destination-info layout, giving access to that layout's own
   * children.
   */
  @NonNull
  public final IncludeOrderDestinationInfoBinding destinationInfo;

  @NonNull
  public final ScrollView orderContainer;

  /**
   * Binding of the included cost-info layout, obtained the same way as destinationInfo.
   */
  @NonNull
  public final IncludeOrderCostInfoBinding orderCostInfo;

  /**
   * Refers to the stub itself; after the stub inflates, it leaves the hierarchy and this field no
   * longer points at a displayed view.
   */
  @NonNull
  public final ViewStub orderHeaderStab;

  @NonNull
  public final UniversalMapView orderMapView;

  @NonNull
  public final LinearLayout orderProductsGroupView;

  @NonNull
  public final Button proceedPaymentBtn;

  /**
   * Located by its own id, so it is a separate view from the root FrameLayout even though both
   * have the same type.
   */
  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView warningIconImageView;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private FragmentOrderPaymentRequireNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView alertCVVInfoImage, @NonNull EditText alertInfoEditText,
      @NonNull TextInputLayout alertInfoTextInputLayout,
      @NonNull TextView alertMainDescriptionTextView, @NonNull LinearLayout alertMessageContainer,
      @NonNull TextView contactSupportTextView, @NonNull View delimeter1, @NonNull View delimeter2,
      @NonNull IncludeOrderDestinationInfoBinding destinationInfo,
      @NonNull ScrollView orderContainer, @NonNull IncludeOrderCostInfoBinding orderCostInfo,
      @NonNull ViewStub orderHeaderStab, @NonNull UniversalMapView orderMapView,
      @NonNull LinearLayout orderProductsGroupView, @NonNull Button proceedPaymentBtn,
      @NonNull FrameLayout progressView, @NonNull Toolbar toolbar,
      @NonNull ImageView warningIconImageView) {
    this.rootView = rootView;
    this.alertCVVInfoImage = alertCVVInfoImage;
    this.alertInfoEditText = alertInfoEditText;
    this.alertInfoTextInputLayout = alertInfoTextInputLayout;
    this.alertMainDescriptionTextView = alertMainDescriptionTextView;
    this.alertMessageContainer = alertMessageContainer;
    this.contactSupportTextView = contactSupportTextView;
    this.delimeter1 = delimeter1;
    this.delimeter2 = delimeter2;
    this.destinationInfo = destinationInfo;
    this.orderContainer = orderContainer;
    this.orderCostInfo = orderCostInfo;
    this.orderHeaderStab = orderHeaderStab;
    this.orderMapView = orderMapView;
    this.orderProductsGroupView = orderProductsGroupView;
    this.proceedPaymentBtn = proceedPaymentBtn;
    this.progressView = progressView;
    this.toolbar = toolbar;
    this.warningIconImageView = warningIconImageView;
  }

  /**
   * Returns the root with its concrete FrameLayout type instead of ViewBinding's plain View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters are not resolved against any container
   * and the tree stays detached.
   */
  @NonNull
  public static FragmentOrderPaymentRequireNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static FragmentOrderPaymentRequireNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's own root instead of
    // parent, which is the view bind needs; parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.fragment_order_payment_require_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so views are checked the same way whether or not the root
    // joined parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's FrameLayout root; any other root type fails at the cast before
   * the constructor runs.
   */
  @NonNull
  public static FragmentOrderPaymentRequireNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first stores its id, then breaks out of this block on null, leaving the failing
    // id in id for the message below. For example, if proceedPaymentBtn is absent, id holds its id
    // when the break happens, progressView and the later views are never looked up, and the
    // exception names proceedPaymentBtn. With several views missing, only the earliest in this
    // order is reported.
    missingId: {
      id = com.ixbevex.android.apps.toyou.R.id.alertCVVInfoImage;
      ImageView alertCVVInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (alertCVVInfoImage == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.alertInfoEditText;
      EditText alertInfoEditText = ViewBindings.findChildViewById(rootView, id);
      if (alertInfoEditText == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.alertInfoTextInputLayout;
      TextInputLayout alertInfoTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertInfoTextInputLayout == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.alertMainDescriptionTextView;
      TextView alertMainDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertMainDescriptionTextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.alertMessageContainer;
      LinearLayout alertMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageContainer == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.contactSupportTextView;
      TextView contactSupportTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportTextView == null) {
        break missingId;
      }

      id = R.id.delimeter1;
      View delimeter1 = ViewBindings.findChildViewById(rootView, id);
      if (delimeter1 == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.delimeter2;
      View delimeter2 = ViewBindings.findChildViewById(rootView, id);
      if (delimeter2 == null) {
        break missingId;
      }

      // The include is fetched as a plain View because its concrete root type belongs to the
      // included layout.
      id = com.ixbevex.android.apps.toyou.R.id.destinationInfo;
      View destinationInfo = ViewBindings.findChildViewById(rootView, id);
      if (destinationInfo == null) {
        break missingId;
      }
      // The included layout's bind validates that layout's children and may throw its own
      // missing-view error.
      IncludeOrderDestinationInfoBinding binding_destinationInfo = IncludeOrderDestinationInfoBinding.bind(destinationInfo);

      id = com.ixbevex.android.apps.toyou.R.id.orderContainer;
      ScrollView orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      // Handled like destinationInfo: find the include's root, then wrap it in the cost-info
      // binding.
      id = com.ixbevex.android.apps.toyou.R.id.orderCostInfo;
      View orderCostInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderCostInfo == null) {
        break missingId;
      }
      IncludeOrderCostInfoBinding binding_orderCostInfo = IncludeOrderCostInfoBinding.bind(orderCostInfo);

      id = com.ixbevex.android.apps.toyou.R.id.orderHeaderStab;
      ViewStub orderHeaderStab = ViewBindings.findChildViewById(rootView, id);
      if (orderHeaderStab == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.orderMapView;
      UniversalMapView orderMapView = ViewBindings.findChildViewById(rootView, id);
      if (orderMapView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.orderProductsGroupView;
      LinearLayout orderProductsGroupView = ViewBindings.findChildViewById(rootView, id);
      if (orderProductsGroupView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.proceedPaymentBtn;
      Button proceedPaymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedPaymentBtn == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.warningIconImageView;
      ImageView warningIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (warningIconImageView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block; the cast relies on the layout's root
      // being a FrameLayout.
      return new FragmentOrderPaymentRequireNotificationBinding((FrameLayout) rootView,
          alertCVVInfoImage, alertInfoEditText, alertInfoTextInputLayout, alertMainDescriptionTextView,
          alertMessageContainer, contactSupportTextView, delimeter1, delimeter2, binding_destinationInfo,
          orderContainer, binding_orderCostInfo, orderHeaderStab, orderMapView,
          orderProductsGroupView, proceedPaymentBtn, progressView, toolbar, warningIconImageView);
    }
    // Converts the failing numeric id into its resource name for the message; getResourceName
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
