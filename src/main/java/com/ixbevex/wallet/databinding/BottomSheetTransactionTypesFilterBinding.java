/*
 * Binds the bottom_sheet_transaction_types_filter layout, a LinearLayout root with a
 * HorizontalScrollView, a Button and a Material ChipGroup. inflate builds the tree and passes its
 * root to bind, and bind can also wrap an existing root. bind checks the three ids in order and
 * throws on the first absent one, so the fields are never null.
 */
package com.ixbevex.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.wallet.R;
import com.google.android.material.chip.ChipGroup;

public final class BottomSheetTransactionTypesFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView chipsScrollView;

  @NonNull
  public final Button transactionsFilterDoneButton;

  /**
   * ChipGroup comes from the Material Components library; the id in the layout must belong to one,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ChipGroup typesChipGroup;

  private BottomSheetTransactionTypesFilterBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView chipsScrollView,
      @NonNull Button transactionsFilterDoneButton, @NonNull ChipGroup typesChipGroup) {
    this.rootView = rootView;
    this.chipsScrollView = chipsScrollView;
    this.transactionsFilterDoneButton = transactionsFilterDoneButton;
    this.typesChipGroup = typesChipGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTransactionTypesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTransactionTypesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the LinearLayout as the return value, while parent, when given,
    // still supplies its LayoutParams; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_transaction_types_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTransactionTypesFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chipsScrollView;
      HorizontalScrollView chipsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chipsScrollView == null) {
        break missingId;
      }

      id = R.id.transactionsFilterDoneButton;
      Button transactionsFilterDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionsFilterDoneButton == null) {
        break missingId;
      }

      id = R.id.typesChipGroup;
      ChipGroup typesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (typesChipGroup == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root passed to bind
      // to be a LinearLayout.
      return new BottomSheetTransactionTypesFilterBinding((LinearLayout) rootView, chipsScrollView,
          transactionsFilterDoneButton, typesChipGroup);
    }
    // id names the first missing view, for example typesChipGroup if the other two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
