/*
 * Binds the header of a transactions history list: a ConstraintLayout with calendar, cancel-dates
 * and filter icons, plus text views for selected dates, selected filters and the title. The
 * inflate overloads build the tree from R.layout.item_transactions_history_header and pass its
 * root to bind. bind resolves the six children in field order and builds the binding only if all
 * of them exist. A missing child ends the lookup with a NullPointerException carrying that child's
 * resource name. Nothing here sets text or listeners; the binding only keeps references.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;

public final class ItemTransactionsHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three icons are plain ImageView references. No listeners are attached here, so any tap
   * behaviour for the calendar, cancel-dates or filter icons is set up where the binding is used.
   */
  @NonNull
  public final ImageView allTransactionsHistoryCalendarImageView;

  @NonNull
  public final ImageView allTransactionsHistoryCancelDatesImageView;

  @NonNull
  public final ImageView allTransactionsHistoryFilterImageView;

  @NonNull
  public final TextView allTransactionsHistorySelectedDatesTextView;

  @NonNull
  public final TextView allTransactionsHistorySelectedFiltersTextView;

  @NonNull
  public final TextView allTransactionsHistoryTitleTextView;

  /**
   * Private, and bind is the only caller, so all six references are non-null whenever an instance
   * exists.
   */
  private ItemTransactionsHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView allTransactionsHistoryCalendarImageView,
      @NonNull ImageView allTransactionsHistoryCancelDatesImageView,
      @NonNull ImageView allTransactionsHistoryFilterImageView,
      @NonNull TextView allTransactionsHistorySelectedDatesTextView,
      @NonNull TextView allTransactionsHistorySelectedFiltersTextView,
      @NonNull TextView allTransactionsHistoryTitleTextView) {
    this.rootView = rootView;
    this.allTransactionsHistoryCalendarImageView = allTransactionsHistoryCalendarImageView;
    this.allTransactionsHistoryCancelDatesImageView = allTransactionsHistoryCancelDatesImageView;
    this.allTransactionsHistoryFilterImageView = allTransactionsHistoryFilterImageView;
    this.allTransactionsHistorySelectedDatesTextView = allTransactionsHistorySelectedDatesTextView;
    this.allTransactionsHistorySelectedFiltersTextView = allTransactionsHistorySelectedFiltersTextView;
    this.allTransactionsHistoryTitleTextView = allTransactionsHistoryTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionsHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams until the caller adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionsHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned View is the ConstraintLayout itself. With
    // true, inflate would return the parent, and bind would search from the wrong root.
    View root = inflater.inflate(R.layout.item_transactions_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches below rootView, and the first null stops the chain, so later ids are
   * never checked.
   */
  @NonNull
  public static ItemTransactionsHistoryHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view for the error message.
    int id;
    missingId: {
      // Example: if only SelectedFiltersTextView is missing, the first four lookups succeed, the
      // fifth breaks out with its id, and TitleTextView is never looked up.
      id = R.id.allTransactionsHistoryCalendarImageView;
      ImageView allTransactionsHistoryCalendarImageView = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionsHistoryCalendarImageView == null) {
        break missingId;
      }

      id = R.id.allTransactionsHistoryCancelDatesImageView;
      ImageView allTransactionsHistoryCancelDatesImageView = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionsHistoryCancelDatesImageView == null) {
        break missingId;
      }

      id = R.id.allTransactionsHistoryFilterImageView;
      ImageView allTransactionsHistoryFilterImageView = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionsHistoryFilterImageView == null) {
        break missingId;
      }

      id = R.id.allTransactionsHistorySelectedDatesTextView;
      TextView allTransactionsHistorySelectedDatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionsHistorySelectedDatesTextView == null) {
        break missingId;
      }

      id = R.id.allTransactionsHistorySelectedFiltersTextView;
      TextView allTransactionsHistorySelectedFiltersTextView = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionsHistorySelectedFiltersTextView == null) {
        break missingId;
      }

      id = R.id.allTransactionsHistoryTitleTextView;
      TextView allTransactionsHistoryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (allTransactionsHistoryTitleTextView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root type throws ClassCastException
      // here, even though all the children were found.
      return new ItemTransactionsHistoryHeaderBinding((ConstraintLayout) rootView,
          allTransactionsHistoryCalendarImageView, allTransactionsHistoryCancelDatesImageView,
          allTransactionsHistoryFilterImageView, allTransactionsHistorySelectedDatesTextView,
          allTransactionsHistorySelectedFiltersTextView, allTransactionsHistoryTitleTextView);
    }
    // The message includes the full package:id/name resource name of the single id whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
