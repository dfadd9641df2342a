package crypto;

public class CopyableState extends KeccakDigest {
    public CopyableState() {
        this.outputBits = 224;
        this.rate = 144;
        this.reset();
    }

    @Override
    public Object clone()
            throws CloneNotSupportedException {
        CopyableState newState = new CopyableState();
        this.copyTo(newState);
        return newState;
    }
}
