/*
 * Persists a value under path: after ensureOpen, write hands data and the sink derived from the
 * file handle to serializer, flushes the handle inside the inner block, and lets use close both.
 */
package storage.file

import persistence.Writable
import okio.FileSystem
import okio.Okio
import okio.Path

class FileStore(
    fileSystem: FileSystem,
    path: Path,
    serializer: ActionModel,
) : AppStateInfoWrapper(fileSystem, path, serializer), Writable {

    override suspend fun write(data: Any?) {
        ensureOpen()

        val fileHandle = fileSystem.j(path)

        fileHandle.use {
            val sink = it.L()

            Okio.a(sink).use { bufferedSink ->
                serializer.writeTo(data, bufferedSink)
                fileHandle.flush()
            }
        }
    }
}
