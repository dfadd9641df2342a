package app.checkout.model2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Represents different types of orders in the system.
 */
public enum OrderType {
    /**
     * Service taxi order type.
     */
    SERVICE_TAXI,

    /**
     * Courier merchant to me order type.
     */
    COURIER_MERCHANT_T0_ME,

    /**
     * Courier merchant to person order type.
     */
    COURIER_MERCHANT_TO_PERSON,

    /**
     * Courier parcel to me order type.
     */
    COURIER_PARCEL_TO_ME,

    /**
     * Courier parcel to person order type.
     */
    COURIER_PARCEL_TO_PERSON,

    /**
     * Regular merchant to me order type.
     */
    MERCHANT_TO_ME_REGULAR,

    /**
     * Regular merchant to person order type.
     */
    MERCHANT_TO_PERSON_REGULAR,

    /**
     * Wallet top-up order type.
     */
    WALLET_TOP_UP,

    /**
     * Wallet subscription order type.
     */
    WALLET_SUBSCRIPTION,

    /**
     * Digital product order type.
     */
    DIGITAL_PRODUCT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OrderType> getEntries() {
        return $ENTRIES;
    }
}
