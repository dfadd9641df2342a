/*
 * Splits written bytes across files so that each holds at most maxBytes. Writes go to the buffered
 * stream in out, and bytesWritten counts the bytes in the current file. When the count reaches the
 * limit, openFile closes that stream and opens path again. The constructor opens the first file,
 * so out is set before any write. A maxBytes of zero or less turns the limit off.
 */
package crypto;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Write to a file until it exceeds a cutoff, then start writing to the next file etc.
 */
public class RotatingFileOutputStream extends java.io.OutputStream {
    public OutputStream out = null;
    /**
     * Bytes in the current file only; openFile resets it to zero.
     */
    public long bytesWritten = 0;
    /**
     * Raised only when openFile rewrites the file name.
     */
    public int fileIndex = 0;
    public long maxBytes;
    public String path;
    public boolean overwrite;

    public RotatingFileOutputStream (String path,long maxFileLength,boolean overwrite)  throws ChannelException {
        this.maxBytes = maxFileLength;
        this.path = path;
        this.overwrite = overwrite;
        openFile(path);
    }

    public void close() throws IOException {
        out.close();
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void write(byte[] b) throws IOException {
        write(b,0,b.length);
    }

    public void write(byte[] b,int off,int len) throws IOException {
        if (b==null) throw new NullPointerException();
        if (off<0 || off>b.length || len<0 || (off+len)>b.length || (off+len)<0)
            throw new IndexOutOfBoundsException();
        if (len==0) return;
        while (len>0) {
            int thisWrite = len;
            // Splits a write at the limit. With maxBytes 100, bytesWritten 90 and len 25, ten
            // bytes finish this file, the file is reopened, and the next pass writes the other
            // fifteen.
            if (maxBytes>0) {
                // limit this write to maxBytes-bytesWritten
                thisWrite = (int)Math.min(thisWrite,maxBytes-bytesWritten);
            }
            out.write(b,off,thisWrite);
            off += thisWrite;
            len -= thisWrite;
            bytesWritten += thisWrite;
            // Opens the next file as soon as the limit is hit, so bytesWritten never stays above
            // maxBytes here.
            if (maxBytes>0 && bytesWritten>=maxBytes) openFile(path);

        }
    }

    public void write(int b) throws ChannelException {
        // The single-byte write checks the limit before writing, so the next file is opened only
        // once another byte arrives.
        if (maxBytes>0 && bytesWritten>=maxBytes) openFile(path);
        try {
            out.write(b);
        } catch (IOException e) {
            throw new ChannelException(null,3,StringCodec.decode("",1428,20,47)+path+"");
        }
        bytesWritten ++;
    }

    public final void openFile(String file) throws ChannelException {
        try {
            // The old stream is closed first so that its buffered bytes reach its file.
            if (out!=null) out.close();
        } catch (IOException e) {
            throw new ChannelException(null,304,StringCodec.decode("",1343,20,114)+file+"");
        }
        bytesWritten = 0;
        if (maxBytes>0 && file.indexOf("")>0) {
            // need to make the file name unique
            int i = file.indexOf("");
            int qcount = 0;
            while (i<file.length() && file.charAt(i)=='?') {
                i++;
                qcount++;
            }
            String num = (""+fileIndex);
            while (qcount>num.length())
                num = (""+num);
            file = file.substring(0,i-qcount)+num+file.substring(i);
            fileIndex++;
        }
        boolean fileExists = new File(file).exists();
        // When overwrite is false, any existing file stops the opening with an error, and that
        // includes rotations.
        if (!overwrite && fileExists)
            throw new ChannelException(null,8,StringCodec.decode("",1363,6,73)+file+
                StringCodec.decode("",1369,39,24));
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
        } catch (IOException e) {
            throw new ChannelException(null,3,StringCodec.decode("",1408,20,43)+file+"");
        }
    }
}
