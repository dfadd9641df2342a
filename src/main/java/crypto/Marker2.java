/*
 * Declares an empty class with no fields, methods or constructors.
 */
package crypto;

public class Marker2 {}
