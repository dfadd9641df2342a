/*
 * Holds typed references to the views of one inflated layout whose root is a ScrollView, so
 * callers reach its promo, payment and info views without repeated lookups. inflate turns the
 * layout resource into a view tree and hands the root to bind. bind looks up each of the 23 child
 * views by id in a fixed order and only then calls the private constructor. A missing view stops
 * binding with a NullPointerException naming the first absent id, so a binding that is built has
 * every field set.
 */
package app.binding4;

import app.session.Colors;
import app.session.Ids;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.coreui.views.PromoCodeTaxiView;
import com.ixbevex.toyou.android.ui.common.view.TaxiPaymentMethodView;

public final class TaxiBookingBinding implements ViewBinding {
  /**
   * Root of the tree, kept apart from the public view fields and exposed only through getRoot; its
   * ScrollView type comes from the cast at the end of bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The fields below are public and final so callers read them directly; each is assigned once in
   * the constructor, and because bind checks every lookup, none is null.
   */
  @NonNull
  public final PromoCodeTaxiView promoCodeView;

  @NonNull
  public final RelativeLayout promoContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout paymentRow;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final EditText promoInput;

  @NonNull
  public final RelativeLayout promoRow;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ImageView promoIcon;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final View bottomDivider;

  /**
   * A ComposeView placed inside this View-based layout, where Compose content can be hosted in the
   * tree.
   */
  @NonNull
  public final ComposeView composeContainer;

  @NonNull
  public final TaxiPaymentMethodView paymentMethodView;

  @NonNull
  public final RelativeLayout paymentContainer;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final TextView paymentDetail;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final View footerDivider;

  /**
   * Private so instances come only from bind, after every lookup has succeeded; the argument order
   * must match the call at the end of bind.
   */
  private TaxiBookingBinding(@NonNull ScrollView rootView,
      @NonNull PromoCodeTaxiView promoCodeView, @NonNull RelativeLayout promoContainer,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull LinearLayout infoRow, @NonNull TextView amount, @NonNull LinearLayout paymentRow,
      @NonNull TextView paymentLabel, @NonNull EditText promoInput,
      @NonNull RelativeLayout promoRow, @NonNull View topDivider, @NonNull ImageView promoIcon,
      @NonNull TextView promoText, @NonNull View bottomDivider,
      @NonNull ComposeView composeContainer, @NonNull TaxiPaymentMethodView paymentMethodView,
      @NonNull RelativeLayout paymentContainer, @NonNull ImageView paymentIcon,
      @NonNull TextView paymentName, @NonNull TextView paymentDetail,
      @NonNull LinearLayout footer, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.promoCodeView = promoCodeView;
    this.promoContainer = promoContainer;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.infoRow = infoRow;
    this.amount = amount;
    this.paymentRow = paymentRow;
    this.paymentLabel = paymentLabel;
    this.promoInput = promoInput;
    this.promoRow = promoRow;
    this.topDivider = topDivider;
    this.promoIcon = promoIcon;
    this.promoText = promoText;
    this.bottomDivider = bottomDivider;
    this.composeContainer = composeContainer;
    this.paymentMethodView = paymentMethodView;
    this.paymentContainer = paymentContainer;
    this.paymentIcon = paymentIcon;
    this.paymentName = paymentName;
    this.paymentDetail = paymentDetail;
    this.footer = footer;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it. The root is always inflated detached, so parent only
   * supplies layout parameters unless attachToParent asks for the root to be added.
   */
  @NonNull
  public static TaxiBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Colors.colorR, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly; when it is false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not parent, so lookups search only inside this layout.
    return bind(root);
  }

  /**
   * Finds every required child of rootView by id and builds the binding; rootView must be a
   * ScrollView, or the cast at the end fails after all lookups have succeeded.
   */
  @NonNull
  public static TaxiBookingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labeled block to the error code below, so a single
    // exit handles all 23 views instead of repeating a throw for each.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that was not
      // found. For example, if the first two views exist but the one for Ids.idLowerK0 does not,
      // id equals Ids.idLowerK0 at the break and later lookups never run.
      id = Ids.idUpperV;
      // findChildViewById searches the views beneath rootView and returns null rather than
      // throwing when nothing matches the id.
      PromoCodeTaxiView promoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }

      id = Ids.idLowerJ0;
      RelativeLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = Ids.idLowerK0;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = Ids.idLowerL0;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = Ids.idLowerM0;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = Ids.idLowerR0;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = Ids.idLowerS0;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = Ids.idLowerT0;
      LinearLayout paymentRow = ViewBindings.findChildViewById(rootView, id);
      if (paymentRow == null) {
        break missingId;
      }

      id = Ids.idLowerU0;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel == null) {
        break missingId;
      }

      id = Ids.idUpperA0;
      EditText promoInput = ViewBindings.findChildViewById(rootView, id);
      if (promoInput == null) {
        break missingId;
      }

      id = Ids.idUpperB0;
      RelativeLayout promoRow = ViewBindings.findChildViewById(rootView, id);
      if (promoRow == null) {
        break missingId;
      }

      id = Ids.idUpperC0;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = Ids.idUpperD0;
      ImageView promoIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoIcon == null) {
        break missingId;
      }

      id = Ids.idUpperE0;
      TextView promoText = ViewBindings.findChildViewById(rootView, id);
      if (promoText == null) {
        break missingId;
      }

      id = Ids.idUpperG0;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = Ids.idUpperH0;
      ComposeView composeContainer = ViewBindings.findChildViewById(rootView, id);
      if (composeContainer == null) {
        break missingId;
      }

      id = Ids.idUpperL0;
      TaxiPaymentMethodView paymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodView == null) {
        break missingId;
      }

      id = Ids.idUpperO0;
      RelativeLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = Ids.idUpperP0;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = Ids.idUpperR0;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = Ids.idUpperS0;
      TextView paymentDetail = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetail == null) {
        break missingId;
      }

      id = Ids.idLowerB1;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = Ids.idLowerC1;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; the cast ties this binding to a ScrollView
      // root.
      return new TaxiBookingBinding((ScrollView) rootView, promoCodeView, promoContainer, icon,
          title, subtitle, infoRow, amount, paymentRow, paymentLabel, promoInput, promoRow,
          topDivider, promoIcon, promoText, bottomDivider, composeContainer, paymentMethodView,
          paymentContainer, paymentIcon, paymentName, paymentDetail, footer, footerDivider);
    }
    // Turns the numeric id into its resource name so the message says which view is absent; only
    // the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
