package deeplink5

/**
 * Maps segment lists to values; pattern segments accepted by isWildcard match any one segment at
 * that position.
 */
class PathTrie(
    private val isWildcard: (String) -> Boolean
) {

    private class Node {
        val children = mutableMapOf<String, Node>()
        var value: Any? = null

        // child used for any segment accepted by the wildcard predicate
        var nextWildcard: Node? = null
    }

    private val root = Node()

    /**
     * Attempts to find the value associated with [pathSegments] in the generated trie.
     *
     * @param pathSegments The segments that represent the whole path
     */
    fun match(pathSegments: List<String>): Any? {
        // An empty path only finds a value added with an empty pattern.
        return if (pathSegments.isEmpty()) root.value else find(root, 0, pathSegments)
    }

    /**
     * Adds a path to the map and its associated [value]
     */
    fun addPattern(pathPatternSegments: List<String>, value: Any?) {
        if (pathPatternSegments.isEmpty()) {
            val specialNode = root

            putValue(specialNode, pathPatternSegments, value)
        } else {
            insertPath(root, 0, pathPatternSegments, value)
        }
    }

    private fun find(node: Node, segmentPosition: Int, pathSegments: List<String>): Any? {
        val name = pathSegments[segmentPosition]

        // if the match by key finds nothing use the next wildcard node
        return node.children[name]?.let { findIn(it, segmentPosition, pathSegments) }
            ?: node.nextWildcard?.let { findIn(it, segmentPosition, pathSegments) }
    }

    private fun findIn(actualNode: Node, segmentPosition: Int, pathSegments: List<String>): Any? {

        // Only the node at the full path length counts, so a shorter pattern never matches a
        // longer path.
        if (segmentPosition == pathSegments.lastIndex) {
            return actualNode.value
        }

        return find(actualNode, segmentPosition + 1, pathSegments)
    }

    private fun insertPath(node: Node, position: Int, pathPatternSegments: List<String>, value: Any?) {
        val name = pathPatternSegments[position]

        val nextNode = if (isWildcard(name)) {
            // All wildcard names at one position share one node, so "/{a}" and "/{b}" count as
            // duplicates.
            node.nextWildcard ?: Node().also { node.nextWildcard = it }
        } else {
            node.children.getOrPut(name) { Node() }
        }

        if (position == pathPatternSegments.lastIndex) {
            putValue(nextNode, pathPatternSegments, value)

            return
        }

        insertPath(nextNode, position + 1, pathPatternSegments, value)
    }

    private fun putValue(specialNode: Node, pathSegments: List<String>, value: Any?) {
        // A null value leaves the slot free, so a later add to the same path still succeeds.
        check(specialNode.value == null) {
            """
                   Trying to add duplicate for path /${pathSegments.joinToString("/")}
                       existing: ${specialNode.value}
                       new: $value
                """.trimIndent()
        }

        specialNode.value = value
    }

}
