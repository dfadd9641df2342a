/*
 * Holds typed references to the views of the fragment_tabby_info layout. The inflate methods
 * inflate that layout and pass its root to bind. bind looks up sixteen views by id in a fixed
 * order. Five of them are wrapped in their own bindings: ShimmerItemPointBinding for the four
 * shimmer points and InfoItemBinding for tabbyInfoView. bind builds the instance only when every
 * lookup succeeds, so each public field of a returned binding is non-null. The first missing id
 * stops bind with a NullPointerException that names it.
 */
package com.ixbevex.paymenttabby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.guestmode.ui.GuestModeView;
import com.ixbevex.paymenttabby.R;

public final class FragmentTabbyInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerView shimmerButton;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides all of them together.
   */
  @NonNull
  public final Group shimmerGroup;

  @NonNull
  public final ShimmerView shimmerHeaderRectangle1;

  @NonNull
  public final ShimmerView shimmerHeaderRectangle2;

  /**
   * These four are bindings over the found views, not the views themselves; the children inside
   * each point are reached through these objects.
   */
  @NonNull
  public final ShimmerItemPointBinding shimmerPoint1;

  @NonNull
  public final ShimmerItemPointBinding shimmerPoint2;

  @NonNull
  public final ShimmerItemPointBinding shimmerPoint3;

  @NonNull
  public final ShimmerItemPointBinding shimmerPoint4;

  @NonNull
  public final TextView tabbyConnectedButton;

  @NonNull
  public final GuestModeView tabbyGuestModeView;

  @NonNull
  public final ErrorView tabbyInfoErrorView;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View tabbyInfoFooter;

  /**
   * A binding over the view found under R.id.tabbyInfoView; the raw view itself is not kept as a
   * field.
   */
  @NonNull
  public final InfoItemBinding tabbyInfoView;

  @NonNull
  public final Button tabbyRegisterButton;

  @NonNull
  public final FrameLayout tabbyRegistrationProgressContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: instances come only from bind, after every argument has been found.
   */
  private FragmentTabbyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView shimmerButton, @NonNull Group shimmerGroup,
      @NonNull ShimmerView shimmerHeaderRectangle1, @NonNull ShimmerView shimmerHeaderRectangle2,
      @NonNull ShimmerItemPointBinding shimmerPoint1,
      @NonNull ShimmerItemPointBinding shimmerPoint2,
      @NonNull ShimmerItemPointBinding shimmerPoint3,
      @NonNull ShimmerItemPointBinding shimmerPoint4, @NonNull TextView tabbyConnectedButton,
      @NonNull GuestModeView tabbyGuestModeView, @NonNull ErrorView tabbyInfoErrorView,
      @NonNull View tabbyInfoFooter, @NonNull InfoItemBinding tabbyInfoView,
      @NonNull Button tabbyRegisterButton,
      @NonNull FrameLayout tabbyRegistrationProgressContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.shimmerButton = shimmerButton;
    this.shimmerGroup = shimmerGroup;
    this.shimmerHeaderRectangle1 = shimmerHeaderRectangle1;
    this.shimmerHeaderRectangle2 = shimmerHeaderRectangle2;
    this.shimmerPoint1 = shimmerPoint1;
    this.shimmerPoint2 = shimmerPoint2;
    this.shimmerPoint3 = shimmerPoint3;
    this.shimmerPoint4 = shimmerPoint4;
    this.tabbyConnectedButton = tabbyConnectedButton;
    this.tabbyGuestModeView = tabbyGuestModeView;
    this.tabbyInfoErrorView = tabbyInfoErrorView;
    this.tabbyInfoFooter = tabbyInfoFooter;
    this.tabbyInfoView = tabbyInfoView;
    this.tabbyRegisterButton = tabbyRegisterButton;
    this.tabbyRegistrationProgressContainer = tabbyRegistrationProgressContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root, not parent; attaching is then
    // done by addView. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tabby_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabbyInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.shimmerButton;
      // findChildViewById is generic, so a view of another type under this id fails with
      // ClassCastException at this assignment rather than returning null.
      ShimmerView shimmerButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerButton == null) {
        break missingId;
      }

      id = R.id.shimmerGroup;
      Group shimmerGroup = ViewBindings.findChildViewById(rootView, id);
      if (shimmerGroup == null) {
        break missingId;
      }

      id = R.id.shimmerHeaderRectangle1;
      ShimmerView shimmerHeaderRectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderRectangle1 == null) {
        break missingId;
      }

      id = R.id.shimmerHeaderRectangle2;
      ShimmerView shimmerHeaderRectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeaderRectangle2 == null) {
        break missingId;
      }

      id = R.id.shimmerPoint1;
      // The found view is handed straight to ShimmerItemPointBinding.bind before the next id is
      // tried, so lookups and bindings alternate per point.
      View shimmerPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPoint1 == null) {
        break missingId;
      }
      ShimmerItemPointBinding binding_shimmerPoint1 = ShimmerItemPointBinding.bind(shimmerPoint1);

      id = R.id.shimmerPoint2;
      View shimmerPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPoint2 == null) {
        break missingId;
      }
      ShimmerItemPointBinding binding_shimmerPoint2 = ShimmerItemPointBinding.bind(shimmerPoint2);

      id = R.id.shimmerPoint3;
      View shimmerPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPoint3 == null) {
        break missingId;
      }
      ShimmerItemPointBinding binding_shimmerPoint3 = ShimmerItemPointBinding.bind(shimmerPoint3);

      id = R.id.shimmerPoint4;
      View shimmerPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPoint4 == null) {
        break missingId;
      }
      ShimmerItemPointBinding binding_shimmerPoint4 = ShimmerItemPointBinding.bind(shimmerPoint4);

      id = R.id.tabbyConnectedButton;
      TextView tabbyConnectedButton = ViewBindings.findChildViewById(rootView, id);
      if (tabbyConnectedButton == null) {
        break missingId;
      }

      id = R.id.tabbyGuestModeView;
      GuestModeView tabbyGuestModeView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyGuestModeView == null) {
        break missingId;
      }

      id = R.id.tabbyInfoErrorView;
      ErrorView tabbyInfoErrorView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyInfoErrorView == null) {
        break missingId;
      }

      id = R.id.tabbyInfoFooter;
      View tabbyInfoFooter = ViewBindings.findChildViewById(rootView, id);
      if (tabbyInfoFooter == null) {
        break missingId;
      }

      id = R.id.tabbyInfoView;
      // Found as a plain View and wrapped just below; only the resulting InfoItemBinding reaches
      // the constructor.
      View tabbyInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyInfoView == null) {
        break missingId;
      }
      InfoItemBinding binding_tabbyInfoView = InfoItemBinding.bind(tabbyInfoView);

      id = R.id.tabbyRegisterButton;
      Button tabbyRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (tabbyRegisterButton == null) {
        break missingId;
      }

      id = R.id.tabbyRegistrationProgressContainer;
      FrameLayout tabbyRegistrationProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabbyRegistrationProgressContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The ConstraintLayout cast throws
      // ClassCastException if rootView is of another type.
      return new FragmentTabbyInfoBinding((ConstraintLayout) rootView, shimmerButton, shimmerGroup,
          shimmerHeaderRectangle1, shimmerHeaderRectangle2, binding_shimmerPoint1,
          binding_shimmerPoint2, binding_shimmerPoint3, binding_shimmerPoint4, tabbyConnectedButton,
          tabbyGuestModeView, tabbyInfoErrorView, tabbyInfoFooter, binding_tabbyInfoView,
          tabbyRegisterButton, tabbyRegistrationProgressContainer, toolbar);
    }
    // getResourceName gives the full name. For example, if only tabbyRegisterButton is missing,
    // the message is "Missing required view with ID: " followed by the package, then
    // ":id/tabbyRegisterButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
