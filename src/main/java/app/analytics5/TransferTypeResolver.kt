/*
 * Picks a TransferType from three flags in a fixed order: the first true flag decides, and
 * MerchantToFriend is returned when none is true.
 */
package app.analytics5

abstract class TransferTypeResolver {
    companion object {
        fun resolve(
            isCardToWallet: Boolean,
            isWalletToCard: Boolean,
            isWalletToWallet: Boolean,
        ) = when {
            isCardToWallet -> TransferType.FriendToFriend
            isWalletToCard -> TransferType.FriendToAddress
            isWalletToWallet -> TransferType.AddressToFriend
            else -> TransferType.MerchantToFriend
        }
    }
}
