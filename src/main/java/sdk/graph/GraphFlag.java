/*
 * Eight flag constants, from REQUESTS to GRAPH_API_DEBUG_INFO, with no fields or methods.
 */
package sdk.graph;

public enum GraphFlag {
    REQUESTS,
    INCLUDE_ACCESS_TOKENS,
    INCLUDE_RAW_RESPONSES,
    CACHE,
    APP_EVENTS,
    DEVELOPER_ERRORS,
    GRAPH_API_DEBUG_WARNING,
    GRAPH_API_DEBUG_INFO;
}
