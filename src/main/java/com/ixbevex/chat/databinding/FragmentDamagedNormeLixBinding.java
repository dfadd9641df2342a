package com.ixbevex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.chat.R;

/**
 * Binds the damaged-items photo picker: the dimmed area behind the sheet, close icon, counters,
 * photo strip and send button.
 */
public final class FragmentDamagedNormeLixBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView damagedMaxCountTextView;

  @NonNull
  public final RecyclerView damagedPhotoRecyclerView;

  @NonNull
  public final Button damagedSelectButton;

  @NonNull
  public final TextView damagedSelectedCountTextView;

  @NonNull
  public final TextView damagedTitleCountTextView;

  @NonNull
  public final FrameLayout rootView;

  private FragmentDamagedNormeLixBinding(@NonNull FrameLayout root,
      @NonNull ImageView closeImageView, @NonNull TextView damagedMaxCountTextView,
      @NonNull RecyclerView damagedPhotoRecyclerView, @NonNull Button damagedSelectButton,
      @NonNull TextView damagedSelectedCountTextView, @NonNull TextView damagedTitleCountTextView,
      @NonNull FrameLayout rootView) {
    this.root = root;
    this.closeImageView = closeImageView;
    this.damagedMaxCountTextView = damagedMaxCountTextView;
    this.damagedPhotoRecyclerView = damagedPhotoRecyclerView;
    this.damagedSelectButton = damagedSelectButton;
    this.damagedSelectedCountTextView = damagedSelectedCountTextView;
    this.damagedTitleCountTextView = damagedTitleCountTextView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDamagedNormeLixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamagedNormeLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_damaged_items_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamagedNormeLixBinding bind(@NonNull View root) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(root, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.damagedMaxCountTextView;
      TextView damagedMaxCountTextView = ViewBindings.findChildViewById(root, id);
      if (damagedMaxCountTextView == null) {
        break missingId;
      }

      id = R.id.damagedPhotoRecyclerView;
      RecyclerView damagedPhotoRecyclerView = ViewBindings.findChildViewById(root, id);
      if (damagedPhotoRecyclerView == null) {
        break missingId;
      }

      id = R.id.damagedSelectButton;
      Button damagedSelectButton = ViewBindings.findChildViewById(root, id);
      if (damagedSelectButton == null) {
        break missingId;
      }

      id = R.id.damagedSelectedCountTextView;
      TextView damagedSelectedCountTextView = ViewBindings.findChildViewById(root, id);
      if (damagedSelectedCountTextView == null) {
        break missingId;
      }

      id = R.id.damagedTitleCountTextView;
      TextView damagedTitleCountTextView = ViewBindings.findChildViewById(root, id);
      if (damagedTitleCountTextView == null) {
        break missingId;
      }

      id = R.id.rootView;
      FrameLayout rootView = ViewBindings.findChildViewById(root, id);
      if (rootView == null) {
        break missingId;
      }

      return new FragmentDamagedNormeLixBinding((FrameLayout) root, closeImageView,
          damagedMaxCountTextView, damagedPhotoRecyclerView, damagedSelectButton,
          damagedSelectedCountTextView, damagedTitleCountTextView, rootView);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
