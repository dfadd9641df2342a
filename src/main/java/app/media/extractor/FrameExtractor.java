package app.media.extractor;

import Ku.a_2;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import iv.C_2;
import iv.N_2;

import java.io.EOFException;
import java.io.InterruptedIOException;

import xu.B_2;
import xu.k_2;
import xu.l_2;
import xu.m_2;
import xu.p_2;
import xu.q_2;
import xu.r_2;
import xu.s_2;
import xu.t_2;
import xu.y_2;
import xu.z_2;

/**
 * Reading is a state machine, and each step returns RESULT_CONTINUE so the caller invokes d again.
 * The order is metadata, stream marker, seek table, stream info, header, then frames.
 */
public final class FrameExtractor implements k_2 {

  /**
   * Factory for {@link FrameExtractor} instances.
   */
  public static final p_2 EXTRACTOR_FACTORY =
      () -> new k_2[] {new FrameExtractor()};

  private static final int BUFFER_LENGTH = 32 * 1024;

  private final byte[] streamHeader;
  private final C_2 buffer;
  private final boolean skipHeaders;
  private final q_2.a_2 frameHeader;

  private m_2 extractorOutput;
  private B_2 trackOutput;

  private int state;
  private long samplePosition;
  private int sampleSize;

  private FrameScanSeeker seeker;
  private a_2 id3Metadata;
  private int minFrameSize;
  private int headerSize;
  private t_2 streamInfo;

  public FrameExtractor() {
    this(0);
  }

  public FrameExtractor(int flags) {
    streamHeader = new byte[42];
    buffer = new C_2(new byte[BUFFER_LENGTH], 0);
    // Only bit 1 of flags is read. Other bits are ignored.
    this.skipHeaders = (flags & 1) != 0;
    frameHeader = new q_2.a_2();
    state = STATE_READING_METADATA;
  }

  // Extractor implementation

  @Override
  public boolean b(l_2 input)
      throws AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    r_2.c(input, false);
    return r_2.a(input);
  }

  @Override
  public void h(m_2 output) {
    extractorOutput = output;
    trackOutput = output.r(0, 1);
    output.p();
  }

  @Override
  public int d(l_2 input, y_2 seekPosition)
      throws ParserException, AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    switch (state) {
      case STATE_READING_METADATA:
        readMetadata(input);
        return RESULT_CONTINUE;
      case STATE_READING_STREAM_MARKER:
        readStreamHeaderBytes(input);
        return RESULT_CONTINUE;
      case STATE_SKIPPING_TO_SEEK_TABLE:
        skipSeekTable(input);
        return RESULT_CONTINUE;
      case STATE_READING_STREAM_INFO:
        readStreamInfo(input);
        return RESULT_CONTINUE;
      case STATE_READING_HEADER:
        readHeader(input);
        return RESULT_CONTINUE;
      case STATE_READ_FRAMES:
        return readSample(input, seekPosition);
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * Position 0 restarts parsing from the metadata state. Other positions leave the state unchanged
   * and pass timeUs to the seeker when one exists.
   */
  @Override
  public void a(long position, long timeUs) {
    if (position == 0) {
      state = STATE_READING_METADATA;
    } else if (seeker != null) {
      seeker.h(timeUs);
    }

    // A nonzero time leaves the sample number unknown, so readSample first recovers it from the
    // input before reading frames.
    samplePosition = timeUs != 0 ? SAMPLE_POSITION_UNSET : 0;
    sampleSize = 0;

    buffer.O(0);
  }

  @Override
  public void release() {
    // Do nothing.
  }

  /**
   * Read metadata.
   */
  private void readMetadata(l_2 input)
      throws AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    id3Metadata = r_2.d(input, !skipHeaders);
    state = STATE_READING_STREAM_MARKER;
  }

  /**
   * Peeks the stream header bytes.
   */
  private void readStreamHeaderBytes(l_2 input)
      throws AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    // These 42 bytes are kept until readStreamInfo, which passes them with id3Metadata when
    // publishing the track format. This step must run first.
    input.o(streamHeader, 0, streamHeader.length);
    input.f();
    state = STATE_SKIPPING_TO_SEEK_TABLE;
  }

  /**
   * Reads stream info.
   */
  private void readStreamInfo(l_2 input)
      throws ParserException, AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    r_2.a_2 streamInfoHolder =
        new r_2.a_2(streamInfo);
    boolean isLastMetadataBlock = false;
    // Blocks are read until one reports being last. streamInfo is replaced after every block, so
    // it reflects all blocks read so far.
    while (!isLastMetadataBlock) {
      isLastMetadataBlock = r_2.e(input, streamInfoHolder);
      streamInfo = N_2.j(streamInfoHolder.a);
    }
    iv.a_2.e(streamInfo);
    // The minimum is never below 6 bytes, even if streamInfo.c is smaller.
    minFrameSize = Math.max(streamInfo.c, MIN_FRAME_HEADER_SIZE);
    ((B_2) N_2.j(trackOutput)).e(streamInfo.g(streamHeader, id3Metadata));
    state = STATE_READING_HEADER;
  }

  private void skipSeekTable(l_2 input)
      throws ParserException, AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    r_2.i(input);
    state = STATE_READING_STREAM_INFO;
  }

  /**
   * Reads the header size and publishes the seek map.
   */
  private void readHeader(l_2 input) throws ParserException, AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    headerSize = r_2.b(input);
    ((m_2) N_2.j(extractorOutput)).j(createSeekMap(
        input.getPosition(), input.a()));

    state = STATE_READ_FRAMES;
  }

  /**
   * Creates a {@link z_2} for the current stream.
   *
   * @param firstFramePosition  The position of the first frame in the stream.
   *
   * @return A {@link z_2} for seeking in the stream.
   */
  private z_2 createSeekMap(long firstFramePosition, long inputLength) {
    iv.a_2.e(streamInfo);
    // When streamInfo.k is present it takes priority. Scanning is used only with a known input
    // length, not -1, and a positive streamInfo.j.
    if (streamInfo.k != null) {
      return new s_2(streamInfo, firstFramePosition);
    } else if (inputLength != -1L && streamInfo.j > 0) {
      // The seeker is kept so that readSample hands reads to it while seeker.d() holds.
      seeker = new FrameScanSeeker(streamInfo, headerSize,
              firstFramePosition, inputLength);
      return seeker.b();
    }
    return new z_2.b_2(streamInfo.f());
  }

  /**
   * Reads samples from the stream.
   */
  private int readSample(l_2 input, y_2 seekPosition)
      throws ParserException, AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    iv.a_2.e(trackOutput);
    iv.a_2.e(streamInfo);

    if (seeker != null && seeker.d()) {
      return seeker.c(input, seekPosition);
    }

    // Recovering the sample number consumes the whole call. No frame bytes are buffered until the
    // next call.
    if (samplePosition == SAMPLE_POSITION_UNSET) {
      samplePosition = q_2.i(input, streamInfo);
      return RESULT_CONTINUE;
    }

    int bytesAvailableFromPreviousInput;
    boolean readEndOfStream = false;
    bytesAvailableFromPreviousInput = buffer.g();
    // The buffer is topped up to 32768 bytes. Example: with 100 bytes left over, up to 32668 more
    // are read after them.
    if (bytesAvailableFromPreviousInput < BUFFER_LENGTH) {
      int bytesRead = input.read(buffer.e(), bytesAvailableFromPreviousInput,
          BUFFER_LENGTH - bytesAvailableFromPreviousInput);
      readEndOfStream = bytesRead == RESULT_END_OF_INPUT;
      if (!readEndOfStream) {
        buffer.R(bytesAvailableFromPreviousInput + bytesRead);
      } else if (buffer.a() == 0) {
        outputSample();
        return RESULT_END_OF_INPUT;
      }
    }
    int initialFilePosition = buffer.f();
    int initialSampleSize = sampleSize;

    // A new frame cannot begin within the first minFrameSize bytes of the current one, so up to
    // minFrameSize - sampleSize bytes are passed over first. Example: 10 - 4 gives 6.
    if (initialSampleSize < minFrameSize) {
      buffer.T(Math.min(minFrameSize - initialSampleSize, buffer.a()));
    }

    long nextSamplePosition = findFrameStart(buffer, readEndOfStream);
    int searchLength = buffer.f() - initialFilePosition;
    // Rewinding lets every byte between the start position and the next frame, including skipped
    // ones, go to the output as part of the current sample.
    buffer.S(initialFilePosition);
    trackOutput.a(buffer, searchLength);
    sampleSize += searchLength;
    // sampleSize accumulates across calls until the next frame start is found. Only then is the
    // finished sample emitted and the count reset.
    if (nextSamplePosition != SAMPLE_POSITION_UNSET) {
      outputSample();
      sampleSize = 0;
      samplePosition = nextSamplePosition;
    }
    // Compaction.
    if (buffer.a() < 16) {
      // findFrameStart tests only candidates with 16 bytes after them, so fewer remaining bytes
      // are moved to the front for the next read to extend.
      int remainingBytes = buffer.a();
      System.arraycopy(buffer.e(), buffer.f(), buffer.e(), 0, remainingBytes);
      buffer.S(0);
      buffer.R(remainingBytes);
    }

    return RESULT_CONTINUE;
  }

  private void outputSample() {
    // Multiplying before dividing keeps precision. Example: 44100 * 1000000 / 44100 gives 1000000.
    long timeUs = samplePosition * 1000000L / N_2.j(streamInfo).e;
    ((B_2) N_2.j(trackOutput))
        .b(timeUs, 1, sampleSize, 0, null);
  }

  /**
   * Searches the buffer for the next frame header. Returns its sample number with the buffer
   * positioned at it, or {@link #SAMPLE_POSITION_UNSET} if none is found.
   */
  private long findFrameStart(C_2 buffer,
      boolean readEndOfInput) {
    iv.a_2.e(streamInfo);

    int candidateStartPos;
    // Only candidates with MAX_FRAME_HEADER_SIZE bytes available are tested here, so a header
    // check never reads past the filled data.
    for (candidateStartPos = buffer.f();
         candidateStartPos <= buffer.g() - MAX_FRAME_HEADER_SIZE;
         candidateStartPos++) {
      buffer.S(candidateStartPos);
      if (q_2
          .d(buffer, streamInfo, headerSize, frameHeader)) {
        buffer.S(candidateStartPos);
        return frameHeader.a;
      }
    }

    // No more data will arrive, so candidates down to minFrameSize bytes from the end are also
    // tried.
    if (readEndOfInput) {
      for (;
           candidateStartPos <= buffer.g() - minFrameSize;
           candidateStartPos++) {
        buffer.S(candidateStartPos);

        boolean isFrame = false;
        // A check on a short tail may read past the array. That counts as no frame.
        try {
          isFrame = q_2
              .d(buffer, streamInfo, headerSize, frameHeader);
        } catch (IndexOutOfBoundsException e) {
          // Do nothing.
        }

        // A match is accepted only if the check stayed within the filled bytes.
        if (buffer.f() <= buffer.g() && isFrame) {
          buffer.S(candidateStartPos);
          return frameHeader.a;
        }
      }
      // With no frame found at end of input, all remaining bytes belong to the current sample.
      buffer.S(buffer.g());
    } else {
      // The untested tail stays in the buffer so the next call can test it with more data.
      buffer.S(candidateStartPos);
    }
    return SAMPLE_POSITION_UNSET;
  }

  // Private constants.

  private static final int MIN_FRAME_HEADER_SIZE = 6;
  private static final int MAX_FRAME_HEADER_SIZE = 16;

  /**
   * The values follow the order in which d advances through the states.
   */
  private static final int STATE_READING_METADATA = 0;
  private static final int STATE_READING_STREAM_MARKER = 1;
  private static final int STATE_SKIPPING_TO_SEEK_TABLE = 2;
  private static final int STATE_READING_STREAM_INFO = 3;
  private static final int STATE_READING_HEADER = 4;
  private static final int STATE_READ_FRAMES = 5;

  /**
   * This shares the value -1 with RESULT_END_OF_INPUT, but the two are compared in separate
   * places.
   */
  private static final int SAMPLE_POSITION_UNSET = -1;

  private static final int RESULT_CONTINUE = 0;
  private static final int RESULT_END_OF_INPUT = -1;
}
