/*
 * Gives typed, final access to thirty views of an inflated layout with a FrameLayout root. The
 * views mix platform widgets, AppCompat and ConstraintLayout classes, and custom types from the
 * coreui and guestmode packages. Both inflate overloads read R.layout.fragment_more_list and hand
 * the root to bind. bind resolves each id in a fixed order and either builds the instance or
 * throws, naming the first id it could not find. Nothing is cached: each inflate or bind call
 * repeats all thirty lookups and returns a new object.
 */
package com.ixbevex.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.coreui.views.AvatarView;
import com.ixbevex.coreui.widgets.ui.cartfloatingwidget.CartFloatingWidget;
import com.ixbevex.guestmode.ui.GuestModeView;
import com.ixbevex.more.R;

public final class FragmentMoreListBinding implements ViewBinding {
  /**
   * Private and typed FrameLayout because bind casts the root to that class. A layout whose top
   * element is anything else fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing itself and takes its position from the views it
   * references. It is still a required lookup, and the first one, so a layout without it fails
   * bind immediately.
   */
  @NonNull
  public final Barrier accountBarier;

  @NonNull
  public final CartFloatingWidget cartView;

  /**
   * Most rows are typed AppCompatTextView, while moreAccountEditTextView, moreAccountNameTextView
   * and moreSubscriptionsNewLabel are plain TextView. The declared class limits what callers can
   * call, and the layout must supply a compatible class or the cast in bind fails.
   */
  @NonNull
  public final AppCompatTextView moreAboutTextView;

  @NonNull
  public final AvatarView moreAccountAvatarView;

  @NonNull
  public final View moreAccountBackgroundView;

  @NonNull
  public final View moreAccountDividerView;

  @NonNull
  public final TextView moreAccountEditTextView;

  @NonNull
  public final TextView moreAccountNameTextView;

  @NonNull
  public final AppCompatTextView moreAdditionalInfoTextView;

  @NonNull
  public final AppCompatTextView moreAddressesTextView;

  /**
   * Both language buttons are bound as separate fields beside moreLanguageRadioGroup, so callers
   * can check or read either button directly without going through the group's checked id.
   */
  @NonNull
  public final RadioButton moreArabicRadioButton;

  @NonNull
  public final ConstraintViewHelper moreAuthModeViewHelper;

  @NonNull
  public final AppCompatTextView moreBasicInfoTextView;

  @NonNull
  public final AppCompatTextView moreChatSettingsTextView;

  @NonNull
  public final View moreCityBackgroundView;

  @NonNull
  public final AppCompatTextView moreCityNameTextView;

  @NonNull
  public final AppCompatTextView moreCityTitleTextView;

  @NonNull
  public final RadioButton moreEnglishRadioButton;

  @NonNull
  public final AppCompatTextView moreFavoriteMerchantsTextView;

  @NonNull
  public final GuestModeView moreGuestModeView;

  @NonNull
  public final RadioGroup moreLanguageRadioGroup;

  @NonNull
  public final AppCompatTextView moreLanguageTextView;

  @NonNull
  public final AppCompatTextView morePaymentsTextView;

  @NonNull
  public final AppCompatTextView morePreferredDrivers;

  @NonNull
  public final AppCompatTextView morePrivacyPolicyTextView;

  @NonNull
  public final TextView moreSubscriptionsNewLabel;

  /**
   * A LinearLayout container rather than a text view. It and moreSubscriptionsNewLabel are looked
   * up independently, so each needs its own id in the layout.
   */
  @NonNull
  public final LinearLayout moreSubscriptionsView;

  @NonNull
  public final AppCompatTextView moreSupportTextView;

  @NonNull
  public final AppCompatTextView moreTermsTextView;

  /**
   * FragmentEditUserProfileBinding and FragmentPreferredDriverListBinding look up the same
   * R.id.toolbar. Sharing the id causes no mix-up, because each bind searches only under the root
   * it is given.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional and many share a type. For example, moreAboutTextView,
   * moreAdditionalInfoTextView and moreAddressesTextView are all AppCompatTextView, so swapping
   * two of them in the call from bind still compiles but leaves fields bound to the wrong rows.
   */
  private FragmentMoreListBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier accountBarier, @NonNull CartFloatingWidget cartView,
      @NonNull AppCompatTextView moreAboutTextView, @NonNull AvatarView moreAccountAvatarView,
      @NonNull View moreAccountBackgroundView, @NonNull View moreAccountDividerView,
      @NonNull TextView moreAccountEditTextView, @NonNull TextView moreAccountNameTextView,
      @NonNull AppCompatTextView moreAdditionalInfoTextView,
      @NonNull AppCompatTextView moreAddressesTextView, @NonNull RadioButton moreArabicRadioButton,
      @NonNull ConstraintViewHelper moreAuthModeViewHelper,
      @NonNull AppCompatTextView moreBasicInfoTextView,
      @NonNull AppCompatTextView moreChatSettingsTextView,
      @NonNull View moreCityBackgroundView, @NonNull AppCompatTextView moreCityNameTextView,
      @NonNull AppCompatTextView moreCityTitleTextView,
      @NonNull RadioButton moreEnglishRadioButton,
      @NonNull AppCompatTextView moreFavoriteMerchantsTextView,
      @NonNull GuestModeView moreGuestModeView, @NonNull RadioGroup moreLanguageRadioGroup,
      @NonNull AppCompatTextView moreLanguageTextView,
      @NonNull AppCompatTextView morePaymentsTextView,
      @NonNull AppCompatTextView morePreferredDrivers,
      @NonNull AppCompatTextView morePrivacyPolicyTextView,
      @NonNull TextView moreSubscriptionsNewLabel, @NonNull LinearLayout moreSubscriptionsView,
      @NonNull AppCompatTextView moreSupportTextView,
      @NonNull AppCompatTextView moreTermsTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountBarier = accountBarier;
    this.cartView = cartView;
    this.moreAboutTextView = moreAboutTextView;
    this.moreAccountAvatarView = moreAccountAvatarView;
    this.moreAccountBackgroundView = moreAccountBackgroundView;
    this.moreAccountDividerView = moreAccountDividerView;
    this.moreAccountEditTextView = moreAccountEditTextView;
    this.moreAccountNameTextView = moreAccountNameTextView;
    this.moreAdditionalInfoTextView = moreAdditionalInfoTextView;
    this.moreAddressesTextView = moreAddressesTextView;
    this.moreArabicRadioButton = moreArabicRadioButton;
    this.moreAuthModeViewHelper = moreAuthModeViewHelper;
    this.moreBasicInfoTextView = moreBasicInfoTextView;
    this.moreChatSettingsTextView = moreChatSettingsTextView;
    this.moreCityBackgroundView = moreCityBackgroundView;
    this.moreCityNameTextView = moreCityNameTextView;
    this.moreCityTitleTextView = moreCityTitleTextView;
    this.moreEnglishRadioButton = moreEnglishRadioButton;
    this.moreFavoriteMerchantsTextView = moreFavoriteMerchantsTextView;
    this.moreGuestModeView = moreGuestModeView;
    this.moreLanguageRadioGroup = moreLanguageRadioGroup;
    this.moreLanguageTextView = moreLanguageTextView;
    this.morePaymentsTextView = morePaymentsTextView;
    this.morePreferredDrivers = morePreferredDrivers;
    this.morePrivacyPolicyTextView = morePrivacyPolicyTextView;
    this.moreSubscriptionsNewLabel = moreSubscriptionsNewLabel;
    this.moreSubscriptionsView = moreSubscriptionsView;
    this.moreSupportTextView = moreSupportTextView;
    this.moreTermsTextView = moreTermsTextView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the FrameLayout that bind received, typed narrowly so no cast is needed.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment, so the root's layout_ attributes apply only after the
   * caller adds the view to some container.
   */
  @NonNull
  public static FragmentMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root, not the
    // parent. The parent, when given, still generates matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_more_list, parent, false);
    // The parent is dereferenced only on this path, so a non-null parent is required whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout by any means, for example one handed to a fragment's
   * onViewCreated, and returns a new binding over it without inflating anything.
   */
  @NonNull
  public static FragmentMoreListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for the error message. If moreCityNameTextView and toolbar are both missing,
      // the block breaks at moreCityNameTextView and toolbar is never searched.
      id = R.id.accountBarier;
      // The generic result is cast at this assignment, so a view with this id but another class
      // throws ClassCastException here rather than reaching the break.
      Barrier accountBarier = ViewBindings.findChildViewById(rootView, id);
      if (accountBarier == null) {
        break missingId;
      }

      id = R.id.cartView;
      CartFloatingWidget cartView = ViewBindings.findChildViewById(rootView, id);
      if (cartView == null) {
        break missingId;
      }

      id = R.id.moreAboutTextView;
      AppCompatTextView moreAboutTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutTextView == null) {
        break missingId;
      }

      id = R.id.moreAccountAvatarView;
      AvatarView moreAccountAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (moreAccountAvatarView == null) {
        break missingId;
      }

      id = R.id.moreAccountBackgroundView;
      View moreAccountBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (moreAccountBackgroundView == null) {
        break missingId;
      }

      id = R.id.moreAccountDividerView;
      View moreAccountDividerView = ViewBindings.findChildViewById(rootView, id);
      if (moreAccountDividerView == null) {
        break missingId;
      }

      id = R.id.moreAccountEditTextView;
      TextView moreAccountEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreAccountEditTextView == null) {
        break missingId;
      }

      id = R.id.moreAccountNameTextView;
      TextView moreAccountNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreAccountNameTextView == null) {
        break missingId;
      }

      id = R.id.moreAdditionalInfoTextView;
      AppCompatTextView moreAdditionalInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreAdditionalInfoTextView == null) {
        break missingId;
      }

      id = R.id.moreAddressesTextView;
      AppCompatTextView moreAddressesTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreAddressesTextView == null) {
        break missingId;
      }

      id = R.id.moreArabicRadioButton;
      RadioButton moreArabicRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (moreArabicRadioButton == null) {
        break missingId;
      }

      id = R.id.moreAuthModeViewHelper;
      ConstraintViewHelper moreAuthModeViewHelper = ViewBindings.findChildViewById(rootView, id);
      if (moreAuthModeViewHelper == null) {
        break missingId;
      }

      id = R.id.moreBasicInfoTextView;
      AppCompatTextView moreBasicInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreBasicInfoTextView == null) {
        break missingId;
      }

      id = R.id.moreChatSettingsTextView;
      AppCompatTextView moreChatSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreChatSettingsTextView == null) {
        break missingId;
      }

      id = R.id.moreCityBackgroundView;
      View moreCityBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (moreCityBackgroundView == null) {
        break missingId;
      }

      id = R.id.moreCityNameTextView;
      AppCompatTextView moreCityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreCityNameTextView == null) {
        break missingId;
      }

      id = R.id.moreCityTitleTextView;
      AppCompatTextView moreCityTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreCityTitleTextView == null) {
        break missingId;
      }

      id = R.id.moreEnglishRadioButton;
      RadioButton moreEnglishRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (moreEnglishRadioButton == null) {
        break missingId;
      }

      id = R.id.moreFavoriteMerchantsTextView;
      AppCompatTextView moreFavoriteMerchantsTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreFavoriteMerchantsTextView == null) {
        break missingId;
      }

      id = R.id.moreGuestModeView;
      GuestModeView moreGuestModeView = ViewBindings.findChildViewById(rootView, id);
      if (moreGuestModeView == null) {
        break missingId;
      }

      id = R.id.moreLanguageRadioGroup;
      RadioGroup moreLanguageRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageRadioGroup == null) {
        break missingId;
      }

      id = R.id.moreLanguageTextView;
      AppCompatTextView moreLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageTextView == null) {
        break missingId;
      }

      id = R.id.morePaymentsTextView;
      AppCompatTextView morePaymentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (morePaymentsTextView == null) {
        break missingId;
      }

      id = R.id.morePreferredDrivers;
      AppCompatTextView morePreferredDrivers = ViewBindings.findChildViewById(rootView, id);
      if (morePreferredDrivers == null) {
        break missingId;
      }

      id = R.id.morePrivacyPolicyTextView;
      AppCompatTextView morePrivacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
      if (morePrivacyPolicyTextView == null) {
        break missingId;
      }

      id = R.id.moreSubscriptionsNewLabel;
      TextView moreSubscriptionsNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (moreSubscriptionsNewLabel == null) {
        break missingId;
      }

      id = R.id.moreSubscriptionsView;
      LinearLayout moreSubscriptionsView = ViewBindings.findChildViewById(rootView, id);
      if (moreSubscriptionsView == null) {
        break missingId;
      }

      id = R.id.moreSupportTextView;
      AppCompatTextView moreSupportTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreSupportTextView == null) {
        break missingId;
      }

      id = R.id.moreTermsTextView;
      AppCompatTextView moreTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTermsTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed, which is why every field can be @NonNull
      // and callers need no null checks.
      return new FragmentMoreListBinding((FrameLayout) rootView, accountBarier, cartView,
          moreAboutTextView, moreAccountAvatarView, moreAccountBackgroundView,
          moreAccountDividerView, moreAccountEditTextView, moreAccountNameTextView,
          moreAdditionalInfoTextView, moreAddressesTextView, moreArabicRadioButton,
          moreAuthModeViewHelper, moreBasicInfoTextView, moreChatSettingsTextView,
          moreCityBackgroundView, moreCityNameTextView, moreCityTitleTextView,
          moreEnglishRadioButton, moreFavoriteMerchantsTextView, moreGuestModeView,
          moreLanguageRadioGroup, moreLanguageTextView, morePaymentsTextView,
          morePreferredDrivers, morePrivacyPolicyTextView, moreSubscriptionsNewLabel,
          moreSubscriptionsView, moreSupportTextView, moreTermsTextView, toolbar);
    }
    // Converts the id saved before the failed lookup into its package:type/entry name, e.g. one
    // ending in id/moreCityNameTextView, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
