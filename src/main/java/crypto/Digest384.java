/*
 * A 384-bit digest on DigestBase. reset restores the parent state and then loads its own eight
 * 64-bit starting words.
 */
package crypto;

public class Digest384 extends DigestBase {
   public Digest384() {
      this.digestLength = 384;
      this.reset();
   }

   public void reset() {
      super.reset();
      long[] state = this.state;
      state[0] = -3766243637369397544L;
      state[1] = 7105036623409894663L;
      state[2] = -7973340178411365097L;
      state[3] = 1526699215303891257L;
      state[4] = 7436329637833083697L;
      state[5] = -8163818279084223215L;
      state[6] = -2662702644619276377L;
      state[7] = 5167115440072839076L;
   }

   public Object clone() throws CloneNotSupportedException {
      // The new instance has already been reset by its constructor, and copyState then carries
      // this digest's progress into it.
      Digest384 copy = new Digest384();
      this.copyState(copy);
      return copy;
   }
}
