/*
 * Declares TransformAdapter as an ObjectIdentifier subtype with no members of its own.
 */
package crypto;

public class TransformAdapter extends ObjectIdentifier {}
