package crypto;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Rolling File Input Stream
 * 
 * -----------------------------------------------------------------------------------------------------------------
 * Enables sequential access to a series of numbered data input files as if they were a single stream. The
 * rolling part of the file name is a run of '?' characters that is replaced by a sequential file index.
 * 
 * When the current input file is exhausted, the underlying input stream is rolled to the following input file.
 * Reading ends when the next file cannot be opened.
 */
public class RollingFileInputStream extends InputStream
{
	/**
	 * The current active InputStream in this reading
	 */
	public InputStream currentStream;
	/**
	 * Indicates that rolling will occur by using the pathPattern to find the next file
	 */
	public boolean rotating = false;
	/**
	 * File index counter used in rotating scenarios
	 */
	public int fileIndex = 0;
	/**
	 * PathPattern of the filenames based on which the rolling will occur
	 */
	public String pathPattern;

	@Override
	public int read(byte[] b, int off, int len) throws IOException
	{
		if (b == null)
			throw new NullPointerException();
		else if (off < 0 || off > b.length || len < 0
		         || off + len > b.length || off + len < 0)
			throw new IndexOutOfBoundsException();
		else if (len == 0)
			return 0;

		int c = read();
		if (c == -1)
			return -1;
		b[off] = (byte) c;

		int i = 1;
		try
		{
			for (; i < len; i++)
			{
				c = read();
				if (c == -1) break;
				b[off + i] = (byte) c;
			}
		}
		catch (IOException ee)
		{
		}

		return i;
	}

	public int read(byte[] b) throws IOException
	{
		return read(b, 0, b.length);
	}

	public int read() throws IOException
	{
		if (rotating && available() == 0)
			open(pathPattern);

		return (currentStream == null) ? -1 : currentStream.read();
	}

	public RollingFileInputStream(String pathPattern) throws ChannelException
	{
		this.pathPattern = pathPattern;
		open(pathPattern);
	}

	/**
	 * Returns an estimate of the number of bytes that can be read from the current input file
	 * 
	 * @see java.io.InputStream#available()
	 */
	public int available() throws IOException
	{
		if (rotating && currentStream.available() == 0)
			open(pathPattern);

		return (currentStream == null) ? 0 : currentStream.available();
	}

	public void close() throws IOException
	{
		if (currentStream != null) currentStream.close();
	}

	public void mark(int markLimit)
	{
		currentStream.mark(markLimit);
	}

	public boolean markSupported()
	{
		return currentStream.markSupported();
	}

	public void reset() throws IOException
	{
		currentStream.reset();
	}

	public long skip(long n) throws IOException
	{
		return currentStream.skip(n);
	}

	// Closes the current file and opens the target file.
	@SuppressWarnings("hiding")
	public final void open(String pathPattern) throws ChannelException
	{
		try
		{
			if (currentStream != null) currentStream.close();
		}
		catch (IOException e)
		{
			throw new ChannelException(null, 304, StringDecoder.decode("", 1448, 20, 17) + pathPattern + "");
		}
		String pathName = pathPattern;

		// substitute the current file index for the rolling marker
		if (pathName.indexOf("") > 0)
		{
			rotating = true;
			
			int position = pathName.indexOf("");
			int tokens = 0;
			for (; position < pathName.length() && pathName.charAt(position) == '?'; position++)
			{
				tokens++;
			}
			String paddingZero = "" + fileIndex;
			while (tokens > paddingZero.length())
			{
				paddingZero = "" + paddingZero;
			}
			pathName = pathName.substring(0, pathName.indexOf("")) + paddingZero + pathName.substring(pathName.indexOf("") + tokens);
			fileIndex++;
		}

		boolean fileExists = new File(pathName).exists();

		if ((fileIndex == 0) && !fileExists)
		{
			throw new ChannelException(null, 4, StringDecoder.decode("", 1468, 6, 77) + pathName + StringDecoder.decode("", 1474, 17, 7));
		}

		try
		{
			currentStream = new BufferedInputStream(new FileInputStream(pathName));
		}
		catch (IOException e)
		{
			if (fileIndex <= 0)
			{
				throw new ChannelException(null, 4, StringDecoder.decode("", 1491, 18, 64) + pathName + StringDecoder.decode("", 1509, 14, 60));
			}
			currentStream = null;
			rotating = false;
			fileIndex--;
		}
	}
}
/* End of RollingFileInputStream */
