/*
 * Subclass of ObjectIdentifier that adds no members.
 */
package crypto;

public class
    MessageBase
    extends ObjectIdentifier
{
}
