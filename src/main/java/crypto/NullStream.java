/*
 * Declares no members, so it behaves exactly like ObjectIdentifier under its own type.
 */
package crypto;

public class NullStream  extends ObjectIdentifier {
}
