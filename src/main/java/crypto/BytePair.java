package crypto;

public class BytePair {
    public byte[] key;
    public byte[] nonce;
}
