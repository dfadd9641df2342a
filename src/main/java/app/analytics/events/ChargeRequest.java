/*
 * Acts as a holder that can only be used through its singleton INSTANCE. It nests the ChargeSource
 * enum, whose constants each carry a readable label returned by getStringRepr.
 */
package app.analytics.events;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class ChargeRequest {
	public static final ChargeRequest INSTANCE = new ChargeRequest();

	private ChargeRequest() {
	}

	public enum ChargeSource {
		Chat("In-app chat"),
		Push("Push");

		public static EnumEntries<ChargeSource> getEntries() {
			return $ENTRIES;
		}

		/**
		 * Static fields of an enum are set up after its constants, so values() here already
		 * returns Chat then Push.
		 */
		private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

		private final String stringRepr;

		ChargeSource(String stringRepr) {
			this.stringRepr = stringRepr;
		}

		public final String getStringRepr() {
			return this.stringRepr;
		}

	}

}
