/*
 * Encodes every child as a ProtocolMessage into one nested DerNode, then writes that node to the
 * caller's node as a single block carrying tag 49.
 */
package crypto;

public class BlockSequence extends ConstructedEncoder {

 public BlockSequence() {
  super();
  tag = 49; 
 }

 @Override
 public void encode(DerNode afw) throws ChannelException{
  ProtoValue epv;
  int i;

  DerNode eafw = new DerNode();

  for(i = 0; i < children.size(); i++) {

   // Any child of another type aborts encoding before anything reaches afw.
   if(!(children.get(i) instanceof ProtocolMessage)) {
    throw new ChannelException(null, 222, StringDecoder.decode("", 261, 37, 82));
   }

   epv = children.get(i);
   ((ProtocolMessage) epv).encode(eafw);
  }

  eafw.tag = tag;
  afw.writeBlock(eafw.toBlock());
 }

 @Override
 public ProtoValue newChild() {
  return new ProtocolMessage();
 }
}
