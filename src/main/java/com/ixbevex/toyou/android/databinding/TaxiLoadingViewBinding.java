/*
 * Binds the views of the taxi_loading_view layout so callers can reach them through typed fields.
 * The two inflate overloads build the view tree and then hand it to bind. bind collects ten
 * required ContainerLoadingView children and the LinearLayout root. A binding object therefore
 * exists only after every child has been found. The root is reachable twice, through getRoot and
 * through taxiFakeView, and both refer to the same LinearLayout.
 */
package com.ixbevex.toyou.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.R;
import com.ixbevex.toyou.android.ui.common.view.loading.loading.ContainerLoadingView;

public final class TaxiLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContainerLoadingView bottomTaxiBigSquare;

  @NonNull
  public final ContainerLoadingView bottomTaxiFirstLine;

  @NonNull
  public final ContainerLoadingView bottomTaxiSecondLine;

  @NonNull
  public final ContainerLoadingView bottomTaxiSecondSquare;

  @NonNull
  public final ContainerLoadingView bottomTaxiThirdLine;

  @NonNull
  public final ContainerLoadingView fakeBottomTaxiSquare;

  @NonNull
  public final ContainerLoadingView fakeTaxiFirst;

  @NonNull
  public final ContainerLoadingView fakeTaxiFourth;

  @NonNull
  public final ContainerLoadingView fakeTaxiSecond;

  @NonNull
  public final ContainerLoadingView fakeTaxiThird;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout taxiFakeView;

  /**
   * Private, so instances come only from bind, which passes non-null views it has already found;
   * the constructor stores the references as given, without checks.
   */
  private TaxiLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull ContainerLoadingView bottomTaxiBigSquare,
      @NonNull ContainerLoadingView bottomTaxiFirstLine,
      @NonNull ContainerLoadingView bottomTaxiSecondLine,
      @NonNull ContainerLoadingView bottomTaxiSecondSquare,
      @NonNull ContainerLoadingView bottomTaxiThirdLine,
      @NonNull ContainerLoadingView fakeBottomTaxiSquare,
      @NonNull ContainerLoadingView fakeTaxiFirst, @NonNull ContainerLoadingView fakeTaxiFourth,
      @NonNull ContainerLoadingView fakeTaxiSecond, @NonNull ContainerLoadingView fakeTaxiThird,
      @NonNull LinearLayout taxiFakeView) {
    this.rootView = rootView;
    this.bottomTaxiBigSquare = bottomTaxiBigSquare;
    this.bottomTaxiFirstLine = bottomTaxiFirstLine;
    this.bottomTaxiSecondLine = bottomTaxiSecondLine;
    this.bottomTaxiSecondSquare = bottomTaxiSecondSquare;
    this.bottomTaxiThirdLine = bottomTaxiThirdLine;
    this.fakeBottomTaxiSquare = fakeBottomTaxiSquare;
    this.fakeTaxiFirst = fakeTaxiFirst;
    this.fakeTaxiFourth = fakeTaxiFourth;
    this.fakeTaxiSecond = fakeTaxiSecond;
    this.fakeTaxiThird = fakeTaxiThird;
    this.taxiFakeView = taxiFakeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static TaxiLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaxiLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // parent only supplies layout params; attachToParent true needs a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.taxi_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing child throws before the LinearLayout cast is reached, so a root of the wrong type
   * surfaces as ClassCastException only when every child exists.
   */
  @NonNull
  public static TaxiLoadingViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing child can be reported by name.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path,
    // with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.bottomTaxiBigSquare;
      // findChildViewById searches inside rootView and returns null when nothing matches; a view
      // with this id but another class fails the implicit cast on assignment with
      // ClassCastException.
      ContainerLoadingView bottomTaxiBigSquare = ViewBindings.findChildViewById(rootView, id);
      if (bottomTaxiBigSquare == null) {
        break missingId;
      }

      id = R.id.bottomTaxiFirstLine;
      ContainerLoadingView bottomTaxiFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomTaxiFirstLine == null) {
        break missingId;
      }

      id = R.id.bottomTaxiSecondLine;
      ContainerLoadingView bottomTaxiSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomTaxiSecondLine == null) {
        break missingId;
      }

      id = R.id.bottomTaxiSecondSquare;
      ContainerLoadingView bottomTaxiSecondSquare = ViewBindings.findChildViewById(rootView, id);
      if (bottomTaxiSecondSquare == null) {
        break missingId;
      }

      id = R.id.bottomTaxiThirdLine;
      ContainerLoadingView bottomTaxiThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomTaxiThirdLine == null) {
        break missingId;
      }

      id = R.id.fakeBottomTaxiSquare;
      ContainerLoadingView fakeBottomTaxiSquare = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottomTaxiSquare == null) {
        break missingId;
      }

      id = R.id.fakeTaxiFirst;
      ContainerLoadingView fakeTaxiFirst = ViewBindings.findChildViewById(rootView, id);
      if (fakeTaxiFirst == null) {
        break missingId;
      }

      id = R.id.fakeTaxiFourth;
      ContainerLoadingView fakeTaxiFourth = ViewBindings.findChildViewById(rootView, id);
      if (fakeTaxiFourth == null) {
        break missingId;
      }

      id = R.id.fakeTaxiSecond;
      ContainerLoadingView fakeTaxiSecond = ViewBindings.findChildViewById(rootView, id);
      if (fakeTaxiSecond == null) {
        break missingId;
      }

      id = R.id.fakeTaxiThird;
      ContainerLoadingView fakeTaxiThird = ViewBindings.findChildViewById(rootView, id);
      if (fakeTaxiThird == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // children and never matches the root view itself.
      LinearLayout taxiFakeView = (LinearLayout) rootView;

      return new TaxiLoadingViewBinding((LinearLayout) rootView, bottomTaxiBigSquare,
          bottomTaxiFirstLine, bottomTaxiSecondLine, bottomTaxiSecondSquare, bottomTaxiThirdLine,
          fakeBottomTaxiSquare, fakeTaxiFirst, fakeTaxiFourth, fakeTaxiSecond, fakeTaxiThird,
          taxiFakeView);
    }
    // Example: if fakeTaxiSecond is absent, id holds R.id.fakeTaxiSecond, the later fakeTaxiThird
    // is never checked, and the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
