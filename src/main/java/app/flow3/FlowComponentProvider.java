package app.flow3;

import aB.b_2;
import aB.o_2;

import java.util.List;

/**
 * Declares what a courier flow host exposes: a component built from a list of items, and a stream
 * of the courier session.
 */
public interface FlowComponentProvider {
    /**
     * Creates the flow component for the given items.
     *
     * @param items the items for the flow component
     * @return the result of creating the flow component
     */
    b_2 createFlowComponent(List items);

    /**
     * Retrieves the current courier session.
     *
     * @return the stream of the current courier session
     */
    o_2 getCourierSession();
}
