/*
 * Provides a stateless singleton with no members, reached only through INSTANCE.
 */
package app.analytics.events;

public final class EmptyExtras {
	public static final EmptyExtras INSTANCE = new EmptyExtras();

	private EmptyExtras() {
	}
}
