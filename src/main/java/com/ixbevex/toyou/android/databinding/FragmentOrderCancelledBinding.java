/*
 * Gives typed, non-null access to the views of the fragment_order_cancelled layout, whose root is
 * a LinearLayout. Callers either use an inflate overload, which builds the view tree and hands its
 * root to bind, or call bind directly on a tree they already have. bind finds each required child
 * by id and wraps the two included sub-layouts in their own binding classes. It then passes
 * everything to the private constructor, so an instance exists only once every view has been
 * found. If any required view is absent, bind stops with a NullPointerException that names the
 * missing id.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;
import com.ixbevex.universalmap.ui.view.UniversalMapView;

public final class FragmentOrderCancelledBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; every other field refers to a view located beneath
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertAdditionalDescriptionTextView;

  @NonNull
  public final ConstraintLayout alertInfoContainer;

  @NonNull
  public final TextView alertMainDescriptionTextView;

  @NonNull
  public final LinearLayout alertMessageContainer;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final TextView contactSupportTextView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final View delimeter1;

  @NonNull
  public final View delimeter2;

  /**
   * Holds the binding of the included destination-info layout rather than its raw root view, so
   * that layout's own children are reachable through it.
   */
  @NonNull
  public final IncludeOrderDestinationInfoBinding destinationInfo;

  @NonNull
  public final ImageView infoIconImageView;

  @NonNull
  public final ScrollView orderContainer;

  /**
   * Binding of the included cost-info layout, built the same way as destinationInfo.
   */
  @NonNull
  public final IncludeOrderCostInfoBinding orderCostInfo;

  @NonNull
  public final UniversalMapView orderDetailsMap;

  /**
   * Holds the ViewStub itself; once the stub is inflated it removes itself from the hierarchy, so
   * this reference then no longer points at a displayed view.
   */
  @NonNull
  public final ViewStub orderHeaderStab;

  @NonNull
  public final LinearLayout orderProductsGroupView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView warningIconImageView;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls this only after every
   * argument was found non-null.
   */
  private FragmentOrderCancelledBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertAdditionalDescriptionTextView,
      @NonNull ConstraintLayout alertInfoContainer, @NonNull TextView alertMainDescriptionTextView,
      @NonNull LinearLayout alertMessageContainer, @NonNull Button confirmBtn,
      @NonNull TextView contactSupportTextView, @NonNull FrameLayout contentLayout,
      @NonNull View delimeter1, @NonNull View delimeter2,
      @NonNull IncludeOrderDestinationInfoBinding destinationInfo,
      @NonNull ImageView infoIconImageView, @NonNull ScrollView orderContainer,
      @NonNull IncludeOrderCostInfoBinding orderCostInfo,
      @NonNull UniversalMapView orderDetailsMap, @NonNull ViewStub orderHeaderStab,
      @NonNull LinearLayout orderProductsGroupView, @NonNull Toolbar toolbar,
      @NonNull ImageView warningIconImageView) {
    this.rootView = rootView;
    this.alertAdditionalDescriptionTextView = alertAdditionalDescriptionTextView;
    this.alertInfoContainer = alertInfoContainer;
    this.alertMainDescriptionTextView = alertMainDescriptionTextView;
    this.alertMessageContainer = alertMessageContainer;
    this.confirmBtn = confirmBtn;
    this.contactSupportTextView = contactSupportTextView;
    this.contentLayout = contentLayout;
    this.delimeter1 = delimeter1;
    this.delimeter2 = delimeter2;
    this.destinationInfo = destinationInfo;
    this.infoIconImageView = infoIconImageView;
    this.orderContainer = orderContainer;
    this.orderCostInfo = orderCostInfo;
    this.orderDetailsMap = orderDetailsMap;
    this.orderHeaderStab = orderHeaderStab;
    this.orderProductsGroupView = orderProductsGroupView;
    this.toolbar = toolbar;
    this.warningIconImageView = warningIconImageView;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the returned tree is left detached.
   */
  @NonNull
  public static FragmentOrderCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentOrderCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, while
    // parent still supplies the layout parameters; attaching by hand afterwards keeps that root
    // for bind.
    View root = inflater.inflate(R.layout.fragment_order_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view fails the same way in both
    // cases.
    return bind(root);
  }

  /**
   * rootView must be the layout's root LinearLayout; any other root type makes the final cast
   * throw a ClassCastException.
   */
  @NonNull
  public static FragmentOrderCancelledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so when a lookup yields null and the break leaves
    // this block, id still holds the id that failed. For example, if confirmBtn is absent, the
    // first four lookups succeed, id is set to confirmBtn's id, the break skips every later
    // lookup, and the message names confirmBtn's resource. The lookup order only decides which id
    // is reported when several are missing.
    missingId: {
      id = com.ixbevex.android.apps.toyou.R.id.alertAdditionalDescriptionTextView;
      TextView alertAdditionalDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertAdditionalDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.alertInfoContainer;
      ConstraintLayout alertInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertInfoContainer == null) {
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

      id = com.ixbevex.android.apps.toyou.R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.contactSupportTextView;
      TextView contactSupportTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportTextView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      // An include is found as a plain View first, because its root type is decided by the
      // included layout, not by this one.
      id = com.ixbevex.android.apps.toyou.R.id.destinationInfo;
      View destinationInfo = ViewBindings.findChildViewById(rootView, id);
      if (destinationInfo == null) {
        break missingId;
      }
      // The included layout's bind checks that layout's own children and may itself throw for a
      // view missing there.
      IncludeOrderDestinationInfoBinding binding_destinationInfo = IncludeOrderDestinationInfoBinding.bind(destinationInfo);

      id = com.ixbevex.android.apps.toyou.R.id.infoIconImageView;
      ImageView infoIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoIconImageView == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.orderContainer;
      ScrollView orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.orderCostInfo;
      View orderCostInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderCostInfo == null) {
        break missingId;
      }
      // Same two-step handling as destinationInfo: find the include's root, then bind it.
      IncludeOrderCostInfoBinding binding_orderCostInfo = IncludeOrderCostInfoBinding.bind(orderCostInfo);

      id = com.ixbevex.android.apps.toyou.R.id.orderDetailsMap;
      UniversalMapView orderDetailsMap = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsMap == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.orderHeaderStab;
      ViewStub orderHeaderStab = ViewBindings.findChildViewById(rootView, id);
      if (orderHeaderStab == null) {
        break missingId;
      }

      id = com.ixbevex.android.apps.toyou.R.id.orderProductsGroupView;
      LinearLayout orderProductsGroupView = ViewBindings.findChildViewById(rootView, id);
      if (orderProductsGroupView == null) {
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

      // Reached only when every lookup succeeded; the cast relies on the layout's root being a
      // LinearLayout.
      return new FragmentOrderCancelledBinding((LinearLayout) rootView,
          alertAdditionalDescriptionTextView, alertInfoContainer, alertMainDescriptionTextView,
          alertMessageContainer, confirmBtn, contactSupportTextView, contentLayout, delimeter1,
          delimeter2, binding_destinationInfo, infoIconImageView, orderContainer,
          binding_orderCostInfo, orderDetailsMap, orderHeaderStab, orderProductsGroupView, toolbar,
          warningIconImageView);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
