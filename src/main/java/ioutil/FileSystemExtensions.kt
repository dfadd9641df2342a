/*
 * Adds okio FileSystem helpers: an existence check that counts a path as present when its metadata
 * can be read, and a directory creator that walks up from the target to the first existing
 * directory and then creates the missing levels from the top down.
 */
package ioutil

import java.io.IOException
import kotlin.collections.ArrayDeque
import okio.FileSystem
import okio.Path

fun FileSystem.exists(path: Path): Boolean = metadataOrNull(path) != null

fun FileSystem.createDirectories(dir: Path, mustCreate: Boolean) {
    // Compute the directories to create.
    val directoriesToMake = ArrayDeque<Path>()
    var current: Path? = dir
    while (current != null && !isDirectory(current)) {
        directoriesToMake.addFirst(current)
        current = current.parent()
    }

    // With mustCreate set, an empty list means dir is already a directory, which counts as
    // failure.
    if (mustCreate && directoriesToMake.isEmpty()) {
        throw IOException("$dir already exists.")
    }

    // Create the directories.
    for (path in directoriesToMake) {
        createDirectory(path)
    }
}
