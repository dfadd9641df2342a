/*
 * Holds one shared instance; the private constructor blocks instantiation from outside the class.
 */
package app.util.singleton;

public final class EmptyHolder
{
	private EmptyHolder() {}

	public final static EmptyHolder INSTANCE = new EmptyHolder();
}
