/*
 * Holds one int under a style name, as a mutable static.
 */
package app.resources2;

public abstract class StyleResources {

	public static int styleOne = 2132083415;

}
