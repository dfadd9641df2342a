package crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

public class PushbackDecoderStream extends InflatingInputStream {
    public static PushbackInputStream asPushbackStream(InputStream in, int size) {
        return in instanceof PushbackInputStream ? (PushbackInputStream)in : new PushbackInputStream(in, size);
    }

    @Override
    public void finish() throws IOException {
        byte[] header = this.readInflated(8);
        this.readLittleEndian(header, 0, 4);
        this.readLittleEndian(header, 4, 4);
        throw null;
    }

    public PushbackDecoderStream(InputStream in) throws IOException {
        super(asPushbackStream(in, 4096), new DeflateDecoder(), 4096);
        this.setCloseWrapped(true);
    }

    @Override
    public void close() throws IOException {
        if(!this.closed) {
            if(this.closeWrapped) {
                this.source.close();
            }

            this.closed = true;
        }
    }
}
