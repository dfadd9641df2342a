package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

/**
 * The type Fragment main flow binding.
 */
public final class FragmentMainFlowBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * The Bottom bar divider.
   */
  @NonNull
  public final View bottomBarDivider;

  /**
   * The Bottom navigation view.
   */
  @NonNull
  public final AHBottomNavigation bottomNavigationView;

  /**
   * The Container.
   */
  @NonNull
  public final FrameLayout container;

  private FragmentMainFlowBinding(@NonNull final LinearLayout rootView,
      @NonNull final View bottomBarDivider,
      @NonNull final AHBottomNavigation bottomNavigationView,
      @NonNull final FrameLayout container) {
    this.rootView = rootView;
    this.bottomBarDivider = bottomBarDivider;
    this.bottomNavigationView = bottomNavigationView;
    this.container = container;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate fragment main flow binding.
   *
   * @param inflater the inflater
   *
   * @return the fragment main flow binding
   */
  @NonNull
  public static FragmentMainFlowBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment main flow binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   *
   * @return the fragment main flow binding
   */
  @NonNull
  public static FragmentMainFlowBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated detached; attaching below is the only way it joins the parent.
    final View view = inflater.inflate(R.layout.fragment_main_flow, parent, false);
    if (attachToParent) {
      // Null parent with attachToParent true throws NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Bind fragment main flow binding.
   *
   * @param rootView the root view
   *
   * @return the fragment main flow binding
   */
  @NonNull
  public static FragmentMainFlowBinding bind(@NonNull final View rootView) {
    // Records each ID before lookup so the failure names the first missing view.
    int id;
    missingId: {
      id = R.id.bottomBarDivider;
      final View bottomBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarDivider == null) {
        break missingId;
      }

      // IDs come from different packages' R classes and must equal the IDs in this layout or
      // binding fails.
      id = com.ixbevex.android.apps.toyou.R.id.bottomNavigationView;
      final AHBottomNavigation bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = com.ixbevex.faq.R.id.container;
      final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new FragmentMainFlowBinding((LinearLayout) rootView, bottomBarDivider,
          bottomNavigationView, container);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
