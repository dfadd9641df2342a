/*
 * Indexes each route under every one of its path patterns in a trie, then matches a URI's path
 * segments to one route.
 */
package app.deeplink2

import android.net.Uri
import deeplink5.PathTrie
import deeplink.DeepLinkRoute

class DeeplinkPathHandlers(handlers: Set<DeepLinkRoute>) {

    /**
     * A "*" segment in a pattern is a wildcard.
     */
    private val pathTrie = PathTrie<DeepLinkRoute>(isWildcard = { it == "*" }).apply {
        handlers.forEach { method ->
            method.pathSegments.forEach { pathPattern ->
                add(pathPattern, method)
            }
        }
    }

    fun findHandler(uri: Uri): DeepLinkRoute? {
        return pathTrie.find(uri.pathSegments)
    }

}
