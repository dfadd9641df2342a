/*
 * Holds typed references to the nine child views of the order history status layout so callers can
 * reach them without repeated lookups. The layout is inflated straight into a caller-supplied
 * parent, and that parent then becomes the binding's root. bind walks the required IDs in a fixed
 * order and builds the instance only when every one is found. A missing child stops construction
 * with a NullPointerException naming the resource, so a binding that exists has all fields
 * non-null.
 */
package com.ixbevex.orders.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.CountDownTimerView;
import com.ixbevex.orders.R;

import java.util.Objects;

public final class ViewOrderHistoryStatusBinding implements ViewBinding {
  /**
   * The container the children were found under; after inflate this is the parent passed in, not a
   * view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CountDownTimerView countDownTimerView;

  /**
   * A ConstraintLayout Barrier draws nothing of its own, but it must still be present for bind to
   * succeed.
   */
  @NonNull
  public final Barrier historyStatusBarrier;

  @NonNull
  public final View historyStatusBottomLine;

  @NonNull
  public final TextView historyStatusDescription;

  @NonNull
  public final ImageView historyStatusIndicator;

  @NonNull
  public final ImageView historyStatusReceipt;

  @NonNull
  public final TextView historyStatusStatusName;

  @NonNull
  public final TextView historyStatusTime;

  @NonNull
  public final View historyStatusTopLine;

  private ViewOrderHistoryStatusBinding(@NonNull View rootView,
      @NonNull CountDownTimerView countDownTimerView, @NonNull Barrier historyStatusBarrier,
      @NonNull View historyStatusBottomLine, @NonNull TextView historyStatusDescription,
      @NonNull ImageView historyStatusIndicator, @NonNull ImageView historyStatusReceipt,
      @NonNull TextView historyStatusStatusName, @NonNull TextView historyStatusTime,
      @NonNull View historyStatusTopLine) {
    this.rootView = rootView;
    this.countDownTimerView = countDownTimerView;
    this.historyStatusBarrier = historyStatusBarrier;
    this.historyStatusBottomLine = historyStatusBottomLine;
    this.historyStatusDescription = historyStatusDescription;
    this.historyStatusIndicator = historyStatusIndicator;
    this.historyStatusReceipt = historyStatusReceipt;
    this.historyStatusStatusName = historyStatusStatusName;
    this.historyStatusTime = historyStatusTime;
    this.historyStatusTopLine = historyStatusTopLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into parent and binds against parent itself, so the returned binding's
   * getRoot is parent; no detached variant is offered here.
   */
  @NonNull
  public static ViewOrderHistoryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because LayoutInflater.inflate with a null root would attach
    // nothing and bind would then have no container to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_history_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderHistoryStatusBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error path, and id is set
    // before each lookup so that after a break it still holds the ID that was not found.
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the first;
      // if both historyStatusBarrier and historyStatusTime are absent, the error reports
      // historyStatusBarrier.
      id = R.id.countDownTimerView;
      CountDownTimerView countDownTimerView = ViewBindings.findChildViewById(rootView, id);
      if (countDownTimerView == null) {
        break missingId;
      }

      id = R.id.historyStatusBarrier;
      Barrier historyStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (historyStatusBarrier == null) {
        break missingId;
      }

      id = R.id.historyStatusBottomLine;
      View historyStatusBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (historyStatusBottomLine == null) {
        break missingId;
      }

      id = R.id.historyStatusDescription;
      TextView historyStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (historyStatusDescription == null) {
        break missingId;
      }

      id = R.id.historyStatusIndicator;
      ImageView historyStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (historyStatusIndicator == null) {
        break missingId;
      }

      id = R.id.historyStatusReceipt;
      ImageView historyStatusReceipt = ViewBindings.findChildViewById(rootView, id);
      if (historyStatusReceipt == null) {
        break missingId;
      }

      id = R.id.historyStatusStatusName;
      TextView historyStatusStatusName = ViewBindings.findChildViewById(rootView, id);
      if (historyStatusStatusName == null) {
        break missingId;
      }

      id = R.id.historyStatusTime;
      TextView historyStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (historyStatusTime == null) {
        break missingId;
      }

      id = R.id.historyStatusTopLine;
      View historyStatusTopLine = ViewBindings.findChildViewById(rootView, id);
      if (historyStatusTopLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ViewOrderHistoryStatusBinding(rootView, countDownTimerView, historyStatusBarrier,
          historyStatusBottomLine, historyStatusDescription, historyStatusIndicator,
          historyStatusReceipt, historyStatusStatusName, historyStatusTime, historyStatusTopLine);
    }
    // Reached only by a break; the numeric ID is turned into its package-qualified resource name
    // so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
