package app.flow3;

import io.reactivex.Completable;
import io.reactivex.Observable;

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
    Completable createFlowComponent(List items);

    /**
     * Retrieves the current courier session.
     *
     * @return the stream of the current courier session
     */
    Observable getCourierSession();
}
