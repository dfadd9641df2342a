/*
 * Binds the views of the transactions_full_shimmer layout to typed fields so callers reach each
 * placeholder directly. Either inflate overload produces the root view and hands it to bind. bind
 * looks up all 21 item views by id, wraps 14 of them in TransactionItemShimmerBinding and keeps
 * the other 7 as plain ShimmerView, then builds the binding through the private constructor. bind
 * either returns a binding with every field set or throws, so no field of a returned binding is
 * null. The root must be a ConstraintLayout, and it is stored twice, as rootView and as
 * transactionsShimmerRootLayout.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;
import com.ixbevex.wallet.R;

/**
 * Holds one reference per bound view; every field is final and set once in the constructor, so a
 * binding stays tied to the view tree it was made from.
 */
public final class TransactionsFullShimmerBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; bind casts it to ConstraintLayout, so a root
   * of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Items 0, 1, 2, 3, 6, 10 and 16 are single ShimmerView placeholders, held as the found view
   * itself.
   */
  @NonNull
  public final ShimmerView item0ShimmerView;

  @NonNull
  public final ShimmerView item10ShimmerView;

  /**
   * Items 4, 5, 7, 8, 9, 11 to 15 and 17 to 20 hold a nested TransactionItemShimmerBinding, so the
   * views inside each item are reached through that binding rather than through this class.
   */
  @NonNull
  public final TransactionItemShimmerBinding item11ShimmerView;

  @NonNull
  public final TransactionItemShimmerBinding item12ShimmerView;

  @NonNull
  public final TransactionItemShimmerBinding item13ShimmerView;

  @NonNull
  public final TransactionItemShimmerBinding item14ShimmerView;

  @NonNull
  public final TransactionItemShimmerBinding item15ShimmerView;

  @NonNull
  public final ShimmerView item16ShimmerView;

  @NonNull
  public final TransactionItemShimmerBinding item17ShimmerView;

  @NonNull
  public final TransactionItemShimmerBinding item18ShimmerView;

  @NonNull
  public final TransactionItemShimmerBinding item19ShimmerView;

  @NonNull
  public final ShimmerView item1ShimmerView;

  @NonNull
  public final TransactionItemShimmerBinding item20ShimmerView;

  @NonNull
  public final ShimmerView item2ShimmerView;

  @NonNull
  public final ShimmerView item3ShimmerView;

  @NonNull
  public final TransactionItemShimmerBinding item4ShimmerView;

  @NonNull
  public final TransactionItemShimmerBinding item5ShimmerView;

  @NonNull
  public final ShimmerView item6ShimmerView;

  @NonNull
  public final TransactionItemShimmerBinding item7ShimmerView;

  @NonNull
  public final TransactionItemShimmerBinding item8ShimmerView;

  @NonNull
  public final TransactionItemShimmerBinding item9ShimmerView;

  /**
   * Same object as rootView, exposed publicly under its own name; bind sets both from the one
   * root.
   */
  @NonNull
  public final ConstraintLayout transactionsShimmerRootLayout;

  /**
   * Private so a binding can only come from bind, which has already checked each argument for
   * null.
   */
  private TransactionsFullShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerView item0ShimmerView, @NonNull ShimmerView item10ShimmerView,
      @NonNull TransactionItemShimmerBinding item11ShimmerView,
      @NonNull TransactionItemShimmerBinding item12ShimmerView,
      @NonNull TransactionItemShimmerBinding item13ShimmerView,
      @NonNull TransactionItemShimmerBinding item14ShimmerView,
      @NonNull TransactionItemShimmerBinding item15ShimmerView,
      @NonNull ShimmerView item16ShimmerView, @NonNull TransactionItemShimmerBinding item17ShimmerView,
      @NonNull TransactionItemShimmerBinding item18ShimmerView,
      @NonNull TransactionItemShimmerBinding item19ShimmerView,
      @NonNull ShimmerView item1ShimmerView, @NonNull TransactionItemShimmerBinding item20ShimmerView,
      @NonNull ShimmerView item2ShimmerView, @NonNull ShimmerView item3ShimmerView,
      @NonNull TransactionItemShimmerBinding item4ShimmerView,
      @NonNull TransactionItemShimmerBinding item5ShimmerView,
      @NonNull ShimmerView item6ShimmerView, @NonNull TransactionItemShimmerBinding item7ShimmerView,
      @NonNull TransactionItemShimmerBinding item8ShimmerView,
      @NonNull TransactionItemShimmerBinding item9ShimmerView,
      @NonNull ConstraintLayout transactionsShimmerRootLayout) {
    this.rootView = rootView;
    this.item0ShimmerView = item0ShimmerView;
    this.item10ShimmerView = item10ShimmerView;
    this.item11ShimmerView = item11ShimmerView;
    this.item12ShimmerView = item12ShimmerView;
    this.item13ShimmerView = item13ShimmerView;
    this.item14ShimmerView = item14ShimmerView;
    this.item15ShimmerView = item15ShimmerView;
    this.item16ShimmerView = item16ShimmerView;
    this.item17ShimmerView = item17ShimmerView;
    this.item18ShimmerView = item18ShimmerView;
    this.item19ShimmerView = item19ShimmerView;
    this.item1ShimmerView = item1ShimmerView;
    this.item20ShimmerView = item20ShimmerView;
    this.item2ShimmerView = item2ShimmerView;
    this.item3ShimmerView = item3ShimmerView;
    this.item4ShimmerView = item4ShimmerView;
    this.item5ShimmerView = item5ShimmerView;
    this.item6ShimmerView = item6ShimmerView;
    this.item7ShimmerView = item7ShimmerView;
    this.item8ShimmerView = item8ShimmerView;
    this.item9ShimmerView = item9ShimmerView;
    this.transactionsShimmerRootLayout = transactionsShimmerRootLayout;
  }

  /**
   * Returns the ConstraintLayout root for adding to a hierarchy or setting as content; it is the
   * view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the caller must attach the returned root itself.
   */
  @NonNull
  public static TransactionsFullShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static TransactionsFullShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when a parent is given: parent only lends layout
    // params, and attaching is done below with addView, so root stays the inflated layout rather
    // than becoming parent.
    View root = inflater.inflate(R.layout.transactions_full_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up views in an order that sorts the ids as text, so item10 to item19 come before item1,
   * and item20 comes before item2. For example, if both item1ShimmerView and item5ShimmerView are
   * absent, the exception names item1ShimmerView. Each item view of the nested type is passed to
   * TransactionItemShimmerBinding.bind right after it is found, before the next lookup.
   */
  @NonNull
  public static TransactionsFullShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.item0ShimmerView;
      ShimmerView item0ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item0ShimmerView == null) {
        break missingId;
      }

      id = R.id.item10ShimmerView;
      ShimmerView item10ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item10ShimmerView == null) {
        break missingId;
      }

      id = R.id.item11ShimmerView;
      // Included items are found as a plain View and only then wrapped, since their field type is
      // the nested binding, not a widget.
      View item11ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item11ShimmerView == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so a later missing id still aborts after
      // earlier nested bindings were built; those are then discarded with the method's locals.
      TransactionItemShimmerBinding binding_item11ShimmerView = TransactionItemShimmerBinding.bind(item11ShimmerView);

      id = R.id.item12ShimmerView;
      View item12ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item12ShimmerView == null) {
        break missingId;
      }
      TransactionItemShimmerBinding binding_item12ShimmerView = TransactionItemShimmerBinding.bind(item12ShimmerView);

      id = R.id.item13ShimmerView;
      View item13ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item13ShimmerView == null) {
        break missingId;
      }
      TransactionItemShimmerBinding binding_item13ShimmerView = TransactionItemShimmerBinding.bind(item13ShimmerView);

      id = R.id.item14ShimmerView;
      View item14ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item14ShimmerView == null) {
        break missingId;
      }
      TransactionItemShimmerBinding binding_item14ShimmerView = TransactionItemShimmerBinding.bind(item14ShimmerView);

      id = R.id.item15ShimmerView;
      View item15ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item15ShimmerView == null) {
        break missingId;
      }
      TransactionItemShimmerBinding binding_item15ShimmerView = TransactionItemShimmerBinding.bind(item15ShimmerView);

      id = R.id.item16ShimmerView;
      ShimmerView item16ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item16ShimmerView == null) {
        break missingId;
      }

      id = R.id.item17ShimmerView;
      View item17ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item17ShimmerView == null) {
        break missingId;
      }
      TransactionItemShimmerBinding binding_item17ShimmerView = TransactionItemShimmerBinding.bind(item17ShimmerView);

      id = R.id.item18ShimmerView;
      View item18ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item18ShimmerView == null) {
        break missingId;
      }
      TransactionItemShimmerBinding binding_item18ShimmerView = TransactionItemShimmerBinding.bind(item18ShimmerView);

      id = R.id.item19ShimmerView;
      View item19ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item19ShimmerView == null) {
        break missingId;
      }
      TransactionItemShimmerBinding binding_item19ShimmerView = TransactionItemShimmerBinding.bind(item19ShimmerView);

      id = R.id.item1ShimmerView;
      ShimmerView item1ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item1ShimmerView == null) {
        break missingId;
      }

      id = R.id.item20ShimmerView;
      View item20ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item20ShimmerView == null) {
        break missingId;
      }
      TransactionItemShimmerBinding binding_item20ShimmerView = TransactionItemShimmerBinding.bind(item20ShimmerView);

      id = R.id.item2ShimmerView;
      ShimmerView item2ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item2ShimmerView == null) {
        break missingId;
      }

      id = R.id.item3ShimmerView;
      ShimmerView item3ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item3ShimmerView == null) {
        break missingId;
      }

      id = R.id.item4ShimmerView;
      View item4ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item4ShimmerView == null) {
        break missingId;
      }
      TransactionItemShimmerBinding binding_item4ShimmerView = TransactionItemShimmerBinding.bind(item4ShimmerView);

      id = R.id.item5ShimmerView;
      View item5ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item5ShimmerView == null) {
        break missingId;
      }
      TransactionItemShimmerBinding binding_item5ShimmerView = TransactionItemShimmerBinding.bind(item5ShimmerView);

      id = R.id.item6ShimmerView;
      ShimmerView item6ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item6ShimmerView == null) {
        break missingId;
      }

      id = R.id.item7ShimmerView;
      View item7ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item7ShimmerView == null) {
        break missingId;
      }
      TransactionItemShimmerBinding binding_item7ShimmerView = TransactionItemShimmerBinding.bind(item7ShimmerView);

      id = R.id.item8ShimmerView;
      View item8ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item8ShimmerView == null) {
        break missingId;
      }
      TransactionItemShimmerBinding binding_item8ShimmerView = TransactionItemShimmerBinding.bind(item8ShimmerView);

      id = R.id.item9ShimmerView;
      View item9ShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (item9ShimmerView == null) {
        break missingId;
      }
      TransactionItemShimmerBinding binding_item9ShimmerView = TransactionItemShimmerBinding.bind(item9ShimmerView);

      // No lookup is needed here: the field is set to the root view itself, and a root that is not
      // a ConstraintLayout fails at this cast.
      ConstraintLayout transactionsShimmerRootLayout = (ConstraintLayout) rootView;

      // Reached only when all 21 lookups succeeded; the root is cast again for the rootView
      // argument, giving the same object as transactionsShimmerRootLayout.
      return new TransactionsFullShimmerBinding((ConstraintLayout) rootView, item0ShimmerView,
          item10ShimmerView, binding_item11ShimmerView, binding_item12ShimmerView,
          binding_item13ShimmerView, binding_item14ShimmerView, binding_item15ShimmerView,
          item16ShimmerView, binding_item17ShimmerView, binding_item18ShimmerView,
          binding_item19ShimmerView, item1ShimmerView, binding_item20ShimmerView, item2ShimmerView,
          item3ShimmerView, binding_item4ShimmerView, binding_item5ShimmerView, item6ShimmerView,
          binding_item7ShimmerView, binding_item8ShimmerView, binding_item9ShimmerView,
          transactionsShimmerRootLayout);
    }
    // Turns the failing id into its full resource name, of the form package:id/entry, so the
    // message shows which view was absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name after a fixed prefix; callers
    // never receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
