/*
 * A 224-bit digest on the 64-bit DigestBase state. It differs only in the eight starting state
 * words that reset loads after the parent reset.
 */
package crypto;

public class Digest2242 extends DigestBase {
   public void reset() {
      super.reset();
      long[] state = this.state;
      state[0] = -8341449602262348382L;
      state[1] = 8350123849800275158L;
      state[2] = 2160240930085379202L;
      state[3] = 7466358040605728719L;
      state[4] = 1111592415079452072L;
      state[5] = 8638871050018654530L;
      state[6] = 4583966954114332360L;
      state[7] = 1230299281376055969L;
   }

   public Object clone() throws CloneNotSupportedException {
      // clone builds a fresh, already reset instance and copies this instance's running state into
      // it.
      Digest2242 copy = new Digest2242();
      this.copyState(copy);
      return copy;
   }

   public Digest2242() {
      this.digestLength = 224;
      this.reset();
   }
}
