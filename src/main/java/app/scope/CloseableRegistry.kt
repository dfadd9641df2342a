/*
 * Holds AutoCloseable resources, some under string keys, and closes them when close is called. One
 * lock guards both collections. The volatile closed flag makes later add or put calls close their
 * argument at once instead of storing it. Any exception thrown while closing is rethrown wrapped
 * in a RuntimeException.
 */
package app.scope

class CloseableRegistry {
    @Volatile
    private var closed = false
    private val lock = Any()
    private val keyedCloseables = mutableMapOf<String, AutoCloseable>()
    private val closeables = mutableSetOf<AutoCloseable>()

    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }

        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    fun putCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }

        val previous: AutoCloseable?
        synchronized(lock) {
            // put returns the entry it replaced under the same key, which is then closed outside
            // the lock.
            previous = keyedCloseables.put(key, closeable)
        }

        closeQuietly(previous)
    }

    fun close() {
        if (closed) {
            return
        }

        // Set before taking the lock, so add or put calls that see it close their argument rather
        // than register it.
        closed = true
        synchronized(lock) {
            for (closeable in keyedCloseables.values) {
                closeQuietly(closeable)
            }

            for (closeable in closeables) {
                closeQuietly(closeable)
            }

            closeables.clear()
        }
    }

    fun getCloseable(key: String): AutoCloseable? {
        synchronized(lock) {
            return keyedCloseables[key]
        }
    }

    private fun closeQuietly(closeable: AutoCloseable?) {
        if (closeable == null) return
        try {
            closeable.close()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
