package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TopUpCatalogScreen {
	/**
	 * These labels repeat ones from SubscriptionSource and CheckoutScreen. getId
	 * returns the label, not the constant name.
	 */
	WALLET_MAIN_SCREEN("Wallet main screen"),
	SELECT_PAYMENT_METHOD_SCREEN("Select payment method screen"),
	HOME_SCREEN("Home"),
	DEEPLINK("Deeplink");

	public static EnumEntries<TopUpCatalogScreen> getEntries() {
		return $ENTRIES;
	}

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	private final String id;

	TopUpCatalogScreen(String id) {
		this.id = id;
	}

	public final String getId() {
		return this.id;
	}

}
