/*
 * Holds a clip entry, its metadata, an int of flags and platform content, and defines transfer
 * modes as plain int values built by fromRaw.
 */
package app.clipboard

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata

class ClipboardEntry internal constructor(
    private val clipboardManager: ClipEntry,
    private val contentService: ClipMetadata,
    private val flags: Int,
    private val content: PlatformTransferableContent
) {

    abstract class TransferMode internal constructor() {

        internal companion object TransferModeCompanion {

            /**
             * fromRaw returns its argument unchanged, so these three modes are 0, 1 and 2, and
             * firstMode gives 0.
             */
            private val FIRST_MODE = fromRaw(0)
            private val SECOND_MODE = fromRaw(1)
            private val THIRD_MODE = fromRaw(2)

            val firstMode get() = FIRST_MODE

            // A mode is represented by its raw int value.
            inline fun fromRaw(mode: Int) = mode
        }
    }
}
