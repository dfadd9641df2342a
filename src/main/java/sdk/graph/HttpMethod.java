/*
 * Three HTTP request methods as plain constants: GET, POST and DELETE.
 */
package sdk.graph;

public enum HttpMethod {
    GET,
    POST,
    DELETE;
}
