/*
 * Declares an empty interface with no methods, for use only as a type tag.
 */
package crypto.asn1;

public interface Asn1Marker
{
}
