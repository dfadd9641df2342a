/*
 * Decodes and encodes a tag-48 constructed element of three HeaderTwoCodec elements in a fixed
 * order. Decoding passes each returned offset to the next element and stops at the first
 * incomplete one, and encoding wraps all three in an inner node with the outer tag.
 */
package crypto;

/** Constructed element holding three HeaderTwoCodec elements. */
public class ThreeStageCodec2 extends BerElement{
 public HeaderTwoCodec stage1=new HeaderTwoCodec(), stage2=new HeaderTwoCodec(), stage3=new HeaderTwoCodec();

 public ThreeStageCodec2(){ expectedTag=48;}

 @Override
 public int readDefiniteContent(byte[] data,int offset){
  int c=stage1.decodeElement(data,offset); if(!stage1.complete) return c;
  c=stage2.decodeElement(data,c); if(!stage2.complete) return c;
  c=stage3.decodeElement(data,c); if(!stage3.complete) return c;
  return skipEndOfContents(data,c);
 }

 @Override
 public void encode(DerNode node) throws CryptoException{
  DerNode inner=new DerNode();
  stage1.encode(inner);
  stage2.encode(inner);
  stage3.encode(inner);
  inner.tag=expectedTag;
  node.writeBlock(inner.toBlock());
 }
}
