/*
 * Abstract type that adds no members to HashWrapperBase.
 */
package crypto;

public abstract class
    AbstractCodec2
    extends HashWrapperBase
{
}
