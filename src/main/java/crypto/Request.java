package crypto;

import nts.Message2;

public class Request extends AbstractCodec {
    public Message2 main;
    public DataSink left;
    public DataSink right;

    public Request() {
        this.main = new Message2();
        this.left = new DataSink();
        this.right = new DataSink();
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean isEmpty() {
        return !this.main.hasSealedKey();
    }

    public void reset() {
        this.left.reset();
        this.right.reset();
    }

    public void copyFrom(Request p) {
        this.main.copyFrom(p.main, false);
    }

    public boolean isFull() {
        return !this.main.hasSecrets() && !this.main.hasSealedKey();
    }

    public void clear() {
        this.main.reset();
        this.left.clear();
        this.right.clear();
        this.main.keyType = 0;
    }
}
