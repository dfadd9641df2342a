/*
 * Exposes a component through a Flow3 value.
 */
package stories.session;

import flow.Flow3;

public interface ComponentSource {
    Flow3 getComponent();
}
