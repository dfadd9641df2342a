/*
 * Single-method source that hands out a Flow3 through getComponent.
 */
package app.screens;

import flow.Flow3;

public interface ComponentProvider {
    Flow3 getComponent();
}
