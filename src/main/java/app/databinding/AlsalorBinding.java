/*
 * Binds the alsalor layout's eleven required views into one object by inflating the layout
 * straight into a caller-supplied parent and then looking each view up by id beneath that parent.
 * The fields are only usable after the layout's views exist in the hierarchy, so bind either
 * follows inflate or is called alone on a view that already holds the layout. The parent passed to
 * inflate becomes the root returned by getRoot, so the binding shares that container with any
 * other children it has.
 */
package app.databinding;

import cart.LayoutIds;
import cart.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.alsalor.widgets.ui.AlsalorRecyclerWidget;
import com.ixbevex.alsalor.widgets.ui.subscription.AlsalorWithSubscriptionRecyclerWidget;

/**
 * Holds the views of the alsalor layout, including a Compose host and two recycler widgets. All
 * eleven are required, and bind throws if any is missing.
 */
public final class AlsalorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout frameView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final AlsalorWithSubscriptionRecyclerWidget subscriptionWidget;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final AlsalorRecyclerWidget alsalorWidget;

  private AlsalorBinding(@NonNull View rootView, @NonNull Barrier barrierView,
      @NonNull TextView titleView, @NonNull FrameLayout frameView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull ComposeView composeView,
      @NonNull TextView footerView, @NonNull TextView subtitleView,
      @NonNull AlsalorWithSubscriptionRecyclerWidget subscriptionWidget,
      @NonNull TextView emptyView, @NonNull AlsalorRecyclerWidget alsalorWidget) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.titleView = titleView;
    this.frameView = frameView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.composeView = composeView;
    this.footerView = footerView;
    this.subtitleView = subtitleView;
    this.subscriptionWidget = subscriptionWidget;
    this.emptyView = emptyView;
    this.alsalorWidget = alsalorWidget;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlsalorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException naming the parameter instead of failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no third argument, the inflater attaches the inflated views to
    // parent, so they are already its children when bind searches it.
    inflater.inflate(LayoutIds.alsalor, parent);
    return AlsalorBinding.bind(parent);
  }

  @NonNull
  public static AlsalorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the error.
    int id;
    missingId: {
      id = ViewIds.alsalorBarrier;
      // findChildViewById searches the descendants of rootView rather than rootView itself, and
      // its generic result is cast to the declared type on assignment, so a view with the right id
      // but another class fails with a ClassCastException rather than the missing-view error.
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = ViewIds.alsalorTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds.alsalorFrame;
      FrameLayout frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.alsalorCompose;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.alsalorFooter;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = ViewIds.alsalorSubtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds.subscriptionWidget;
      AlsalorWithSubscriptionRecyclerWidget subscriptionWidget = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWidget == null) {
        break missingId;
      }

      id = ViewIds.alsalorEmpty;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.alsalorWidget;
      AlsalorRecyclerWidget alsalorWidget = ViewBindings.findChildViewById(rootView, id);
      if (alsalorWidget == null) {
        break missingId;
      }

      // Reached only once all eleven lookups succeed, so every view passed to the constructor is
      // non-null.
      return new AlsalorBinding(rootView, barrierView, titleView, frameView, primaryButton,
          secondaryButton, composeView, footerView, subtitleView, subscriptionWidget, emptyView,
          alsalorWidget);
    }
    // getResourceName turns the saved numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
