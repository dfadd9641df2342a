/*
 * Writes each child, as made by newChild, into a scratch node, then tags it 0x31 and appends the
 * result as one block to the given node.
 */
package crypto;

public class SetEncoder extends ConstructedEncoder {
	public SetEncoder ( ) {
		expectedTag = 0x31;
	}
	@Override
	public void encode( DerNode node ) throws ChannelException {
		DerNode n0 = new DerNode();
		for( int i = 0; i < children.size(); i++ ) {
			if( ! ( children.get( i ) instanceof ProtoValue ) )
				throw new ChannelException(null, 222,
						StringTable.decodeSegment( "",551,61, 28));
			( ( ParsedCertificate ) children.get( i ) ).encode( n0 );
		}
		n0.tag = expectedTag;
		node.writeBlock( n0.toBlock());
	}
	@Override
	public ProtoValue newChild() {
		return new ParsedCertificate();
	}
}
