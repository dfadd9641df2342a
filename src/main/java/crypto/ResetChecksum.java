package crypto;

public class ResetChecksum extends BufferedFilter {
    public ResetChecksum() {
        this.setRemaining(2);
    }

    @Override
    public void emit(byte[] bs, int i, int i2) {
        this.remaining = 0;
    }
}
