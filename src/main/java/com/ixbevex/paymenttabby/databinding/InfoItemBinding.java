/*
 * Binds the views of the info_item layout into typed fields, so callers reach them without
 * repeated lookups. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or hand an already inflated root to bind directly. bind checks that every
 * required child id exists under the root and fails with a NullPointerException naming the first
 * absent id. Otherwise it builds an instance whose fields stay fixed for its lifetime. The root
 * and the container field refer to the same ConstraintLayout.
 */
package com.ixbevex.paymenttabby.databinding;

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

import com.ixbevex.paymenttabby.R;

public final class InfoItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes in the same object it also stores in
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, since bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView tabbyBillIconView;

  @NonNull
  public final TextView tabbyContentBillView;

  @NonNull
  public final TextView tabbyContentFeesView;

  @NonNull
  public final TextView tabbyContentQuickView;

  @NonNull
  public final ImageView tabbyFeesIconView;

  @NonNull
  public final TextView tabbyHeaderBillView;

  @NonNull
  public final TextView tabbyHeaderFeesView;

  @NonNull
  public final TextView tabbyHeaderQuickView;

  @NonNull
  public final ImageView tabbyQuickIconView;

  @NonNull
  public final TextView tabbySubtitlePoweredByView;

  @NonNull
  public final TextView tabbySubtitleView;

  @NonNull
  public final TextView tabbyTitleView;

  /**
   * Private so instances only come from bind, which has already checked every argument for null.
   */
  private InfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView tabbyBillIconView, @NonNull TextView tabbyContentBillView,
      @NonNull TextView tabbyContentFeesView, @NonNull TextView tabbyContentQuickView,
      @NonNull ImageView tabbyFeesIconView, @NonNull TextView tabbyHeaderBillView,
      @NonNull TextView tabbyHeaderFeesView, @NonNull TextView tabbyHeaderQuickView,
      @NonNull ImageView tabbyQuickIconView, @NonNull TextView tabbySubtitlePoweredByView,
      @NonNull TextView tabbySubtitleView, @NonNull TextView tabbyTitleView) {
    this.rootView = rootView;
    this.container = container;
    this.tabbyBillIconView = tabbyBillIconView;
    this.tabbyContentBillView = tabbyContentBillView;
    this.tabbyContentFeesView = tabbyContentFeesView;
    this.tabbyContentQuickView = tabbyContentQuickView;
    this.tabbyFeesIconView = tabbyFeesIconView;
    this.tabbyHeaderBillView = tabbyHeaderBillView;
    this.tabbyHeaderFeesView = tabbyHeaderFeesView;
    this.tabbyHeaderQuickView = tabbyHeaderQuickView;
    this.tabbyQuickIconView = tabbyQuickIconView;
    this.tabbySubtitlePoweredByView = tabbySubtitlePoweredByView;
    this.tabbySubtitleView = tabbySubtitleView;
    this.tabbyTitleView = tabbyTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is always done
    // separately below; when attachToParent is true the parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in a fixed order and stop at the first miss; for example, if only
      // tabbyFeesIconView is absent, the first four succeed, id is left at R.id.tabbyFeesIconView
      // and control breaks to the throw.
      id = R.id.tabbyBillIconView;
      ImageView tabbyBillIconView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyBillIconView == null) {
        break missingId;
      }

      id = R.id.tabbyContentBillView;
      TextView tabbyContentBillView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyContentBillView == null) {
        break missingId;
      }

      id = R.id.tabbyContentFeesView;
      TextView tabbyContentFeesView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyContentFeesView == null) {
        break missingId;
      }

      id = R.id.tabbyContentQuickView;
      TextView tabbyContentQuickView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyContentQuickView == null) {
        break missingId;
      }

      id = R.id.tabbyFeesIconView;
      ImageView tabbyFeesIconView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyFeesIconView == null) {
        break missingId;
      }

      id = R.id.tabbyHeaderBillView;
      TextView tabbyHeaderBillView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyHeaderBillView == null) {
        break missingId;
      }

      id = R.id.tabbyHeaderFeesView;
      TextView tabbyHeaderFeesView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyHeaderFeesView == null) {
        break missingId;
      }

      id = R.id.tabbyHeaderQuickView;
      TextView tabbyHeaderQuickView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyHeaderQuickView == null) {
        break missingId;
      }

      id = R.id.tabbyQuickIconView;
      ImageView tabbyQuickIconView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyQuickIconView == null) {
        break missingId;
      }

      id = R.id.tabbySubtitlePoweredByView;
      TextView tabbySubtitlePoweredByView = ViewBindings.findChildViewById(rootView, id);
      if (tabbySubtitlePoweredByView == null) {
        break missingId;
      }

      id = R.id.tabbySubtitleView;
      TextView tabbySubtitleView = ViewBindings.findChildViewById(rootView, id);
      if (tabbySubtitleView == null) {
        break missingId;
      }

      id = R.id.tabbyTitleView;
      TextView tabbyTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tabbyTitleView == null) {
        break missingId;
      }

      return new InfoItemBinding((ConstraintLayout) rootView, container, tabbyBillIconView,
          tabbyContentBillView, tabbyContentFeesView, tabbyContentQuickView, tabbyFeesIconView,
          tabbyHeaderBillView, tabbyHeaderFeesView, tabbyHeaderQuickView, tabbyQuickIconView,
          tabbySubtitlePoweredByView, tabbySubtitleView, tabbyTitleView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
