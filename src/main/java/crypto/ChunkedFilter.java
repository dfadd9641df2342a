/*
 * Reads a tag-4 value whose content may arrive as one run or as several pieces, each with its own
 * header. Each piece is either streamed to an optional ByteSink or appended to the inherited
 * buffer, and encode writes the value back out. The parsing flags (started, pending, finished) and
 * the counters (remaining, length) come from the parent class and are advanced by readHeader.
 * written keeps count, across calls, of the bytes of a streamed value that have reached the sink.
 */
package crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Vector;

public class ChunkedFilter extends RawBytesPacket {

 /**
  * When set, content bytes go here instead of into buffer.
  */
 public ByteSink output = null;

 /**
  * Bytes of the current value already sent to output, so a value split over several arrays resumes
  * where it stopped.
  */
 public int written = 0;

 public ChunkedFilter() {
  super();
  tag = 4; 
 }

 public ChunkedFilter(ByteSink out) {
  tag = 4;
  output = out;
  written = 0;
 }

 @Override
 public int readDefiniteContent(byte[] arr, int i) {
  int hlen;
  int max = arr.length;

  if(started) {
   while(!finished) {
    pending = false;
    hlen = readHeader(arr, i);
    started = true;
    if (finished) {
     break;
    }

    if(!pending) {
     pending = true;
     return i;
    }

    if (finished) {
     break;
    }

    if(remaining <= 0) {
     return i;
    }

    // Stops before a piece that would reach past the end of arr and returns the start of its
    // header, so the caller can retry with more data.
    if(hlen + length >= max) {
     return i;
    }

    if (output != null) {
     output.write(arr, hlen, length);
    } else {
     // Grows buffer by exactly length bytes and appends the piece after the existing content.
     final byte[] old = ByteCodec.copyOf(buffer);
     buffer = new byte[old.length + length];
     System.arraycopy(old, 0, buffer, 0, old.length);
     System.arraycopy(arr, hlen,  buffer, old.length, length);
    }

    i = hlen + length;
   }

  }

  else {

   if (pending) {

    int e = i + length;
    if(e <= max) {

     // Bit 0x20 of remaining selects the nested-header path. Otherwise the content is taken as one
     // contiguous run.
     if((remaining & 0x20) == 0x20) {

      while (!finished && i < e) {
       pending = false;
       hlen = readHeader(arr, i);
       if (finished || hlen > e) {
        break;
       }

       if(!pending) {
        pending = true;
        break;
       }

       if(remaining <= 0) {
        break;
       }

       if(hlen + length > max) {
        break;
       }

       if (output != null) {
        output.write(arr, hlen, length);
       } else {
        final byte[] old = ByteCodec.copyOf(buffer);
        buffer = new byte[old.length + length];
        System.arraycopy(old, 0, buffer, 0, old.length);
        System.arraycopy(arr, hlen, buffer, old.length, length);
       }

       i = hlen + length;
      }

      finished = true;
      return e;
     } else {
      if (output != null) {
       output.write(arr, i, length);
      } else {
       buffer = ByteCodec.copyRange(arr, i, length);
      }
      i += length;

      return processRest(arr, i);
     }
    }
   }

   if (!pending || output == null) {
    return i;
   }

   // Example: length 100, written 40, i 10, max 50 gives e = 10 + min(60, 40) = 50. So 40 bytes
   // are written and written becomes 80, still under 100, and e is returned to wait for more data.
   int e = i + Math.min(length-written, max-i);
   output.write(arr, i, e-i);

   if ((written+=(e-i)) < length) {
    return e;
   }
   i = e;
  }

  return processRest(arr, i);
 }

 @Override
 public void encode(DerNode afw) throws ChannelException{

  ByteSlice as;
  int tl;

  // Non-empty content is written as one tagged value, and only empty content reaches the
  // constructed form below.
  if(buffer.length != 0) {
   afw.writeTagged(buffer,tag);
   return;
  }

  tl = tag;  

  Vector<Object> pieces = new Vector<Object>();

  ByteArrayOutputStream vpieces = new ByteArrayOutputStream();

  // Setting 0x20 marks the tag as constructed.
  tl |= 32;

  as = new ByteSlice();

  if (tl != 0) { 
   ByteArrayOutputStream vector = new ByteArrayOutputStream();

   try {

    vector.write(tl);

    // 0x80 is the indefinite-length marker, and the two zero bytes added below are its
    // end-of-contents octets.
    vector.write(0x80);

    as.offset = 2;

    vector.write(vpieces.toByteArray());

    if(as.offset != 0) {
     vector.write(new byte[2]);
    }

    as.data = vector.toByteArray();
   }

   catch(IOException e) {

    throw new ChannelException(e, ChannelException.describe(e));

   }
  } else {
   as.data = vpieces.toByteArray();
   as.offset = 0;
  }

  afw.writeBlock(as);
 }
}
