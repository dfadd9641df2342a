/*
 * Decodes and encodes a value made of two TimeValue sections in a row inside one outer element
 * whose expected tag is 48. Reading stops at the first incomplete section, and encoding writes
 * both sections into a new node before adding that node to the parent.
 */
package crypto;

public class TwoPartCodec extends ProtoValue {
   public TimeValue firstSection = new TimeValue();
   public TimeValue secondSection = new TimeValue();

   public TwoPartCodec() {
      super.expectedTag = 48;
   }

   @Override
   public int readDefiniteContent(byte[] data, int offset) {
      int pos = this.firstSection.readSection(data, offset);
      // An incomplete section returns its position so that reading can stop there; end-of-contents
      // is skipped only after both sections are complete.
      if(!this.firstSection.complete) {
         return pos;
      } else {
         pos = this.secondSection.readSection(data, pos);
         return !this.secondSection.complete?pos:this.skipEndOfContents(data, pos);
      }
   }

   @Override
   public void encode(DerNode und) {
      DerNode nd = new DerNode();
      String encoding = ByteCodec.ENCODING;
      // getBytes() without a charset argument uses the platform default charset.
      nd.writeTagged(this.firstSection.text.getBytes(), this.firstSection.tag);
      nd.writeTagged(this.secondSection.text.getBytes(), this.secondSection.tag);
      nd.tag = super.expectedTag;
      und.writeBlock(nd.toBlock());
   }
}
