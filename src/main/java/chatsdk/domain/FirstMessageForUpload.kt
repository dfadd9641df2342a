/*
 * Returns the cache's first message for upload, or null when there is none.
 */
package chatsdk.domain

import chatsdk.gateway.cache.disk.Message

internal suspend fun Synchronizer.firstMessageForUpload(): Message? = cache.getFirstMessageForUpload()
