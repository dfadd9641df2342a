/*
 * Adds no members and inherits everything unchanged from HeaderTwoCodec.
 */
package crypto;

public class PlaceholderCipher extends HeaderTwoCodec {
}
