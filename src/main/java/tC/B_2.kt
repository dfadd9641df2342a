/*
 * Buffers bytes written through the BufferedSink methods and forwards them to the wrapped sink.
 * Most write methods check the closed flag, append to buffer and call emitCompleteSegments, which
 * passes on only whole segments so that small writes stay buffered. Flush, emit and close push out
 * the rest. The stream from outputStream writes into the same buffer and shares the closed flag.
 */
package tC

import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer
import java.nio.charset.Charset

/** [okio.BufferedSink] that collects writes in [buffer] and passes them on to [sink]. */
class B_2(
        @JvmField val sink: okio.Sink
) : okio.BufferedSink {

    /**
     * Holds bytes not yet passed to sink. Only complete segments leave it during writes, and the
     * partial tail leaves on flush, emit or close.
     */
    @JvmField
    val buffer = okio.Buffer()

    /**
     * Set by close and never cleared. Once it is set, the write methods that check it throw
     * IllegalStateException, and the output stream throws IOException.
     */
    @JvmField
    var closed: Boolean = false

    override fun d(): okio.Buffer = buffer

    override fun write(source: okio.Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emitCompleteSegments()
    }

    override fun writeAll(source: okio.Source): Long {
        var totalBytesRead = 0L
        while (true) {
            // Reads up to 8192 bytes per round straight into buffer and emits whole segments after
            // each round, so a long source is not all held in memory; a read count of -1 marks the
            // end of source.
            val readCount = source.read(buffer, 8192L)
            if (readCount == -1L) break
            totalBytesRead += readCount
            emitCompleteSegments()
        }
        return totalBytesRead
    }

    override fun write(byteString: okio.ByteString): okio.BufferedSink {
        check(!closed) { "closed" }
        buffer.write(byteString)
        return emitCompleteSegments()
    }

    override fun writeUtf8(string: String): okio.BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        return emitCompleteSegments()
    }

    override fun writeUtf8(string: String, beginIndex: Int, endIndex: Int): okio.BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string, beginIndex, endIndex)
        return emitCompleteSegments()
    }

    override fun write(source: ByteArray): okio.BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source)
        return emitCompleteSegments()
    }

    override fun write(source: ByteArray, offset: Int, byteCount: Int): okio.BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source, offset, byteCount)
        return emitCompleteSegments()
    }

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        val result = buffer.write(source)
        emitCompleteSegments()
        return result
    }

    override fun writeByte(b: Int): okio.BufferedSink {
        check(!closed) { "closed" }
        buffer.writeByte(b)
        return emitCompleteSegments()
    }

    override fun G0(i: Int): okio.BufferedSink {
        check(!closed) { "closed" }
        buffer.G0(i)
        return emitCompleteSegments()
    }

    override fun h1(v: Long): okio.BufferedSink {
        check(!closed) { "closed" }
        buffer.h1(v)
        return emitCompleteSegments()
    }

    override fun t0(v: Long): okio.BufferedSink {
        check(!closed) { "closed" }
        buffer.t0(v)
        return emitCompleteSegments()
    }

    override fun flush() {
        check(!closed) { "closed" }
        // Unlike emitCompleteSegments, this writes the whole buffer, partial tail included, before
        // flushing sink.
        if (buffer.size > 0L) {
            sink.write(buffer, buffer.size)
        }
        sink.flush()
    }

    override fun isOpen(): Boolean = !closed

    override fun close() {
        if (closed) return

        // Emit buffered data to the underlying sink. If this fails, we still need to close the
        // underlying sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            if (buffer.size > 0) {
                sink.write(buffer, buffer.size)
            }
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            // The first failure wins: an error from writing the buffer is rethrown ahead of one
            // from closing sink.
            if (thrown == null) thrown = e
        }

        // The flag is set even when writing or closing failed, so a second close returns at once
        // and does not retry.
        closed = true

        if (thrown != null) throw thrown
    }

    override fun timeout(): okio.Timeout = sink.timeout()

    override fun toString() = "buffer($sink)"

    override fun writeString(string: String, charset: Charset): BufferedSink {
        if (closed) throw IllegalStateException("closed")
        buffer.writeString(string, charset)
        return emitCompleteSegments()
    }

    override fun y(value: Int): BufferedSink {
        if (closed) throw IllegalStateException("closed")
        buffer.y(value)
        return emitCompleteSegments()
    }

    override fun emit(): BufferedSink {
        if (closed) throw IllegalStateException("closed")
        val byteCount = buffer.size
        // Pushes out all buffered bytes but, unlike flush, does not call sink.flush.
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }

    override fun outputStream(): OutputStream = object : OutputStream() {
        override fun write(b: Int) {
            if (closed) throw IOException("closed")
            buffer.writeByte(b.toByte().toInt())
            emitCompleteSegments()
        }

        override fun write(
            data: ByteArray,
            offset: Int,
            byteCount: Int,
        ) {
            if (closed) throw IOException("closed")
            buffer.write(data, offset, byteCount)
            emitCompleteSegments()
        }

        override fun flush() {
            // Flushing the stream after close is silently ignored, while writing to it throws.
            if (!closed) this@B_2.flush()
        }

        override fun close() {
            this@B_2.close()
        }

        override fun toString(): String = "${this@B_2}.outputStream()"
    }

    override fun emitCompleteSegments(): okio.BufferedSink {
        check(!closed) { "closed" }
        // completeSegmentByteCount leaves out the last segment while it is only partly filled. For
        // example, a single 10-byte write stays buffered until flush, emit or close.
        val byteCount = buffer.completeSegmentByteCount()
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }
}
