/*
 * Pairs each transfer direction with a readable label returned by getType, such as "Friend to
 * Address" for FriendToAddress. getEntries lists the constants in declaration order.
 */
package app.analytics5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransferType {
    FriendToFriend("Friend to Friend"),
    FriendToAddress("Friend to Address"),
    AddressToFriend("Address to Friend"),
    MerchantToFriend("Merchant to Friend");

    /**
     * Created once when the enum class loads and shared by every getEntries call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final String type;

    TransferType(String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }

    public static EnumEntries<TransferType> getEntries() {
        return entries;
    }
}
