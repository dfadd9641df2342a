/*
 * Holds byte-level text helpers: a UTF-8 scanner that counts UTF-16 chars over a prefix of code
 * points while rejecting bad input, a ByteString2 write helper, and hex digit conversion.
 * utf16LengthOfPrefix delegates to countUtf16Length, which walks the bytes once. It decodes each
 * 1- to 4-byte sequence, checks the code point with isUtf8 and sizes it with utf16CharLength.
 * isNotContinuation tests trailing bytes for the 10xxxxxx pattern. The hex members share no state
 * with the scanner.
 */
package ioutil

import iocore.BufferWriter
import tC.ByteString2

/**
 * Returns the number of UTF-16 chars taken by the first [startIndex] code points of [bs], or by
 * all of them if there are fewer. Returns -1 if a malformed sequence, a control character other
 * than `\n` and `\r`, or U+FFFD is met before that point.
 */
fun utf16LengthOfPrefix(bs: ByteArray, startIndex: Int): Int {
    return countUtf16Length(bs, startIndex)
}

/**
 * Before counting each code point, the scan checks whether it is number startIndex; if so, the
 * prefix is complete and the running length is returned, so invalid data at or after that point is
 * ignored. Running off the end returns the total length, so a startIndex that is negative or past
 * the last code point yields the length of the whole input when all of it is valid.
 */
private fun countUtf16Length(bs: ByteArray, startIndex: Int): Int {
    val size = bs.size
    var s = 0
    var utf16Length = 0
    var charsRead = 0

    while (s < size) {
        val c = bs[s].toInt()

        // Bytes are signed, so a non-negative c is ASCII; lead bytes are matched by arithmetic
        // shifts, e.g. 110xxxxx shr 5 is -2.
        if (c >= 0) {
            // 0xxxxxxx, followed by any further single-byte characters.
            if (charsRead++ == startIndex) {
                return utf16Length
            }
            if (!isUtf8(c)) {
                return -1
            }
            utf16Length++
            s++

            while (s < size) {
                // Consumes a run of ASCII bytes without returning to the outer dispatch; a
                // negative byte ends the run.
                val cc = bs[s].toInt()
                if (cc < 0) {
                    break
                }

                s++
                if (charsRead++ == startIndex) {
                    return utf16Length
                }
                if (!isUtf8(cc)) {
                    return -1
                }
                utf16Length++
            }
        } else if (c shr 5 == -2) {
            // 110xxxxx 10xxxxxx
            if (size <= s + 1) {
                // A sequence cut off by the end of input is acceptable only when the prefix
                // already ended here.
                return if (charsRead == startIndex) utf16Length else -1
            }
            val b2 = bs[s + 1].toInt()
            if (isNotContinuation(b2)) {
                return if (charsRead == startIndex) utf16Length else -1
            }
            // The xors cancel both bytes' sign extension and marker bits: C3 A9 gives c=0xFFFFFFC3
            // and b2=0xFFFFFFA9, then b2 xor 0xf80 = 0xFFFFF029, and xor (c shl 6 = 0xFFFFF0C0)
            // gives 0xE9.
            val cp = b2 xor 0xf80 xor (c shl 6)
            // Overlong encoding.
            if (cp < 0x80) {
                return if (charsRead == startIndex) utf16Length else -1
            }
            if (charsRead++ == startIndex) {
                return utf16Length
            }
            if (!isUtf8(cp)) {
                return -1
            }
            utf16Length += utf16CharLength(cp)
            s += 2
        } else if (c shr 4 == -2) {
            // 1110xxxx 10xxxxxx 10xxxxxx
            if (size <= s + 2) {
                return if (charsRead == startIndex) utf16Length else -1
            }
            val b2 = bs[s + 1].toInt()
            if (isNotContinuation(b2)) {
                return if (charsRead == startIndex) utf16Length else -1
            }
            val b3 = bs[s + 2].toInt()
            if (isNotContinuation(b3)) {
                return if (charsRead == startIndex) utf16Length else -1
            }
            // For E2 82 AC: -0x1e080 xor b3 = 0x0001E02C, then xor (b2 shl 6 = 0xFFFFE080) gives
            // 0xFFFE00AC, and xor (c shl 12 = 0xFFFE2000) gives 0x20AC.
            val cp = (b2 shl 6) xor (-0x1e080 xor b3) xor (c shl 12)
            // Overlong encoding.
            if (cp < 0x800) {
                return if (charsRead == startIndex) utf16Length else -1
            }
            // Surrogates are not valid code points.
            if (cp in 0xd800 until 0xe000) {
                return if (charsRead == startIndex) utf16Length else -1
            }
            if (charsRead++ == startIndex) {
                return utf16Length
            }
            if (!isUtf8(cp)) {
                return -1
            }
            utf16Length += utf16CharLength(cp)
            s += 3
        } else if (c shr 3 == -2) {
            // 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
            if (size <= s + 3) {
                return if (charsRead == startIndex) utf16Length else -1
            }
            val b2 = bs[s + 1].toInt()
            if (isNotContinuation(b2)) {
                return if (charsRead == startIndex) utf16Length else -1
            }
            val b3 = bs[s + 2].toInt()
            if (isNotContinuation(b3)) {
                return if (charsRead == startIndex) utf16Length else -1
            }
            val b4 = bs[s + 3].toInt()
            if (isNotContinuation(b4)) {
                return if (charsRead == startIndex) utf16Length else -1
            }
            val cp = b4 xor 0x381f80 xor (b3 shl 6) xor (b2 shl 12) xor (c shl 18)
            // Caps at the Unicode maximum; F4 90 80 80 decodes to 0x110000 and is rejected.
            if (cp > 0x10ffff) {
                return if (charsRead == startIndex) utf16Length else -1
            }
            // Surrogates are not valid code points.
            if (cp in 0xd800 until 0xe000) {
                return if (charsRead == startIndex) utf16Length else -1
            }
            // Overlong encoding.
            if (cp < 0x10000) {
                return if (charsRead == startIndex) utf16Length else -1
            }
            if (charsRead++ == startIndex) {
                return utf16Length
            }
            if (!isUtf8(cp)) {
                return -1
            }
            utf16Length += utf16CharLength(cp)
            s += 4
        } else {
            // Any other lead byte, such as a stray 10xxxxxx or 11111xxx, is invalid unless the
            // prefix already ended.
            if (charsRead == startIndex) {
                return utf16Length
            }
            return -1
        }
    }

    // Input ended before code point startIndex was reached.
    return utf16Length
}

// Rejects control characters other than '\n' and '\r', and U+FFFD.
private fun isUtf8(c: Int) = (c == 10 || c == 13 || c >= 32 && c < 127 || c >= 160) && c != 0xfffd
/**
 * Code points from U+10000 up need a surrogate pair, so they count as 2.
 */
private fun utf16CharLength(c: Int) = if (c < 0x10000) 1 else 2

/**
 * The mask keeps only the top two bits of the byte, so sign extension does not affect the test.
 */
private fun isNotContinuation(byte: Int) = byte and 0xc0 != 0x80

/**
 * offset and byteCount index into the array returned by toByteArray().
 */
fun ByteString2.writeTo(buffer: BufferWriter, offset: Int, byteCount: Int) {
    buffer.write(toByteArray(), offset, byteCount)
}

/**
 * Accepts either case, so 'B' and 'b' both give 11; any other char throws
 * IllegalArgumentException.
 */
internal fun hexValue(c: Char): Int = when (c) {
    in '0'..'9' -> c - '0'
    in 'a'..'f' -> c - 'a' + 10
    in 'A'..'F' -> c - 'A' + 10
    else -> throw IllegalArgumentException("Unexpected hex digit: $c")
}

private val HEX_DIGITS =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Returns the same mutable array on every call, so a caller that writes into it changes what later
 * callers see.
 */
internal val hexDigits: CharArray
    get() = HEX_DIGITS
