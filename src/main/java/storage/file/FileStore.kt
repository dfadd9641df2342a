package storage.file

import persistence.Writable
import tC.k_2
import tC.u_2
import tC.z_2

class FileStore(
    fileSystem: k_2,
    path: z_2,
    serializer: ActionModel,
) : AppStateInfoWrapper(fileSystem, path, serializer), Writable {

    override suspend fun write(data: Any?) {
        // Checked before the file is touched, so a closed store opens no handle.
        ensureOpen()

        val fileHandle = fileSystem.j(path)

        // The handle and buffered sink are both closed on return, even if serialization throws.
        fileHandle.use {
            val sink = it.L()

            u_2.a(sink).use { bufferedSink ->
                serializer.writeTo(data, bufferedSink)
                fileHandle.flush()
            }
        }
    }
}
