/*
 * Decodes and encodes a constructed element with tag 48 whose contents are nine fixed elements
 * followed by an optional tenth. readDefiniteContent passes each stage's returned offset into the
 * next stage and stops at the first incomplete one, returning the position that stage reached.
 * encode writes the same elements into an inner node and wraps it with the outer tag.
 */
package crypto;

/** Constructed element of nine leading elements and an optional ZeroFlagStage, present when the next byte is 0x30. */
public class NineStageCodec extends BerElement{
 public StubCipherBase stage1=new StubCipherBase(); public HeaderTwoCodec stage2=new HeaderTwoCodec(), stage3=new HeaderTwoCodec(), stage4=new HeaderTwoCodec(), stage5=new HeaderTwoCodec(),
  stage6=new HeaderTwoCodec(), stage7=new HeaderTwoCodec(), stage8=new HeaderTwoCodec(), stage9=new HeaderTwoCodec();
 public ZeroFlagStage zeroFlagStage=new ZeroFlagStage(); public boolean flagChecked=false;

 public NineStageCodec(){ expectedTag=48;}

 @Override
 public int readDefiniteContent(byte[] data,int offset){
  int c=stage1.decodeElement(data,offset); if(!stage1.complete) return c;
  c=stage2.decodeElement(data,c); if(!stage2.complete) return c;
  c=stage3.decodeElement(data,c); if(!stage3.complete) return c;
  c=stage4.decodeElement(data,c); if(!stage4.complete) return c;
  c=stage5.decodeElement(data,c); if(!stage5.complete) return c;
  c=stage6.decodeElement(data,c); if(!stage6.complete) return c;
  c=stage7.decodeElement(data,c); if(!stage7.complete) return c;
  c=stage8.decodeElement(data,c); if(!stage8.complete) return c;
  c=stage9.decodeElement(data,c); if(!stage9.complete) return c;
  if(!flagChecked){
   // With no byte left to inspect, flagChecked stays false, so a later call can still peek for the
   // optional element.
   if(c>=data.length) return skipEndOfContents(data,c);
   int first=data[c]&0xFF;
   // A next byte of 0x30, the tag value 48 used here, marks the optional element as present
   // through its strict flag.
   if(first==0x30) zeroFlagStage.strict=true;
   flagChecked=true;
  }
  if(zeroFlagStage.strict) c=zeroFlagStage.decodeElement(data,c);
  return skipEndOfContents(data,c);
 }

 @Override
 public void encode(DerNode node) throws CryptoException{
  DerNode inner=new DerNode();
  // The first element is written as an integer from its value and tag rather than through its own
  // encode.
  inner.writeIntegerValue(stage1.value,stage1.expectedTag);
  stage2.encode(inner);
  stage3.encode(inner);
  stage4.encode(inner);
  stage5.encode(inner);
  stage6.encode(inner);
  stage7.encode(inner);
  stage8.encode(inner);
  stage9.encode(inner);
  if(zeroFlagStage.strict){
   // Retagged to 160 before encoding, whatever tag it was matched with during decoding.
   zeroFlagStage.expectedTag=160;
   zeroFlagStage.encode(inner);
  }
  inner.tag=expectedTag;
  node.writeBlock(inner.toBlock());
 }
}
