/*
 * Binds a form screen's ConstraintLayout root to typed fields for two dividers, a search field and
 * its layout, a Group, a title, a RecyclerView and a Toolbar. bind resolves these eight children
 * one after another and stops at the first one not found, throwing a NullPointerException that
 * names that id. contentLayout is not looked up: it is the root view itself, so it and getRoot()
 * return the same object.
 */
package app.binding9;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import resources.R;

public final class FormBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final Group group;

  @androidx.annotation.NonNull
  public final RecyclerView itemList;

  @androidx.annotation.NonNull
  public final View dividerBottom;

  @androidx.annotation.NonNull
  public final View dividerTop;

  @androidx.annotation.NonNull
  public final TextInputEditText searchField;

  @androidx.annotation.NonNull
  public final TextInputLayout searchLayout;

  @androidx.annotation.NonNull
  private final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  @androidx.annotation.NonNull
  public final TextView titleView;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private FormBinding(@androidx.annotation.NonNull final ConstraintLayout root,
      @androidx.annotation.NonNull final ConstraintLayout contentLayout,
      @androidx.annotation.NonNull final View dividerTop,
      @androidx.annotation.NonNull final View dividerBottom,
      @androidx.annotation.NonNull final TextInputEditText searchField,
      @androidx.annotation.NonNull final TextInputLayout searchLayout,
      @androidx.annotation.NonNull final Group group,
      @androidx.annotation.NonNull final TextView titleView,
      @androidx.annotation.NonNull final RecyclerView itemList,
      @androidx.annotation.NonNull final Toolbar toolbar) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.searchField = searchField;
    this.searchLayout = searchLayout;
    this.group = group;
    this.titleView = titleView;
    this.itemList = itemList;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static FormBinding bind(@androidx.annotation.NonNull final View rootView) {
    // Any missing child view breaks out with its id.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id names
    // exactly the view that was absent. The order below is therefore the order in which missing
    // views are reported.
    missingId: {
      // There is no lookup and no null check here, because the root doubles as contentLayout. This
      // cast runs before any child is searched, so it fails first if the root is not a
      // ConstraintLayout.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.dividerTop;
      final View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      final View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.searchField;
      final TextInputEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      final TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.group;
      final Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.formTitleView;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.itemList;
      final RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root object is passed twice, once as root and once as contentLayout.
      return new FormBinding((ConstraintLayout) rootView, contentLayout, dividerTop, dividerBottom,
          searchField, searchLayout, group, titleView, itemList, toolbar);
    }
    // Only reached after a break. If dividerTop exists but dividerBottom does not, id still holds
    // R.id.dividerBottom, and its resource name goes into the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
