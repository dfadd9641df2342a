/*
 * Binds a section layout whose root and two children, a header and a body, are all LinearLayouts.
 * bind finds the two children by id and throws, naming the first one absent.
 */
package app.databinding;

import app.cart.component.ViewIds;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SimpleSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  private SimpleSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout bodyLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ViewGroup makes this lookup return null, so the header id is the one
      // reported.
      id = ViewIds.headerLayoutId;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.bodyLayoutId;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a ViewGroup root of another type
      // throws ClassCastException here.
      return new SimpleSectionBinding((LinearLayout) rootView, headerLayout, bodyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
