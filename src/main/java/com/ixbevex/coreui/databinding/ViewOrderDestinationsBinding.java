/*
 * Collects the sixteen required child views of the order destinations layout into one object with
 * a typed, final field for each: seven drop-off views, eight pick-up views and one divider. A
 * caller either lets inflate add the layout's views into a parent and bind against that parent, or
 * calls bind on a view that already holds them. bind resolves every id in a fixed order and builds
 * the object only if all are found; otherwise it throws, naming the first id that was missing. The
 * fields are set once, so a binding keeps the views found at bind time and is never refreshed.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;
import com.ixbevex.coreui.views.AvatarView;

import java.util.Objects;

/**
 * Every public field is non-null once an instance exists, because bind calls the constructor only
 * after each lookup has succeeded.
 */
public final class ViewOrderDestinationsBinding implements ViewBinding {
  /**
   * The view bind was called with; for instances made by inflate this is the parent passed in, not
   * a view created by inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView orderDestinationsDropOffAddress;

  @NonNull
  public final AvatarView orderDestinationsDropOffAvatar;

  /**
   * A Space takes up room in the layout but draws nothing; bind still requires it to be present.
   */
  @NonNull
  public final Space orderDestinationsDropOffBottomSpace;

  /**
   * A ConstraintLayout Group applies its visibility to every view the layout lists for it, so
   * changing this one field can affect several views at once.
   */
  @NonNull
  public final Group orderDestinationsDropOffGroup;

  @NonNull
  public final ImageView orderDestinationsDropOffIcon;

  @NonNull
  public final TextView orderDestinationsDropOffLabel;

  @NonNull
  public final TextView orderDestinationsDropOffName;

  @NonNull
  public final View orderDestinationsInnerDivider;

  @NonNull
  public final TextView orderDestinationsPickUpAddress;

  @NonNull
  public final AvatarView orderDestinationsPickUpAvatar;

  /**
   * A Barrier draws nothing; it gives other views a constraint edge placed from the views it
   * references in the layout.
   */
  @NonNull
  public final Barrier orderDestinationsPickUpBarrier;

  @NonNull
  public final Space orderDestinationsPickUpBottomSpace;

  @NonNull
  public final Group orderDestinationsPickUpGroup;

  @NonNull
  public final ImageView orderDestinationsPickUpIcon;

  @NonNull
  public final TextView orderDestinationsPickUpLabel;

  @NonNull
  public final TextView orderDestinationsPickUpName;

  /**
   * Private, so instances come only from bind, which supplies non-null views; the arguments are
   * stored as given, with no checks.
   */
  private ViewOrderDestinationsBinding(@NonNull View rootView,
      @NonNull TextView orderDestinationsDropOffAddress,
      @NonNull AvatarView orderDestinationsDropOffAvatar,
      @NonNull Space orderDestinationsDropOffBottomSpace,
      @NonNull Group orderDestinationsDropOffGroup, @NonNull ImageView orderDestinationsDropOffIcon,
      @NonNull TextView orderDestinationsDropOffLabel,
      @NonNull TextView orderDestinationsDropOffName, @NonNull View orderDestinationsInnerDivider,
      @NonNull TextView orderDestinationsPickUpAddress,
      @NonNull AvatarView orderDestinationsPickUpAvatar,
      @NonNull Barrier orderDestinationsPickUpBarrier,
      @NonNull Space orderDestinationsPickUpBottomSpace,
      @NonNull Group orderDestinationsPickUpGroup, @NonNull ImageView orderDestinationsPickUpIcon,
      @NonNull TextView orderDestinationsPickUpLabel,
      @NonNull TextView orderDestinationsPickUpName) {
    this.rootView = rootView;
    this.orderDestinationsDropOffAddress = orderDestinationsDropOffAddress;
    this.orderDestinationsDropOffAvatar = orderDestinationsDropOffAvatar;
    this.orderDestinationsDropOffBottomSpace = orderDestinationsDropOffBottomSpace;
    this.orderDestinationsDropOffGroup = orderDestinationsDropOffGroup;
    this.orderDestinationsDropOffIcon = orderDestinationsDropOffIcon;
    this.orderDestinationsDropOffLabel = orderDestinationsDropOffLabel;
    this.orderDestinationsDropOffName = orderDestinationsDropOffName;
    this.orderDestinationsInnerDivider = orderDestinationsInnerDivider;
    this.orderDestinationsPickUpAddress = orderDestinationsPickUpAddress;
    this.orderDestinationsPickUpAvatar = orderDestinationsPickUpAvatar;
    this.orderDestinationsPickUpBarrier = orderDestinationsPickUpBarrier;
    this.orderDestinationsPickUpBottomSpace = orderDestinationsPickUpBottomSpace;
    this.orderDestinationsPickUpGroup = orderDestinationsPickUpGroup;
    this.orderDestinationsPickUpIcon = orderDestinationsPickUpIcon;
    this.orderDestinationsPickUpLabel = orderDestinationsPickUpLabel;
    this.orderDestinationsPickUpName = orderDestinationsPickUpName;
  }

  /**
   * Returns the same stored view on every call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the views are added straight into it, and the parent then serves as
   * the binding root; there is no way to inflate detached.
   */
  @NonNull
  public static ViewOrderDestinationsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails here with the message "parent" before any
    // inflation is done.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, so the layout's views end up inside parent.
    inflater.inflate(R.layout.view_order_destinations, parent);
    // Binds against parent, not against the inflated view, so the lookups cover everything parent
    // holds, including children it had before this call.
    return bind(parent);
  }

  /**
   * Can be used without inflate when rootView already contains all sixteen views.
   */
  @NonNull
  public static ViewOrderDestinationsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing child can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding the
    // failing id, and only a full pass reaches the return inside.
    missingId: {
      // Lookups run in this order, and if several views are missing only the first is reported:
      // with DropOffAvatar and PickUpName both absent, the DropOffAvatar check breaks first, so
      // the message names it.
      id = R.id.orderDestinationsDropOffAddress;
      // findChildViewById is generic, so its result is cast to TextView on assignment; a view with
      // this id but of another class fails with a ClassCastException, not the missing-view error.
      TextView orderDestinationsDropOffAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsDropOffAddress == null) {
        break missingId;
      }

      id = R.id.orderDestinationsDropOffAvatar;
      AvatarView orderDestinationsDropOffAvatar = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsDropOffAvatar == null) {
        break missingId;
      }

      id = R.id.orderDestinationsDropOffBottomSpace;
      Space orderDestinationsDropOffBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsDropOffBottomSpace == null) {
        break missingId;
      }

      id = R.id.orderDestinationsDropOffGroup;
      Group orderDestinationsDropOffGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsDropOffGroup == null) {
        break missingId;
      }

      id = R.id.orderDestinationsDropOffIcon;
      ImageView orderDestinationsDropOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsDropOffIcon == null) {
        break missingId;
      }

      id = R.id.orderDestinationsDropOffLabel;
      TextView orderDestinationsDropOffLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsDropOffLabel == null) {
        break missingId;
      }

      id = R.id.orderDestinationsDropOffName;
      TextView orderDestinationsDropOffName = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsDropOffName == null) {
        break missingId;
      }

      id = R.id.orderDestinationsInnerDivider;
      // Held as a plain View, so a view of any class with this id passes the lookup.
      View orderDestinationsInnerDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsInnerDivider == null) {
        break missingId;
      }

      id = R.id.orderDestinationsPickUpAddress;
      TextView orderDestinationsPickUpAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsPickUpAddress == null) {
        break missingId;
      }

      id = R.id.orderDestinationsPickUpAvatar;
      AvatarView orderDestinationsPickUpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsPickUpAvatar == null) {
        break missingId;
      }

      id = R.id.orderDestinationsPickUpBarrier;
      Barrier orderDestinationsPickUpBarrier = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsPickUpBarrier == null) {
        break missingId;
      }

      id = R.id.orderDestinationsPickUpBottomSpace;
      Space orderDestinationsPickUpBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsPickUpBottomSpace == null) {
        break missingId;
      }

      id = R.id.orderDestinationsPickUpGroup;
      Group orderDestinationsPickUpGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsPickUpGroup == null) {
        break missingId;
      }

      id = R.id.orderDestinationsPickUpIcon;
      ImageView orderDestinationsPickUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsPickUpIcon == null) {
        break missingId;
      }

      id = R.id.orderDestinationsPickUpLabel;
      TextView orderDestinationsPickUpLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsPickUpLabel == null) {
        break missingId;
      }

      id = R.id.orderDestinationsPickUpName;
      TextView orderDestinationsPickUpName = ViewBindings.findChildViewById(rootView, id);
      if (orderDestinationsPickUpName == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so the constructor never receives
      // a null view.
      return new ViewOrderDestinationsBinding(rootView, orderDestinationsDropOffAddress,
          orderDestinationsDropOffAvatar, orderDestinationsDropOffBottomSpace,
          orderDestinationsDropOffGroup, orderDestinationsDropOffIcon,
          orderDestinationsDropOffLabel, orderDestinationsDropOffName,
          orderDestinationsInnerDivider, orderDestinationsPickUpAddress,
          orderDestinationsPickUpAvatar, orderDestinationsPickUpBarrier,
          orderDestinationsPickUpBottomSpace, orderDestinationsPickUpGroup,
          orderDestinationsPickUpIcon, orderDestinationsPickUpLabel, orderDestinationsPickUpName);
    }
    // getResourceName turns the integer id into its resource name for the message; for
    // orderDestinationsPickUpName the text ends in a name of the form
    // package:id/orderDestinationsPickUpName.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means a layout that lacks a required view fails at bind time
    // instead of yielding a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
