/*
 * Holds a Blowfish-sized key schedule, an 18-word P array and four 256-word S-boxes, that
 * Hmac2.setup fills from the first constructor array; rekey later rebuilds it from the inherited
 * key.
 */
package crypto;

public class BlowfishEngine3 extends BlockCipherBase {
    public int[] p;
    public int[] s0;
    public int[] s1;
    public int[] s2;
    public int[] s3;

    public BlowfishEngine3(byte[] bArr, byte[] bArr2, int i, int i2, int i3) {
        super(bArr2, 8, 8, i, i2, i3);
        this.p = new int[18];
        this.s0 = new int[256];
        this.s1 = new int[256];
        this.s2 = new int[256];
        this.s3 = new int[256];
        Hmac2.setup(bArr, this.p, this.s0, this.s1, this.s2, this.s3);
        this.ready = true;
    }

    @Override 
    public void rekey() throws Exception {
        Hmac2.expand(this.key, this.p, this.s0, this.s1, this.s2, this.s3);
    }
}
