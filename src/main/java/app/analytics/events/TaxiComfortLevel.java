/*
 * Provides an empty singleton with no members, reached only through INSTANCE.
 */
package app.analytics.events;

public final class TaxiComfortLevel {
	public static final TaxiComfortLevel INSTANCE = new TaxiComfortLevel();

	private TaxiComfortLevel() {
	}

}
