package crypto;

public class EndOfStreamReader extends BerElement {
    public EndOfStreamReader() {
        this.expectedTag = 4;
    }

    @Override
    public int readDefiniteContent(byte[] data, int offset) {
        this.complete = true;
        return offset + this.length;
    }
}
