/*
 * Binds the product-options dialog layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_product_options and passes its root to bind. bind looks up twelve required child
 * views by ID and stores them in final fields of one immutable object. Callers reach the widgets
 * through those public fields and the LinearLayout root through getRoot. An instance exists only
 * when every required view was found: the private constructor runs only after every lookup
 * succeeds, and otherwise bind throws before anything is built.
 */
package com.ixbevex.productoptions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.productoptions.R;
import com.ixbevex.productoptions.ui.custom.ProductCountPriceView;
import com.ixbevex.productoptions.ui.custom.ProductOptionsView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DialogProductOptionsBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout because bind casts the given view to it. Binding a root of
   * another class fails with ClassCastException, and only after all twelve lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextInputEditText commentEditText;

  @NonNull
  public final NestedScrollView commentScrollView;

  @NonNull
  public final TextInputLayout commentTextInputLayout;

  @NonNull
  public final TextView commentTitleTextView;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final NestedScrollView optionsNestedScrollView;

  @NonNull
  public final ProductCountPriceView productCountPriceView;

  @NonNull
  public final ProductOptionsView productOptionsView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FloatingActionButton translationFab;

  private DialogProductOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextInputEditText commentEditText,
      @NonNull NestedScrollView commentScrollView, @NonNull TextInputLayout commentTextInputLayout,
      @NonNull TextView commentTitleTextView, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView iconImageView, @NonNull NestedScrollView optionsNestedScrollView,
      @NonNull ProductCountPriceView productCountPriceView,
      @NonNull ProductOptionsView productOptionsView, @NonNull TextView titleTextView,
      @NonNull FloatingActionButton translationFab) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.commentEditText = commentEditText;
    this.commentScrollView = commentScrollView;
    this.commentTextInputLayout = commentTextInputLayout;
    this.commentTitleTextView = commentTitleTextView;
    this.contentContainer = contentContainer;
    this.iconImageView = iconImageView;
    this.optionsNestedScrollView = optionsNestedScrollView;
    this.productCountPriceView = productCountPriceView;
    this.productOptionsView = productOptionsView;
    this.titleTextView = titleTextView;
    this.translationFab = translationFab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes because no container
    // exists to build layout params from. Use the three-argument form when the target ViewGroup is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from parent but leaves attaching to the next step. The returned view is therefore the layout
    // root, never parent.
    View root = inflater.inflate(R.layout.dialog_product_options, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductOptionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step writes its ID into id before searching, so a break leaves id naming exactly the
    // missing view. For example, if closeImageView is found but commentEditText is not, the block
    // exits with id equal to R.id.commentEditText, and the ten later IDs are never looked up.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      TextInputEditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentScrollView;
      NestedScrollView commentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (commentScrollView == null) {
        break missingId;
      }

      id = R.id.commentTextInputLayout;
      TextInputLayout commentTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentTextInputLayout == null) {
        break missingId;
      }

      id = R.id.commentTitleTextView;
      TextView commentTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleTextView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.optionsNestedScrollView;
      NestedScrollView optionsNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (optionsNestedScrollView == null) {
        break missingId;
      }

      id = R.id.productCountPriceView;
      // findChildViewById returns whatever type the variable asks for without checking it. A view
      // of another class under this ID would therefore fail here with ClassCastException rather
      // than reaching the null check below.
      ProductCountPriceView productCountPriceView = ViewBindings.findChildViewById(rootView, id);
      if (productCountPriceView == null) {
        break missingId;
      }

      id = R.id.productOptionsView;
      ProductOptionsView productOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (productOptionsView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.translationFab;
      FloatingActionButton translationFab = ViewBindings.findChildViewById(rootView, id);
      if (translationFab == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new DialogProductOptionsBinding((LinearLayout) rootView, closeImageView,
          commentEditText, commentScrollView, commentTextInputLayout, commentTitleTextView,
          contentContainer, iconImageView, optionsNestedScrollView, productCountPriceView,
          productOptionsView, titleTextView, translationFab);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message identifies
    // the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle a layout that does not match
    // these fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
