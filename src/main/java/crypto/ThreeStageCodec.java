/*
 * Decodes and encodes a tag-48 constructed element holding an integer prefix, a block sequence and
 * a body built around the given ByteSink. Decoding passes each returned offset along and returns
 * early at the first incomplete part, and encoding writes the prefix as an integer from its value
 * and tag.
 */
package crypto;

/** Constructed element made of a StubCipherBase, a BlockSequence and a BodyStage. */
public class ThreeStageCodec extends BerElement{
 public StubCipherBase prefix=new StubCipherBase(); public BlockSequence suffix=new BlockSequence(); public BodyStage body;
    public ThreeStageCodec(ByteSink target){ expectedTag=48; body=new BodyStage(target);}
    @Override
    public int readDefiniteContent(byte[]data,int off){int c1=prefix.decodeElement(data,off);if(!prefix.complete)return c1;int c2=suffix.decodeElement(data,c1);if(!suffix.complete)return c2;int c3=body.decodeElement(data,c2);if(!body.complete)return c3;return skipEndOfContents(data,c3);}
    @Override
    public void encode(DerNode node) throws CryptoException{DerNode seq=new DerNode();seq.writeIntegerValue(prefix.value,prefix.expectedTag);suffix.encode(seq);body.encode(seq);seq.tag=expectedTag;node.writeBlock(seq.toBlock());}
}
