/*
 * Pairs each action with the Android string resource id of its label. The id is fixed per constant
 * at construction and read through getTextResId.
 */
package app.theme3;

import com.ixbevex.coreui.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ActionLabel {
    BROWSE_OUR_SPECIALS(R.string.common_button_browse_our_specials),
    TRY_AGAIN(R.string.common_button_retry),
    BACK_TO_CART(R.string.cart_checkout_products_are_not_available_error_action);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * An R.string id, not the text itself; it must be resolved through a Context or Resources
     * before it can be shown.
     */
    private final int textResId;

    ActionLabel(int textResId) {
        this.textResId = textResId;
    }

    /**
     * Read by the error views as textResId, the label shown on the action button.
     */
    public final int getTextResId() {
        return this.textResId;
    }

    public static EnumEntries<ActionLabel> getEntries() {
        return $ENTRIES;
    }
}
