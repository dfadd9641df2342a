/*
 * Reads encoded bytes whose root must be a sequence, appends its elements to items, checks them,
 * then wraps the first item as result.
 */
package crypto;

import java.util.Vector;

public class StructParser
{
	public Vector items = new Vector();
	public SecretBox result = null;

	public StructParser()
	{
	}

	public void parse( byte[] data )
	{
		AsnReader asn = new AsnReader();
		asn.read( data );

		BerElement obj = asn.body.root;
		// Any other root type throws before items is touched.
		if( !(obj instanceof AsnSequence) )
			throw new CryptoException( null, 271, StringCodec.decode( "", 18921, 38, 1 ) );

		AsnSequence s = (AsnSequence)obj;
		for( int i = 0; i < s.items.elements.size(); i++ )
			items.add( s.items.getByIndex( i ) );
		CryptoUtil.checkItems( items );

		// An empty items list leaves result null; otherwise the first item must be a TaggedStream
		// or the cast throws.
		result = items.size() != 0 ? new SecretBox( (TaggedStream)items.get( 0 ) ) : null;
	}
}
