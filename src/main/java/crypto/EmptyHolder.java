/*
 * Declares a public class in this package that has no members.
 */
package crypto;

public class EmptyHolder {
}
