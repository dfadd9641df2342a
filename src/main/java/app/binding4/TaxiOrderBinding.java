/*
 * Gives typed access to a taxi order form: header, estimation and payment-method views, price and
 * duration texts, a comment field, route and promo containers, a divider and images. inflate
 * creates the layout unattached, adds it to parent only on request, then passes it to bind. bind
 * searches for each id in a fixed order beneath a root that must be a LinearLayout, and throws a
 * NullPointerException naming the first id it cannot find. A returned binding therefore holds
 * every view.
 */
package app.binding4;

import app.session.CaptureOwner;
import app.session.LabelModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixbevex.toyou.android.ui.common.view.TaxiEstimationView;
import com.ixbevex.toyou.android.ui.common.view.TaxiPaymentMethodView;

/**
 * Holds the views of the taxi order layout.
 */
public final class TaxiOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The comment field is typed as EditText, so a view with this id must be an EditText or a
     * subclass.
     */
    @NonNull
    public final EditText commentEdit;

    @NonNull
    public final RelativeLayout routeContainer;

    @NonNull
    public final TaxiEstimationView estimationView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TaxiPaymentMethodView paymentMethodView;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView durationText;

    /**
     * Found through LabelModel.orderDivider, even though the field is named divider.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout paymentContainer;

    @NonNull
    public final ImageView chevronImage;

    @NonNull
    public final RelativeLayout promoContainer;

    /**
     * Parameters follow lookup order, not field order. Several share TextView, ImageView or
     * RelativeLayout, so a misordered call still compiles but fills the wrong fields.
     */
    private TaxiOrderBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView headerText,
        @NonNull TaxiEstimationView estimationView,
        @NonNull RelativeLayout routeContainer,
        @NonNull ImageView iconImage,
        @NonNull TextView priceText,
        @NonNull TextView durationText,
        @NonNull LinearLayout paymentContainer,
        @NonNull EditText commentEdit,
        @NonNull RelativeLayout promoContainer,
        @NonNull View divider,
        @NonNull ImageView chevronImage,
        @NonNull TextView footerText,
        @NonNull TaxiPaymentMethodView paymentMethodView
    ) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.estimationView = estimationView;
        this.routeContainer = routeContainer;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.durationText = durationText;
        this.paymentContainer = paymentContainer;
        this.commentEdit = commentEdit;
        this.promoContainer = promoContainer;
        this.divider = divider;
        this.chevronImage = chevronImage;
        this.footerText = footerText;
        this.paymentMethodView = paymentMethodView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxiOrderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // false keeps the inflated view detached, so the value returned is the layout's root and
        // the parent is used only for layout parameters.
        View view = inflater.inflate(CaptureOwner.taxiOrder, parent, false);
        // Attaching needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TaxiOrderBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so an early exit leaves it at the failing one. For
        // example, if the header and estimation view are found but the route container is not, the
        // message names LabelModel.routeContainer.
        int id = LabelModel.headerText;
        missingId: {
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) break missingId;

            id = LabelModel.estimationView;
            // TaxiEstimationView and TaxiPaymentMethodView are specific types. A view with the
            // right id but another class throws ClassCastException at the assignment instead of
            // reaching the null check.
            TaxiEstimationView estimationView = ViewBindings.findChildViewById(rootView, id);
            if (estimationView == null) break missingId;

            id = LabelModel.routeContainer;
            RelativeLayout routeContainer = ViewBindings.findChildViewById(rootView, id);
            if (routeContainer == null) break missingId;

            id = LabelModel.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) break missingId;

            id = LabelModel.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) break missingId;

            id = LabelModel.durationText;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) break missingId;

            id = LabelModel.paymentContainer;
            LinearLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
            if (paymentContainer == null) break missingId;

            id = LabelModel.commentEdit;
            EditText commentEdit = ViewBindings.findChildViewById(rootView, id);
            if (commentEdit == null) break missingId;

            id = LabelModel.promoContainer;
            RelativeLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
            if (promoContainer == null) break missingId;

            id = LabelModel.orderDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) break missingId;

            id = LabelModel.chevronImage;
            ImageView chevronImage = ViewBindings.findChildViewById(rootView, id);
            if (chevronImage == null) break missingId;

            id = LabelModel.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) break missingId;

            id = LabelModel.paymentMethodView;
            TaxiPaymentMethodView paymentMethodView = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodView == null) break missingId;

            // The root is cast to LinearLayout; a different root type throws ClassCastException
            // here, after all lookups succeed.
            return new TaxiOrderBinding((LinearLayout) rootView, headerText, estimationView, routeContainer, iconImage, priceText, durationText, paymentContainer, commentEdit, promoContainer, divider, chevronImage, footerText, paymentMethodView);
        }
        // Reached only through a break. getResourceName converts the id into its full resource
        // name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
