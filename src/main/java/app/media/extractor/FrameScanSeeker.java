package app.media.extractor;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.ContentDataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.upstream.UdpDataSource;

import java.io.EOFException;
import java.io.InterruptedIOException;

import xu.l_2;
import xu.q_2;
import xu.t_2;

/**
 * A seeker that supports seeking within one stream by scanning for the requested frame.
 */
/* package */ final class FrameScanSeeker extends xu.a_2 {
  /**
   * The last argument is never below 6, the same minimum distance the searcher skips between its
   * two probes.
   */
  public FrameScanSeeker(
      t_2 streamInfo,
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
  private static final class FrameSeekSearcher implements xu.a_2.f_2 {

    private final t_2 streamInfo;
    private final q_2.a_2 frameHeader;
    private final int minFrameSize;

    private FrameSeekSearcher(t_2 streamInfo, int minFrameSize) {
      this.streamInfo = streamInfo;
      this.minFrameSize = minFrameSize;
      frameHeader = new q_2.a_2();
    }

    /**
     * Two frames are located: the first at or after the current position, the second at least
     * max(6, streamInfo.c) bytes further on. The target sample is then compared against both.
     */
    @Override
    public xu.a_2.e_2 a(l_2 input, long targetSampleNumber)
        throws AssetDataSource.AssetDataSourceException,
        ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
        HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
        UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
      long initialPosition = input.getPosition();
      long frame2Sample = findNextFrame(input);
      long frame2Position =  input.i();
      // The skip moves the second search past the header just found, so it cannot find that frame
      // again.
      input.j(Math.max(6, streamInfo.c));
      long frame1Sample = findNextFrame(input);
      long frame1Position =  input.i();

      // The target lies in [frame2Sample, frame1Sample). Example: frames at samples 4096 and 8192
      // with target 5000 take this branch.
      if (frame2Sample <= targetSampleNumber && frame1Sample > targetSampleNumber) {
        return xu.a_2.e_2.e(frame2Position);
      }

      // The second frame is still at or before the target, so the result carries that frame's
      // sample and position.
      if (frame1Sample <= targetSampleNumber) {
        return xu.a_2.e_2.f(frame1Sample, frame1Position);
      }

      // The first frame is already past the target, so the result carries initialPosition, where
      // this search began.
      return xu.a_2.e_2.d(frame2Sample, initialPosition);
    }

    /**
     * Advances the input one byte at a time until q_2.h accepts a position. It stops 6 bytes
     * before input.a() so a check never starts in the final bytes.
     */
    private long findNextFrame(l_2 input)
        throws AssetDataSource.AssetDataSourceException,
        ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException,
        HttpDataSource$HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException,
        UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
      while (input.i() < input.a() - 6L
          && !q_2.h(
          input, streamInfo, minFrameSize, frameHeader)) {
        input.j(1);
      }
      if (input.i() >= input.a() - 6L) {
        // We didn't find a frame. Advance to the search limit.
        input.j((int) (input.a() - input.i()));
        // With no frame found, the caller compares against streamInfo.j instead.
        return streamInfo.j;
      }
      return frameHeader.a;
    }
  }
}
