/*
 * Wraps a screen hierarchy that has already been inflated and whose root is a FrameLayout, and
 * exposes its required child views as public final fields. The static bind method looks up each
 * child by its MenuIds id in a fixed order. It builds the binding only when every lookup succeeds.
 * The private constructor just stores those results, so bind is the only way to get an instance.
 * There is no inflate method here, so callers inflate the layout themselves and pass its root, and
 * a missing view makes bind throw a NullPointerException that names the first absent id.
 */
package app.binding11;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.utils.ConstraintViewHelper;
import com.ixbevex.coreui.views.AvatarView;
import com.ixbevex.guestmode.ui.GuestModeView;

import ids.MenuIds;

/**
 * Each binding is tied to one view hierarchy: every field is final and set once, so binding a
 * fresh hierarchy needs a new instance from bind.
 */
public final class GuestModeScreenBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same object passed to bind, cast to
   * FrameLayout.
   */
  private final FrameLayout rootLayout;

  /**
   * A ConstraintLayout helper that positions other views rather than drawing anything; bind still
   * requires it, so a layout without it fails.
   */
  public final Barrier barrier;

  /**
   * A ViewStub replaces itself in its parent when inflated, so afterwards this final field still
   * points at the detached stub; keep the view that inflate returns if you need the content.
   */
  public final ViewStub contentStub;

  public final AppCompatTextView titleText;

  public final AvatarView avatarView;

  public final View dividerTop;

  public final View dividerBottom;

  public final TextView primaryLabel;

  public final TextView secondaryLabel;

  public final AppCompatTextView firstActionText;

  public final AppCompatTextView secondActionText;

  public final RadioButton firstRadioButton;

  public final ConstraintViewHelper helperView;

  public final AppCompatTextView thirdActionText;

  public final AppCompatTextView fourthActionText;

  public final View separatorView;

  public final AppCompatTextView fifthActionText;

  public final AppCompatTextView sixthActionText;

  public final RadioButton secondRadioButton;

  public final LinearLayout firstSectionLayout;

  public final AppCompatTextView firstSectionTitle;

  /**
   * Only found here, with no adapter set, so the caller must attach one before the list shows
   * items.
   */
  public final RecyclerView itemList;

  public final AppCompatTextView listFooterText;

  public final GuestModeView guestModeView;

  public final RadioGroup optionGroup;

  public final AppCompatTextView optionTitleText;

  public final TextView optionLabel;

  public final LinearLayout secondSectionLayout;

  public final AppCompatTextView secondSectionTitle;

  public final AppCompatTextView secondSectionSubtitle;

  public final TextView secondSectionLabel;

  public final LinearLayout thirdSectionLayout;

  public final AppCompatTextView thirdSectionTitle;

  public final AppCompatTextView thirdSectionSubtitle;

  public final AppCompatTextView thirdSectionFooter;

  public final Toolbar toolbar;

  /**
   * Stores the views exactly as bind found them, with no null checks. The argument order must
   * match the call in bind, and because many parameters share a type, a swapped pair would still
   * compile and bind the wrong views.
   */
  private GuestModeScreenBinding(FrameLayout rootLayout, Barrier barrier, ViewStub contentStub,
      AppCompatTextView titleText, AvatarView avatarView, View dividerTop, View dividerBottom,
      TextView primaryLabel, TextView secondaryLabel, AppCompatTextView firstActionText,
      AppCompatTextView secondActionText, RadioButton firstRadioButton,
      ConstraintViewHelper helperView, AppCompatTextView thirdActionText,
      AppCompatTextView fourthActionText, View separatorView, AppCompatTextView fifthActionText,
      AppCompatTextView sixthActionText, RadioButton secondRadioButton,
      LinearLayout firstSectionLayout, AppCompatTextView firstSectionTitle, RecyclerView itemList,
      AppCompatTextView listFooterText, GuestModeView guestModeView, RadioGroup optionGroup,
      AppCompatTextView optionTitleText, TextView optionLabel, LinearLayout secondSectionLayout,
      AppCompatTextView secondSectionTitle, AppCompatTextView secondSectionSubtitle,
      TextView secondSectionLabel, LinearLayout thirdSectionLayout,
      AppCompatTextView thirdSectionTitle, AppCompatTextView thirdSectionSubtitle,
      AppCompatTextView thirdSectionFooter, Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.barrier = barrier;
    this.contentStub = contentStub;
    this.titleText = titleText;
    this.avatarView = avatarView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.firstActionText = firstActionText;
    this.secondActionText = secondActionText;
    this.firstRadioButton = firstRadioButton;
    this.helperView = helperView;
    this.thirdActionText = thirdActionText;
    this.fourthActionText = fourthActionText;
    this.separatorView = separatorView;
    this.fifthActionText = fifthActionText;
    this.sixthActionText = sixthActionText;
    this.secondRadioButton = secondRadioButton;
    this.firstSectionLayout = firstSectionLayout;
    this.firstSectionTitle = firstSectionTitle;
    this.itemList = itemList;
    this.listFooterText = listFooterText;
    this.guestModeView = guestModeView;
    this.optionGroup = optionGroup;
    this.optionTitleText = optionTitleText;
    this.optionLabel = optionLabel;
    this.secondSectionLayout = secondSectionLayout;
    this.secondSectionTitle = secondSectionTitle;
    this.secondSectionSubtitle = secondSectionSubtitle;
    this.secondSectionLabel = secondSectionLabel;
    this.thirdSectionLayout = thirdSectionLayout;
    this.thirdSectionTitle = thirdSectionTitle;
    this.thirdSectionSubtitle = thirdSectionSubtitle;
    this.thirdSectionFooter = thirdSectionFooter;
    this.toolbar = toolbar;
  }

  /**
   * Returns FrameLayout instead of View as a covariant override, so callers can use FrameLayout
   * methods without casting.
   */
  @Override
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * Looks up each required child under rootView and either returns a new binding or throws.
   * Lookups stop at the first null, so only that one view is reported. For example, if barrier is
   * found but contentStub is not, id still holds MenuIds.contentStub when the block is left, and
   * the message names that resource.
   */
  public static GuestModeScreenBinding bind(View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // This is a labeled block, not a loop. Each break jumps straight to the error path below, and
    // the return at the end of the block is reached only when every lookup found its view.
    missingId: {
      id = MenuIds.barrier;
      // findChildViewById is generic, so the cast to Barrier happens at this assignment. A view
      // with this id but a different class throws ClassCastException here instead of yielding
      // null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = MenuIds.contentStub;
      // Every remaining view follows the same order: set id first, then look the view up. That way
      // a break always leaves with the id of the view that was just searched for.
      ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      id = MenuIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = MenuIds.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = MenuIds.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = MenuIds.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = MenuIds.primaryLabel;
      TextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = MenuIds.secondaryLabel;
      TextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = MenuIds.firstActionText;
      AppCompatTextView firstActionText = ViewBindings.findChildViewById(rootView, id);
      if (firstActionText == null) {
        break missingId;
      }

      id = MenuIds.secondActionText;
      AppCompatTextView secondActionText = ViewBindings.findChildViewById(rootView, id);
      if (secondActionText == null) {
        break missingId;
      }

      id = MenuIds.firstRadioButton;
      RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = MenuIds.helperView;
      ConstraintViewHelper helperView = ViewBindings.findChildViewById(rootView, id);
      if (helperView == null) {
        break missingId;
      }

      id = MenuIds.thirdActionText;
      AppCompatTextView thirdActionText = ViewBindings.findChildViewById(rootView, id);
      if (thirdActionText == null) {
        break missingId;
      }

      id = MenuIds.fourthActionText;
      AppCompatTextView fourthActionText = ViewBindings.findChildViewById(rootView, id);
      if (fourthActionText == null) {
        break missingId;
      }

      id = MenuIds.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = MenuIds.fifthActionText;
      AppCompatTextView fifthActionText = ViewBindings.findChildViewById(rootView, id);
      if (fifthActionText == null) {
        break missingId;
      }

      id = MenuIds.sixthActionText;
      AppCompatTextView sixthActionText = ViewBindings.findChildViewById(rootView, id);
      if (sixthActionText == null) {
        break missingId;
      }

      id = MenuIds.secondRadioButton;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = MenuIds.firstSectionLayout;
      LinearLayout firstSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionLayout == null) {
        break missingId;
      }

      id = MenuIds.firstSectionTitle;
      AppCompatTextView firstSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstSectionTitle == null) {
        break missingId;
      }

      id = MenuIds.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = MenuIds.listFooterText;
      AppCompatTextView listFooterText = ViewBindings.findChildViewById(rootView, id);
      if (listFooterText == null) {
        break missingId;
      }

      id = MenuIds.guestModeView;
      GuestModeView guestModeView = ViewBindings.findChildViewById(rootView, id);
      if (guestModeView == null) {
        break missingId;
      }

      id = MenuIds.optionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = MenuIds.optionTitleText;
      AppCompatTextView optionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (optionTitleText == null) {
        break missingId;
      }

      id = MenuIds.optionLabel;
      TextView optionLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionLabel == null) {
        break missingId;
      }

      id = MenuIds.secondSectionLayout;
      LinearLayout secondSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionLayout == null) {
        break missingId;
      }

      id = MenuIds.secondSectionTitle;
      AppCompatTextView secondSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionTitle == null) {
        break missingId;
      }

      id = MenuIds.secondSectionSubtitle;
      AppCompatTextView secondSectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionSubtitle == null) {
        break missingId;
      }

      id = MenuIds.secondSectionLabel;
      TextView secondSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondSectionLabel == null) {
        break missingId;
      }

      id = MenuIds.thirdSectionLayout;
      LinearLayout thirdSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionLayout == null) {
        break missingId;
      }

      id = MenuIds.thirdSectionTitle;
      AppCompatTextView thirdSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionTitle == null) {
        break missingId;
      }

      id = MenuIds.thirdSectionSubtitle;
      AppCompatTextView thirdSectionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionSubtitle == null) {
        break missingId;
      }

      id = MenuIds.thirdSectionFooter;
      AppCompatTextView thirdSectionFooter = ViewBindings.findChildViewById(rootView, id);
      if (thirdSectionFooter == null) {
        break missingId;
      }

      id = MenuIds.toolbar;
      // This is the last check; once it passes, every local is non-null and the constructor call
      // below runs.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout. It runs only after every lookup has succeeded,
      // so a root of another class passes all the checks and then fails here with
      // ClassCastException.
      return new GuestModeScreenBinding((FrameLayout) rootView, barrier, contentStub, titleText,
          avatarView, dividerTop, dividerBottom, primaryLabel, secondaryLabel, firstActionText,
          secondActionText, firstRadioButton, helperView, thirdActionText, fourthActionText,
          separatorView, fifthActionText, sixthActionText, secondRadioButton, firstSectionLayout,
          firstSectionTitle, itemList, listFooterText, guestModeView, optionGroup, optionTitleText,
          optionLabel, secondSectionLayout, secondSectionTitle, secondSectionSubtitle,
          secondSectionLabel, thirdSectionLayout, thirdSectionTitle, thirdSectionSubtitle,
          thirdSectionFooter, toolbar);
    }
    // Reached only through a break, so id holds the failed lookup. getResourceName turns it into a
    // package:type/entry name for the message, and it throws Resources.NotFoundException instead
    // if id is not a valid resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding, so every required view must exist in whatever layout is
    // passed in.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
