/*
 * Finds an image's orientation or type by giving the same source to each header parser in list
 * order until one returns a definite answer. There are three kinds of source: a rewindable file
 * descriptor, an input stream and a byte buffer. Each wraps a per-parser callback that reads the
 * source and restores its position in a finally block, so every parser starts from the same bytes.
 * The private loops d and h do the ordered search, and -1 or UNKNOWN means no parser recognised
 * the data.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import options.Options;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class a_2 {
  /**
   * Per-parser orientation callback; -1 means this parser could not tell.
   */
  private interface g_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }
  private interface h_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Each parser gets a fresh buffered stream opened on the rewound descriptor. The stream's buffer
   * is released and the descriptor rewound again afterwards, even when parsing throws.
   */
  public static int a(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, Options options) throws IOException {
    return a_2.d(parsers, new g_2() {
      @Override
      public int a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream recyclableBufferedInputStream = null;
        try {
          recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), options);
          int oi = imageHeaderParser.getOrientation(recyclableBufferedInputStream, options);
          return oi;
        }
        finally {
          if (recyclableBufferedInputStream != null) {
            recyclableBufferedInputStream.release();
          }
          // Rewinding after the read leaves the descriptor back at its start for the next parser
          // or the caller.
          parcelFileDescriptorRewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * A null stream yields -1 without consulting any parser.
   */
  public static int b(List<ImageHeaderParser> list, InputStream inputStream, Options options) throws IOException {
    if (inputStream == null) {
      return -1;
    }
    // Replaying the header to every parser needs mark and reset, so a stream without mark support
    // is wrapped in a buffered one that has it.
    if (!inputStream.markSupported()) {
      inputStream = new RecyclableBufferedInputStream(inputStream, options);
    }
    // 0x500000 is 5,242,880 bytes. Under the InputStream contract, a parser that reads past this
    // before reset may leave the mark invalid.
    inputStream.mark(0x500000);
    final InputStream markedStream = inputStream;
    return a_2.d(list, new g_2() {
      @Override
      public int a(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
          int oi = imageHeaderParser.getOrientation(markedStream, options);
          return oi;
        }
        finally {
          // Returning to the mark makes the next parser see the same leading bytes, whatever this
          // one consumed or threw.
          markedStream.reset();
        }
      }
    });
  }

  /**
   * A null buffer yields -1; otherwise each parser reads the buffer directly.
   */
  public static int c(List<ImageHeaderParser> list, ByteBuffer byteBuffer, Options options) throws IOException {
    if (byteBuffer == null) {
      return -1;
    }
    return a_2.d(list, new g_2() {
      @Override
      public int a(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
          int oi = imageHeaderParser.getOrientation(byteBuffer, options);
          return oi;
        }
        finally {
          // Rewinding after each parser undoes the position change its read caused, so the next
          // parser starts at the beginning too.
          ByteBufferUtil.rewind(byteBuffer);
        }
      }
    });
  }

  /**
   * Asks parsers in list order and returns the first result other than -1. For example, if the
   * parsers answer -1, 6 and 3, the result is 6 and the third is never called. An empty list
   * returns -1, and an exception from any parser stops the search.
   */
  private static int d(List<ImageHeaderParser> parsers, g_2 orientationParser) throws IOException {
    int iterator = parsers.size();
    int n = 0;
    while (n < iterator) {
      int oi = orientationParser.a((ImageHeaderParser)parsers.get(n));
      if (oi != -1) {
        return oi;
      }
      ++n;
    }
    return -1;
  }

  /**
   * Same descriptor handling as the orientation variant, but getType is called without options.
   */
  public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, Options options) throws IOException {
    return a_2.h(parsers, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream recyclableBufferedInputStream = null;
        try {
          recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), options);
          ImageHeaderParser.ImageType a = imageHeaderParser.getType(recyclableBufferedInputStream);
          return a;
        }
        finally {
          if (recyclableBufferedInputStream != null) {
            recyclableBufferedInputStream.release();
          }
          parcelFileDescriptorRewinder.rewindAndGet();
        }
      }
    });
  }

  /**
   * A null stream yields UNKNOWN; otherwise the same mark-and-reset replay is used as for
   * orientation.
   */
  public static ImageHeaderParser.ImageType f(List<ImageHeaderParser> list, InputStream inputStream, Options options) throws IOException {
    if (inputStream == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!inputStream.markSupported()) {
      inputStream = new RecyclableBufferedInputStream(inputStream, options);
    }
    inputStream.mark(0x500000);
    final InputStream markedStream = inputStream;
    return a_2.h(list, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
          ImageHeaderParser.ImageType a = imageHeaderParser.getType(markedStream);
          return a;
        }
        finally {
          markedStream.reset();
        }
      }
    });
  }

  /**
   * A null buffer yields UNKNOWN; this variant takes no options because getType on a buffer uses
   * none.
   */
  public static ImageHeaderParser.ImageType g(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return a_2.h(list, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        try {
          ImageHeaderParser.ImageType a = imageHeaderParser.getType(byteBuffer);
          return a;
        }
        finally {
          ByteBufferUtil.rewind(byteBuffer);
        }
      }
    });
  }

  /**
   * Same ordered search as d, stopping at the first result that is not UNKNOWN and returning
   * UNKNOWN for an empty list.
   */
  private static ImageHeaderParser.ImageType h(List<ImageHeaderParser> parsers, h_2 typeParser) throws IOException {
    int iterator = parsers.size();
    int n = 0;
    while (n < iterator) {
      ImageHeaderParser.ImageType type = typeParser.a((ImageHeaderParser)parsers.get(n));
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
      ++n;
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
