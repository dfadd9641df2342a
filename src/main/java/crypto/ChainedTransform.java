/*
 * Declares ChainedTransform as a RawBytesPacket subtype that adds no members of its own.
 */
package crypto;

public class ChainedTransform extends RawBytesPacket {}
