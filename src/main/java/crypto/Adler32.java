package crypto;

public class Adler32 {
    public int s1;
    public int s2;

    public Adler32() {
        this.s1 = 1;
        this.s2 = 0;
    }

    public void update(byte[] bArr, int i, int i2) {
        for (int i3 = i; i3 < i + i2; i3++) {
            this.s1 = (this.s1 + (bArr[i3] & 255)) % 65521;
            this.s2 = (this.s1 + this.s2) % 65521;
        }
    }

    public long getValue() {
        return ((long) this.s2 << 16) + ((long) this.s1);
    }

    // Big-endian bytes of the checksum
    public byte[] getBytes() {
        long value = getValue();
        byte[] bArr = new byte[4];
        for (int i = 0; i < 4; i++) {
            bArr[i] = (byte) ((int) ((value >> (24 - i * 8)) & 255L));
        }
        return bArr;
    }
}
