package crypto;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.Socket;

public class FileTransfer extends SessionHandler {
    public ByteArrayBuilder buffer8;
    public int limit;
    public long position;
    public String sourcePath;
    public String filePath;
    public Marker2[] blocks;
    public RandomAccessFile file2;
    public int status;

    public FileTransfer(final Object o, final Object o2) {
        this(o, (Socket)null, o2);
    }
    
    @Override
    public void write(final int length, final byte[] data) {
        throw null;
    }
    
    public FileTransfer(final Object o, final Socket socket, final Object o2) {
        super(o, (Socket)null, o2);
        this.buffer8 = new ByteArrayBuilder();
        this.sourcePath = "";
        this.filePath = "";
        this.file2 = null;
        this.position = 0L;
        this.blocks = new Marker2[] { new Marker2(), new Marker2() };
        this.limit = 0;
        this.setInterval(60);
        this.setAutoFlush(true);
    }
    
    public void write(final byte[] data, final int mode) throws ChannelException {
        this.writeTo(data, 0, data.length, mode, null);
    }
    
    public void writeTo(final byte[] data, final int offset, final int length, final int status, final OutputStream outputStream) throws ChannelException {
        if (outputStream != null) {
            try {
                outputStream.write(data, offset, length);
                if (status == 1) {
                    return;
                }
                this.write(length, data);
            }
            catch (IOException ex) {
                throw new ChannelException(null, 304, ex.getMessage());
            }
        }
        else {
            this.write(data, offset, length, status);
        }
    }
    
    public void writeFile(final byte[] data, final int offset, final int length, final byte[] trailer) throws ChannelException {
        if (this.file2 != null) {
            try {
                this.file2.write(data, offset, length);
                if (trailer.length > 0) {
                    this.file2.write(trailer);
                }
            }
            catch (IOException ex) {
                this.closeFile2();
                throw new ChannelException(null, 304, StringCipher.decode("", 101, 19, 80) + this.filePath + "");
            }
        }
    }
    
    @Override
    public void resetSequence() {
        if ((this.connectAttempts = this.level2) == 0) {
            this.connectAttempts = ((this.port == this.limit) ? 2 : 1);
        }
    }
    
    public void finishWrite() throws ChannelException {
        final Object lock = this.lock;
        synchronized (lock) {
            if (!this.isConnected2()) {
                this.setEnabled3(false);
                this.buffer8.reset();
                this.open(true, true);
            }
        }
    }
    
    public void setFilePath(String str) {
        if (ByteCodec.PRIMARY_CHARSET == null) {
            if (str == null) {
                str = "";
            }
            this.filePath = str;
            return;
        }
        if (str == null) {
            str = "";
        }
        this.filePath = str;
    }
    
    public void openFile(final long length) throws ChannelException {
        try {
            this.file2 = Flags.platformHelper.openFile(this.filePath, length);
        }
        catch (IOException ex) {
            throw new ChannelException(null, 304, StringCipher.decode("", 48, 24, 23) + this.filePath + "");
        }
    }
    
    @Override
    public void pushThread() {
        super.pushThread();
        this.phase = 1;
    }
    
    public long getFileLength() {
        if (this.sourcePath != null && this.sourcePath.length() > 0) {
            final File file = new File(this.sourcePath);
            if (!file.exists()) {
                throw new ChannelException(null, 303, StringCipher.decode("", 18, 30, 67));
            }
            return file.length();
        }
        else {
            return 0L;
        }
    }
    
    public String getFilePath() {
        return this.filePath;
    }
    
    public void closeFile2() {
        if (this.file2 != null) {
            try {
                this.file2.close();
            }
            catch (IOException ex) {}
            finally {
                this.file2 = null;
            }
        }
    }
    
    public boolean hasFilePath() {
        return this.filePath.length() != 0;
    }
    
    static {
        ByteCodec.getBytesDefaultCharset(" ");
        ByteCodec.getBytesDefaultCharset("");
    }
}
