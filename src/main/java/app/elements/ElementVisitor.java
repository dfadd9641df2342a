/*
 * Two callbacks, head and tail, each receiving a jsoup Node and its int depth.
 */
package app.elements;

import org.jsoup.nodes.Node;

public interface ElementVisitor {

    void head(Node node, int depth);

    void tail(Node node, int depth);

}
