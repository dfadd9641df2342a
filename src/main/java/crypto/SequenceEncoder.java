/*
 * Encodes every child into a scratch node, gives it tag 0x30 and writes it as one block into the
 * caller's node; newChild supplies the AttributeEntry objects that fill the list.
 */
package crypto;

public class SequenceEncoder extends ConstructedEncoder {
	public SequenceEncoder() {
		expectedTag = 0x30;
	}
	@Override
	public void encode( DerNode node ) throws ChannelException {
		DerNode n0 = new DerNode();
		for( int i = 0; i < children.size(); i++ ) {
			// A child of any other type stops encoding with a ChannelException.
			if( ! ( children.get( i ) instanceof AttributeEntry ) )
				throw new ChannelException(null, 222,
						StringTable.decodeSegment( "", 0x26,38,126 ));
			( ( AttributeEntry ) children.get( i ) ).encode( n0 );
		}
		n0.tag = expectedTag;
		node.writeBlock( n0.toBlock() );
	}
	@Override
	public ProtoValue newChild() {
		return new AttributeEntry();
	}
}
