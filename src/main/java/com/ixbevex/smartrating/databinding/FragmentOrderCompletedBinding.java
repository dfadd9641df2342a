/*
 * Holds typed references to the views of the order-completed screen layout. inflate builds the
 * layout and passes its root to bind. bind looks up sixteen child views by id in a fixed order and
 * builds the binding only when all of them are found. The first missing view ends the search and
 * is reported by its resource name. The layout's root must be a ConstraintLayout, because bind
 * casts it.
 */
package com.ixbevex.smartrating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.AvatarView;
import com.ixbevex.coreui.views.ErrorView;
import com.ixbevex.smartrating.R;
import com.ixbevex.smartrating.ui.views.DriverDetailsView;
import com.ixbevex.smartrating.ui.views.FeedbackView;

public final class FragmentOrderCompletedBinding implements ViewBinding {
  /**
   * This is the inflated layout's root, reachable only through getRoot; every public field below
   * is a view found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView containerScrollView;

  @NonNull
  public final TextView deliveryTimeTextView;

  @NonNull
  public final DriverDetailsView driverDetailsView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final FrameLayout mainContainerLayout;

  /**
   * merchantFeedbackView and representativeFeedbackView have the same view type and are told apart
   * only by their ids.
   */
  @NonNull
  public final FeedbackView merchantFeedbackView;

  @NonNull
  public final TextView rateMerchantTextView;

  @NonNull
  public final TextView rateRepresentativeTextView;

  @NonNull
  public final AvatarView representativeAvatarView;

  @NonNull
  public final LinearLayout representativeContainer;

  @NonNull
  public final FeedbackView representativeFeedbackView;

  @NonNull
  public final TextView representativeNameTextView;

  /**
   * submitRatingButton and submitRatingFloatingButton are separate views with separate ids, and
   * bind requires both of them.
   */
  @NonNull
  public final Button submitRatingButton;

  @NonNull
  public final Button submitRatingFloatingButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so a binding can only come from bind, which has already checked
   * that every argument was found.
   */
  private FragmentOrderCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView containerScrollView, @NonNull TextView deliveryTimeTextView,
      @NonNull DriverDetailsView driverDetailsView, @NonNull ErrorView errorView,
      @NonNull TextView headerTextView, @NonNull FrameLayout mainContainerLayout,
      @NonNull FeedbackView merchantFeedbackView, @NonNull TextView rateMerchantTextView,
      @NonNull TextView rateRepresentativeTextView,
      @NonNull AvatarView representativeAvatarView,
      @NonNull LinearLayout representativeContainer,
      @NonNull FeedbackView representativeFeedbackView,
      @NonNull TextView representativeNameTextView, @NonNull Button submitRatingButton,
      @NonNull Button submitRatingFloatingButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerScrollView = containerScrollView;
    this.deliveryTimeTextView = deliveryTimeTextView;
    this.driverDetailsView = driverDetailsView;
    this.errorView = errorView;
    this.headerTextView = headerTextView;
    this.mainContainerLayout = mainContainerLayout;
    this.merchantFeedbackView = merchantFeedbackView;
    this.rateMerchantTextView = rateMerchantTextView;
    this.rateRepresentativeTextView = rateRepresentativeTextView;
    this.representativeAvatarView = representativeAvatarView;
    this.representativeContainer = representativeContainer;
    this.representativeFeedbackView = representativeFeedbackView;
    this.representativeNameTextView = representativeNameTextView;
    this.submitRatingButton = submitRatingButton;
    this.submitRatingFloatingButton = submitRatingFloatingButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached so the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that root is the inflated layout itself and not the
    // parent. When attaching is requested, the view is added by hand below.
    View root = inflater.inflate(R.layout.fragment_order_completed, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCompletedBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the exact view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the error code
    // below. A successful pass never reaches that code, because the block ends with a return.
    missingId: {
      id = R.id.containerScrollView;
      // Lookups run in field order and stop at the first miss. If both containerScrollView and
      // toolbar are absent, only containerScrollView is reported.
      NestedScrollView containerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (containerScrollView == null) {
        break missingId;
      }

      id = R.id.deliveryTimeTextView;
      TextView deliveryTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeTextView == null) {
        break missingId;
      }

      id = R.id.driverDetailsView;
      DriverDetailsView driverDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (driverDetailsView == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.mainContainerLayout;
      FrameLayout mainContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerLayout == null) {
        break missingId;
      }

      id = R.id.merchantFeedbackView;
      FeedbackView merchantFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (merchantFeedbackView == null) {
        break missingId;
      }

      id = R.id.rateMerchantTextView;
      TextView rateMerchantTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateMerchantTextView == null) {
        break missingId;
      }

      id = R.id.rateRepresentativeTextView;
      TextView rateRepresentativeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateRepresentativeTextView == null) {
        break missingId;
      }

      id = R.id.representativeAvatarView;
      AvatarView representativeAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (representativeAvatarView == null) {
        break missingId;
      }

      id = R.id.representativeContainer;
      LinearLayout representativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (representativeContainer == null) {
        break missingId;
      }

      id = R.id.representativeFeedbackView;
      FeedbackView representativeFeedbackView = ViewBindings.findChildViewById(rootView, id);
      if (representativeFeedbackView == null) {
        break missingId;
      }

      id = R.id.representativeNameTextView;
      TextView representativeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (representativeNameTextView == null) {
        break missingId;
      }

      id = R.id.submitRatingButton;
      Button submitRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (submitRatingButton == null) {
        break missingId;
      }

      id = R.id.submitRatingFloatingButton;
      Button submitRatingFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (submitRatingFloatingButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when every child view was found.
      return new FragmentOrderCompletedBinding((ConstraintLayout) rootView, containerScrollView,
          deliveryTimeTextView, driverDetailsView, errorView, headerTextView, mainContainerLayout,
          merchantFeedbackView, rateMerchantTextView, rateRepresentativeTextView,
          representativeAvatarView, representativeContainer, representativeFeedbackView,
          representativeNameTextView, submitRatingButton, submitRatingFloatingButton, toolbar);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException that carries the view's resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
