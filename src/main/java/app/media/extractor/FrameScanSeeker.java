/*
 * Supports seeking in a stream without a streamInfo.k table by giving a BinarySearchSeeker a
 * searcher that scans the input byte by byte for frame starts. For each probe, the searcher reads
 * the sample numbers of two consecutive frames from the current position and returns one of three
 * results, depending on how the target relates to them. FrameExtractor builds one of these in
 * createSeekMap and sends reads to it while its d() holds.
 */
package app.media.extractor;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

/**
 * A seeker that supports seeking within one stream by scanning for the requested frame.
 */
/* package */ final class FrameScanSeeker extends com.google.android.exoplayer2.extractor.BinarySearchSeeker {
  /**
   * super receives, in order: streamInfo::i, the searcher, streamInfo.f(), 0 and streamInfo.j, the
   * byte range from firstFramePosition to inputLength, streamInfo.d(), and the larger of 6 and
   * streamInfo.c. The second constructor argument reaches the searcher as its minFrameSize and is
   * used only in FlacFrameReader.h calls.
   */
  public FrameScanSeeker(
      FlacStreamMetadata streamInfo,
      int firstSampleFilePosition,
      long firstFramePosition,
      long inputLength) {
    super(
        streamInfo::i,
        new FrameSeekSearcher(streamInfo, firstSampleFilePosition),
        streamInfo.f(),
        0,
        streamInfo.j,
        firstFramePosition,
        inputLength,
        streamInfo.d(),
        Math.max(6, streamInfo.c));
  }
  /**
   * Keeps no state between calls apart from the reused frameHeader, so successive probes do not
   * affect each other.
   */
  private static final class FrameSeekSearcher implements com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSeeker {

    private final FlacStreamMetadata streamInfo;
    private final FlacFrameReader.SampleNumberHolder frameHeader;
    private final int minFrameSize;

    private FrameSeekSearcher(FlacStreamMetadata streamInfo, int minFrameSize) {
      this.streamInfo = streamInfo;
      this.minFrameSize = minFrameSize;
      frameHeader = new FlacFrameReader.SampleNumberHolder();
    }

    @Override
    public com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult a(ExtractorInput input, long targetSampleNumber)
        throws AssetDataSource.AssetDataSourceException,
        ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
        HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
        UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
      // frame2 is the first frame found from the current position. frame1 is the next frame found
      // after input.j skips max(6, streamInfo.c) past it. input.i() taken after each find is
      // recorded as that frame's position.
      long initialPosition = input.getPosition();
      long frame2Sample = findNextFrame(input);
      long frame2Position =  input.i();
      input.j(Math.max(6, streamInfo.c));
      long frame1Sample = findNextFrame(input);
      long frame1Position =  input.i();

      // Example with target 5000: frames at 4096 and 8192 take the first branch with
      // frame2Position. Frames at 1024 and 2048 take the second branch with frame1. Frames at 6000
      // and 7000 fall through with frame2Sample and initialPosition.
      if (frame2Sample <= targetSampleNumber && frame1Sample > targetSampleNumber) {
        return com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult.e(frame2Position);
      }

      if (frame1Sample <= targetSampleNumber) {
        return com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult.f(frame1Sample, frame1Position);
      }

      return com.google.android.exoplayer2.extractor.BinarySearchSeeker.TimestampSearchResult.d(frame2Sample, initialPosition);
    }

    /**
     * Advances the input one byte at a time until FlacFrameReader.h accepts a position. It stops 6 bytes
     * before input.a() so a check never starts in the final bytes.
     */
    private long findNextFrame(ExtractorInput input)
        throws AssetDataSource.AssetDataSourceException,
        ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
        HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
        UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
      while (input.i() < input.a() - 6L
          && !FlacFrameReader.h(
          input, streamInfo, minFrameSize, frameHeader)) {
        input.j(1);
      }
      // Example: with input.a() at 10000, scanning stops at 9994. input.j then covers the rest,
      // and streamInfo.j, the same value the constructor passes to super, is returned in place of
      // a sample number.
      if (input.i() >= input.a() - 6L) {
        // We didn't find a frame. Advance to the search limit.
        input.j((int) (input.a() - input.i()));
        return streamInfo.j;
      }
      return frameHeader.a;
    }
  }
}
