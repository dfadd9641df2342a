package data.remote

interface RemoteFetcher<T> {
    /**
     * Suspending call; the result is the fetched data.
     */
    suspend fun fetchData(query: String): T

    fun isRetryable(error: Throwable): Boolean
}
