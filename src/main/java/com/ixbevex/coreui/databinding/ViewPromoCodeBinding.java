/*
 * Gives typed access to the twelve views that the view_promo_code layout places inside a
 * caller-supplied parent, as one object holding every promo-code widget. inflate adds the layout's
 * children to the parent and passes the parent to bind. bind resolves each child by id in
 * declaration order. A binding exists only when all twelve are found; otherwise bind throws a
 * NullPointerException naming the first id that was missing. The parent is also the root, so
 * getRoot returns the same container the caller supplied.
 */
package com.ixbevex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.R;
import com.ixbevex.coreui.utils.ConstraintViewHelper;

import java.util.Objects;

public final class ViewPromoCodeBinding implements ViewBinding {
  /**
   * Either the view passed to bind or, when created through inflate, the caller's parent; it is
   * never a separate inflated root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintViewHelper appliedPromoGroup;

  @NonNull
  public final TextView appliedPromoInfoTextView;

  @NonNull
  public final TextView appliedPromoTextView;

  @NonNull
  public final ImageView checkMarkImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView promoActionTextView;

  @NonNull
  public final EditText promoEditText;

  @NonNull
  public final TextView promoErrorTextView;

  /**
   * This field and the other two typed as plain View accept whatever view class the layout puts
   * under that id, so changing their widget type in the layout does not break binding.
   */
  @NonNull
  public final View promoHorizontalDivider;

  @NonNull
  public final View promoProgressView;

  @NonNull
  public final Space promoSpace;

  @NonNull
  public final View promoVerticalDivider;

  private ViewPromoCodeBinding(@NonNull View rootView,
      @NonNull ConstraintViewHelper appliedPromoGroup,
      @NonNull TextView appliedPromoInfoTextView, @NonNull TextView appliedPromoTextView,
      @NonNull ImageView checkMarkImageView, @NonNull ImageView iconImageView,
      @NonNull TextView promoActionTextView, @NonNull EditText promoEditText,
      @NonNull TextView promoErrorTextView, @NonNull View promoHorizontalDivider,
      @NonNull View promoProgressView, @NonNull Space promoSpace,
      @NonNull View promoVerticalDivider) {
    this.rootView = rootView;
    this.appliedPromoGroup = appliedPromoGroup;
    this.appliedPromoInfoTextView = appliedPromoInfoTextView;
    this.appliedPromoTextView = appliedPromoTextView;
    this.checkMarkImageView = checkMarkImageView;
    this.iconImageView = iconImageView;
    this.promoActionTextView = promoActionTextView;
    this.promoEditText = promoEditText;
    this.promoErrorTextView = promoErrorTextView;
    this.promoHorizontalDivider = promoHorizontalDivider;
    this.promoProgressView = promoProgressView;
    this.promoSpace = promoSpace;
    this.promoVerticalDivider = promoVerticalDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation. The two-argument
    // inflate attaches the children to this non-null parent, which is why bind can then search
    // parent instead of a returned view.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_promo_code, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPromoCodeBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, so the throw after it is reached only
    // when some view is missing, and the constructor call is reached only when none are. The
    // checks run in the order listed. If both promoEditText and promoSpace were absent, the
    // exception names promoEditText, because the search stops at the first miss and promoSpace is
    // never searched for.
    missingId: {
      id = R.id.appliedPromoGroup;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but of another class fails there with a ClassCastException rather than
      // with the missing-view message.
      ConstraintViewHelper appliedPromoGroup = ViewBindings.findChildViewById(rootView, id);
      if (appliedPromoGroup == null) {
        break missingId;
      }

      id = R.id.appliedPromoInfoTextView;
      TextView appliedPromoInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (appliedPromoInfoTextView == null) {
        break missingId;
      }

      id = R.id.appliedPromoTextView;
      TextView appliedPromoTextView = ViewBindings.findChildViewById(rootView, id);
      if (appliedPromoTextView == null) {
        break missingId;
      }

      id = R.id.checkMarkImageView;
      ImageView checkMarkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkImageView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.promoActionTextView;
      TextView promoActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoActionTextView == null) {
        break missingId;
      }

      id = R.id.promoEditText;
      EditText promoEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoEditText == null) {
        break missingId;
      }

      id = R.id.promoErrorTextView;
      TextView promoErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoErrorTextView == null) {
        break missingId;
      }

      id = R.id.promoHorizontalDivider;
      View promoHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (promoHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.promoProgressView;
      View promoProgressView = ViewBindings.findChildViewById(rootView, id);
      if (promoProgressView == null) {
        break missingId;
      }

      id = R.id.promoSpace;
      Space promoSpace = ViewBindings.findChildViewById(rootView, id);
      if (promoSpace == null) {
        break missingId;
      }

      id = R.id.promoVerticalDivider;
      View promoVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (promoVerticalDivider == null) {
        break missingId;
      }

      return new ViewPromoCodeBinding(rootView, appliedPromoGroup, appliedPromoInfoTextView,
          appliedPromoTextView, checkMarkImageView, iconImageView, promoActionTextView,
          promoEditText, promoErrorTextView, promoHorizontalDivider, promoProgressView, promoSpace,
          promoVerticalDivider);
    }
    // getResourceName converts the stored numeric id into its package:type/entry form, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
