package http.headerreader

import okhttp3.Headers
import okio.BufferedSource

/** A simple reader for header lines.  */
internal class HeadersReader(
  private val source: BufferedSource,
) {
  /**
   * Shared budget across all lines of this reader, so later lines get whatever earlier lines left.
   */
  private var headerLimit = HEADER_LIMIT.toLong()

  /** Reads header lines from `source` until an empty line.  */
  fun readHeaders(): Headers {
    val result: Headers.Builder = Headers.Builder()
    while (true) {
      val line = readLine()
      if (line.isEmpty()) break
      result.c(line)
    }
    return result.f()
  }

  fun readLine(): String {
    val line = source.G(headerLimit)
    // Shrinks the budget by each line's length, including the empty terminating line.
    headerLimit -= line.length
    return line
  }

  internal companion object {
    /** Total number of characters that may be read across all header lines.  */
    private const val HEADER_LIMIT = 256 * 1024
  }

}
