/*
 * Splits a stream into frames with the Flac reader classes, moving through a fixed chain of states
 * with one step per call of d. The chain reads metadata, peeks a 42-byte header, runs a skip,
 * reads the metadata blocks that build streamInfo, then reads a header and publishes a seek map.
 * After that, frame reading keeps up to 32 KB in a ParsableByteArray and passes bytes to the
 * single TrackOutput while it scans for the next frame start. It emits a timed sample each time a
 * new start is found. h must run before d, because later steps read extractorOutput and
 * trackOutput. When createSeekMap builds a FrameScanSeeker, that seeker takes over reads while its
 * d() holds.
 */
package app.media.extractor;

import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.EOFException;
import java.io.InterruptedIOException;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacMetadataReader;
import com.google.android.exoplayer2.extractor.FlacSeekTableSeekMap;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;

public final class FrameExtractor implements Extractor {

  /**
   * Factory for {@link FrameExtractor} instances.
   */
  public static final ExtractorsFactory EXTRACTOR_FACTORY =
      () -> new Extractor[] {new FrameExtractor()};

  /**
   * 32 * 1024 = 32768 bytes. readSample tops the buffer up to this size, and findFrameStart
   * searches within it.
   */
  private static final int BUFFER_LENGTH = 32 * 1024;

  /**
   * Filled with 42 bytes by readStreamHeaderBytes. readStreamInfo later passes it, together with
   * id3Metadata, to streamInfo.g to build the format handed to trackOutput.
   */
  private final byte[] streamHeader;
  private final ParsableByteArray buffer;
  /**
   * Taken from bit 1 of flags. When it is set, readMetadata passes false to FlacMetadataReader.d.
   */
  private final boolean skipHeaders;
  /**
   * One holder reused for every frame check; after a successful FlacFrameReader.d, its field a is
   * returned as the frame's sample number.
   */
  private final FlacFrameReader.SampleNumberHolder frameHeader;

  private ExtractorOutput extractorOutput;
  private TrackOutput trackOutput;

  /**
   * Always one of the STATE_ constants. Each step method sets the next state, and d throws
   * IllegalStateException for any other value.
   */
  private int state;
  /**
   * Sample number of the frame now being accumulated. It becomes SAMPLE_POSITION_UNSET (-1) after
   * a seek to a nonzero time and stays so until FlacFrameReader.i supplies a value.
   */
  private long samplePosition;
  /**
   * Bytes of the current frame already written to trackOutput. It is reset to 0 when a sample is
   * emitted and in a.
   */
  private int sampleSize;

  /**
   * Set only when createSeekMap chooses the scanning seeker; when it is null, a and readSample
   * skip the seeker paths.
   */
  private FrameScanSeeker seeker;
  private Metadata id3Metadata;
  /**
   * The larger of streamInfo.c and 6. readSample uses it before searching for a frame start, and
   * the end-of-input scan in findFrameStart stops this far below buffer.g().
   */
  private int minFrameSize;
  /**
   * Comes from FlacMetadataReader.b in readHeader. It is passed to every FlacFrameReader.d check
   * and to the FrameScanSeeker constructor.
   */
  private int headerSize;
  /**
   * Built block by block in readStreamInfo. Later steps assert it is non-null before using it.
   */
  private FlacStreamMetadata streamInfo;

  /**
   * Uses flags 0, so skipHeaders is false.
   */
  public FrameExtractor() {
    this(0);
  }

  /**
   * Only bit 1 of flags is read: flags 3 sets skipHeaders, flags 2 does not. Every instance starts
   * at STATE_READING_METADATA.
   */
  public FrameExtractor(int flags) {
    streamHeader = new byte[42];
    buffer = new ParsableByteArray(new byte[BUFFER_LENGTH], 0);
    this.skipHeaders = (flags & 1) != 0;
    frameHeader = new FlacFrameReader.SampleNumberHolder();
    state = STATE_READING_METADATA;
  }

  // Extractor implementation

  @Override
  public boolean b(ExtractorInput input)
      throws AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    // FlacMetadataReader.c runs first on the same input, so the result returned by
    // FlacMetadataReader.a depends on where c left the input.
    FlacMetadataReader.c(input, false);
    return FlacMetadataReader.a(input);
  }

  @Override
  public void h(ExtractorOutput output) {
    // Keeps output and the single track from output.r(0, 1). readStreamInfo and readHeader later
    // read both through Util.j, so this must be called before d.
    extractorOutput = output;
    trackOutput = output.r(0, 1);
    output.p();
  }

  @Override
  public int d(ExtractorInput input, PositionHolder seekPosition)
      throws ParserException, AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    // Each pre-frame state does one step, advances state and returns RESULT_CONTINUE (0) so the
    // caller calls again. Only STATE_READ_FRAMES returns readSample's result, which may be
    // RESULT_END_OF_INPUT (-1) or the seeker's result.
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

  @Override
  public void a(long position, long timeUs) {
    // Position 0 restarts the whole chain from metadata. Any other position keeps the current
    // state and forwards timeUs to seeker.h when a seeker exists.
    if (position == 0) {
      state = STATE_READING_METADATA;
    } else if (seeker != null) {
      seeker.h(timeUs);
    }

    // timeUs 0 sets samplePosition to 0 directly. Any other time sets it to -1, so the next
    // readSample calls FlacFrameReader.i first.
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
  private void readMetadata(ExtractorInput input)
      throws AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    // The result is kept for readStreamInfo, which folds it into the format given to trackOutput.
    id3Metadata = FlacMetadataReader.d(input, !skipHeaders);
    state = STATE_READING_STREAM_MARKER;
  }

  /**
   * Peeks the stream header bytes.
   */
  private void readStreamHeaderBytes(ExtractorInput input)
      throws AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    // Runs before readStreamInfo in the state chain, so streamHeader is complete before
    // streamInfo.g reads it.
    input.o(streamHeader, 0, streamHeader.length);
    input.f();
    state = STATE_SKIPPING_TO_SEEK_TABLE;
  }

  /**
   * Reads stream info.
   */
  private void readStreamInfo(ExtractorInput input)
      throws ParserException, AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    // The holder starts from the current streamInfo, which is null on the first pass. Blocks are
    // read until FlacMetadataReader.e returns true, and streamInfo is refreshed from holder.a
    // after each block.
    FlacMetadataReader.a_2 streamInfoHolder =
        new FlacMetadataReader.a_2(streamInfo);
    boolean isLastMetadataBlock = false;
    while (!isLastMetadataBlock) {
      isLastMetadataBlock = FlacMetadataReader.e(input, streamInfoHolder);
      streamInfo = Util.j(streamInfoHolder.a);
    }
    com.google.android.exoplayer2.util.Assertions.e(streamInfo);
    // Example: streamInfo.c of 4 gives minFrameSize 6, while 20 gives 20.
    minFrameSize = Math.max(streamInfo.c, MIN_FRAME_HEADER_SIZE);
    ((TrackOutput) Util.j(trackOutput)).e(streamInfo.g(streamHeader, id3Metadata));
    // State moves on only after the format has been handed to trackOutput.
    state = STATE_READING_HEADER;
  }

  private void skipSeekTable(ExtractorInput input)
      throws ParserException, AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    FlacMetadataReader.i(input);
    state = STATE_READING_STREAM_INFO;
  }

  /**
   * Reads the header size and publishes the seek map.
   */
  private void readHeader(ExtractorInput input) throws ParserException, AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    // headerSize is set before createSeekMap runs, because FrameScanSeeker receives it. The seek
    // map gets the current input.getPosition() as the first frame position and input.a() as the
    // length.
    headerSize = FlacMetadataReader.b(input);
    ((ExtractorOutput) Util.j(extractorOutput)).j(createSeekMap(
        input.getPosition(), input.a()));

    // From here on, every call of d goes to readSample.
    state = STATE_READ_FRAMES;
  }

  /**
   * Creates a {@link SeekMap} for the current stream.
   *
   * @param firstFramePosition  The position of the first frame in the stream.
   *
   * @return A {@link SeekMap} for seeking in the stream.
   */
  private SeekMap createSeekMap(long firstFramePosition, long inputLength) {
    com.google.android.exoplayer2.util.Assertions.e(streamInfo);
    // Exactly one of three maps is chosen. A non-null streamInfo.k yields a FlacSeekTableSeekMap.
    // Otherwise, a known length (not -1) with streamInfo.j > 0 yields a scanning seeker. Failing
    // both, the result is SeekMap.b_2 with streamInfo.f(). Example: input.a() of -1 and no k gives
    // b_2.
    if (streamInfo.k != null) {
      return new FlacSeekTableSeekMap(streamInfo, firstFramePosition);
    } else if (inputLength != -1L && streamInfo.j > 0) {
      // Kept in the seeker field so that a and readSample can reach it; its b() becomes the
      // published map.
      seeker = new FrameScanSeeker(streamInfo, headerSize,
              firstFramePosition, inputLength);
      return seeker.b();
    }
    return new SeekMap.b_2(streamInfo.f());
  }

  /**
   * Reads samples from the stream.
   */
  private int readSample(ExtractorInput input, PositionHolder seekPosition)
      throws ParserException, AssetDataSource.AssetDataSourceException,
      ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
      HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
      UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
    com.google.android.exoplayer2.util.Assertions.e(trackOutput);
    com.google.android.exoplayer2.util.Assertions.e(streamInfo);

    // While seeker.d() holds, reads go to seeker.c, which receives seekPosition, and frame reading
    // waits.
    if (seeker != null && seeker.d()) {
      return seeker.c(input, seekPosition);
    }

    // After a seek to a nonzero time, this call only fixes samplePosition and returns; frame
    // reading starts on the next call.
    if (samplePosition == SAMPLE_POSITION_UNSET) {
      samplePosition = FlacFrameReader.i(input, streamInfo);
      return RESULT_CONTINUE;
    }

    int bytesAvailableFromPreviousInput;
    boolean readEndOfStream = false;
    // The buffer is refilled only up to BUFFER_LENGTH, reading into the space after the bytes
    // held. Example: with 32000 bytes held, at most 768 are read. At end of input with buffer.a()
    // 0, the frame accumulated so far is emitted and -1 is returned. If bytes remain,
    // readEndOfStream stays true so findFrameStart scans right to the end.
    bytesAvailableFromPreviousInput = buffer.g();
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
    // Starting offsets are saved so the span covered by the search can be measured and rewound.
    int initialFilePosition = buffer.f();
    int initialSampleSize = sampleSize;

    // Example: minFrameSize 16 and sampleSize 4 call buffer.T with 12, or with buffer.a() if that
    // is smaller.
    if (initialSampleSize < minFrameSize) {
      buffer.T(Math.min(minFrameSize - initialSampleSize, buffer.a()));
    }

    // findFrameStart leaves the buffer at the next start or at its scan limit. The span from
    // initialFilePosition up to that point is rewound, written to trackOutput and added to
    // sampleSize. Example: start 100 and next frame at 1100 append 1000 bytes.
    long nextSamplePosition = findFrameStart(buffer, readEndOfStream);
    int searchLength = buffer.f() - initialFilePosition;
    buffer.S(initialFilePosition);
    trackOutput.a(buffer, searchLength);
    sampleSize += searchLength;
    // A found start closes the current frame. outputSample must run before sampleSize and
    // samplePosition change, because it reads both; the new frame then begins at
    // nextSamplePosition with size 0.
    if (nextSamplePosition != SAMPLE_POSITION_UNSET) {
      outputSample();
      sampleSize = 0;
      samplePosition = nextSamplePosition;
    }
    // Compaction.
    if (buffer.a() < 16) {
      int remainingBytes = buffer.a();
      System.arraycopy(buffer.e(), buffer.f(), buffer.e(), 0, remainingBytes);
      buffer.S(0);
      buffer.R(remainingBytes);
    }

    return RESULT_CONTINUE;
  }

  private void outputSample() {
    // Multiplying before dividing keeps precision. With samplePosition 96000 and streamInfo.e
    // 48000, timeUs is 2000000; with samplePosition 1, 1000000 / 48000 gives 20 rather than 0.
    long timeUs = samplePosition * 1000000L / Util.j(streamInfo).e;
    ((TrackOutput) Util.j(trackOutput))
        .b(timeUs, 1, sampleSize, 0, null);
  }

  /**
   * Searches the buffer for the next frame header. Returns its sample number with the buffer
   * positioned at it, or {@link #SAMPLE_POSITION_UNSET} if none is found.
   */
  private long findFrameStart(ParsableByteArray buffer,
      boolean readEndOfInput) {
    // The first loop tries every byte from buffer.f() while 16 bytes still fit below buffer.g();
    // with buffer.g() at 32768, the last candidate is 32752. If input continues, the buffer is
    // left at the first unchecked candidate so those bytes are searched again after the next read.
    com.google.android.exoplayer2.util.Assertions.e(streamInfo);

    int candidateStartPos;
    for (candidateStartPos = buffer.f();
         candidateStartPos <= buffer.g() - MAX_FRAME_HEADER_SIZE;
         candidateStartPos++) {
      buffer.S(candidateStartPos);
      if (FlacFrameReader
          .d(buffer, streamInfo, headerSize, frameHeader)) {
        buffer.S(candidateStartPos);
        return frameHeader.a;
      }
    }

    // At end of input the scan goes on down to buffer.g() - minFrameSize. Checks that run past the
    // data are caught as IndexOutOfBoundsException and a match must also satisfy buffer.f() <=
    // buffer.g(). With no match, the buffer moves to buffer.g(), so every remaining byte joins the
    // current frame.
    if (readEndOfInput) {
      for (;
           candidateStartPos <= buffer.g() - minFrameSize;
           candidateStartPos++) {
        buffer.S(candidateStartPos);

        boolean isFrame = false;
        try {
          isFrame = FlacFrameReader
              .d(buffer, streamInfo, headerSize, frameHeader);
        } catch (IndexOutOfBoundsException e) {
          // Do nothing.
        }

        if (buffer.f() <= buffer.g() && isFrame) {
          buffer.S(candidateStartPos);
          return frameHeader.a;
        }
      }
      buffer.S(buffer.g());
    } else {
      buffer.S(candidateStartPos);
    }
    return SAMPLE_POSITION_UNSET;
  }

  // Private constants.

  private static final int MIN_FRAME_HEADER_SIZE = 6;
  /**
   * The first findFrameStart loop keeps this many bytes after each candidate.
   * MIN_FRAME_HEADER_SIZE is the floor for minFrameSize.
   */
  private static final int MAX_FRAME_HEADER_SIZE = 16;

  /**
   * Values follow the order in which d steps through them, each step method advancing to the next.
   */
  private static final int STATE_READING_METADATA = 0;
  private static final int STATE_READING_STREAM_MARKER = 1;
  private static final int STATE_SKIPPING_TO_SEEK_TABLE = 2;
  private static final int STATE_READING_STREAM_INFO = 3;
  private static final int STATE_READING_HEADER = 4;
  private static final int STATE_READ_FRAMES = 5;

  /**
   * Marks an unknown sample number; findFrameStart also returns it when no start is found.
   */
  private static final int SAMPLE_POSITION_UNSET = -1;

  /**
   * Return codes of d: 0 asks the caller for another call, and -1 ends reading.
   */
  private static final int RESULT_CONTINUE = 0;
  private static final int RESULT_END_OF_INPUT = -1;
}
