package app.theme3;

import app.resources.ResourceIds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Each action maps to one string resource id shown as its label.
 */
public enum ActionLabel {
    BROWSE_OUR_SPECIALS(ResourceIds.browseOurSpecials),
    TRY_AGAIN(ResourceIds.tryAgain),
    BACK_TO_CART(ResourceIds.backToCart);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int textResId;

    ActionLabel(int textResId) {
        this.textResId = textResId;
    }

    /**
     * The getter name carries a module suffix, so code outside that module sees it under this
     * mangled name.
     */
    public final int getTextResId$core_view_release() {
        return this.textResId;
    }

    public static EnumEntries<ActionLabel> getEntries() {
        return $ENTRIES;
    }
}
