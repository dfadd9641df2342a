/*
 * Gives typed access to the five shimmer placeholders of the shimmer layout under a CardView root.
 * inflate builds the tree from the layout and passes it to bind. bind finds the first through
 * fifth shimmer by id in that order and throws a NullPointerException naming the first one that is
 * missing. An instance exists only when all five are present.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.ixbevex.coreui.R;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.ShimmerView;


public final class ShimmerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShimmerView firstShimmer;

  @NonNull
  public final ShimmerView secondShimmer;

  @NonNull
  public final ShimmerView thirdShimmer;

  @NonNull
  public final ShimmerView fourthShimmer;

  @NonNull
  public final ShimmerView fifthShimmer;

  private ShimmerBinding(@NonNull CardView rootView, @NonNull ShimmerView firstShimmer,
      @NonNull ShimmerView secondShimmer, @NonNull ShimmerView thirdShimmer,
      @NonNull ShimmerView fourthShimmer, @NonNull ShimmerView fifthShimmer) {
    this.rootView = rootView;
    this.firstShimmer = firstShimmer;
    this.secondShimmer = secondShimmer;
    this.thirdShimmer = thirdShimmer;
    this.fourthShimmer = fourthShimmer;
    this.fifthShimmer = fifthShimmer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is done by hand and only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child view leaves the block with its id, which is reported below.
    missingId: {
      id = R.id.viewIdFirstShimmer;
      ShimmerView firstShimmer = ViewBindings.findChildViewById(rootView, id);
      if (firstShimmer == null) {
        break missingId;
      }

      id = R.id.viewIdSecondShimmer;
      ShimmerView secondShimmer = ViewBindings.findChildViewById(rootView, id);
      if (secondShimmer == null) {
        break missingId;
      }

      id = R.id.viewIdThirdShimmer;
      ShimmerView thirdShimmer = ViewBindings.findChildViewById(rootView, id);
      if (thirdShimmer == null) {
        break missingId;
      }

      id = R.id.viewIdFourthShimmer;
      ShimmerView fourthShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fourthShimmer == null) {
        break missingId;
      }

      id = R.id.viewIdFifthShimmer;
      ShimmerView fifthShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fifthShimmer == null) {
        break missingId;
      }

      // The root is cast to CardView after all five placeholders are found; any other root type
      // throws ClassCastException here.
      return new ShimmerBinding((CardView) rootView, firstShimmer, secondShimmer, thirdShimmer,
          fourthShimmer, fifthShimmer);
    }
    // Example: if three shimmers resolve and the fourth is missing, id is R.id.viewIdFourthShimmer
    // and the fifth is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
