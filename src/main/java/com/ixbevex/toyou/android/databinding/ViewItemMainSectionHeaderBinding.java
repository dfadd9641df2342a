/*
 * Binds the view_item_main_section_header layout, a FrameLayout root holding a header TextView.
 * inflate builds the tree from that layout and passes it to bind. bind casts the root, which
 * serves as both getRoot and container, then looks up headerText by id. If headerText is not
 * found, bind throws a NullPointerException naming its id instead of returning a binding.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;

public final class ViewItemMainSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView headerText;

  private ViewItemMainSectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.container = container;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMainSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMainSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching happens through addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_main_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMainSectionHeaderBinding bind(@NonNull View rootView) {
    // The root itself serves as the container; only the header text is looked up.
    int id;
    missingId: {
      // Unlike the other bindings, the cast here runs before any lookup, so a root that is not a
      // FrameLayout throws ClassCastException even when headerText is present.
      FrameLayout container = (FrameLayout) rootView;

      id = com.ixbevex.android.apps.toyou.R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new ViewItemMainSectionHeaderBinding((FrameLayout) rootView, container, headerText);
    }
    // The only path here is a missing headerText, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
