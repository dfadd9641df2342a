/*
 * Declares two methods: one returns a Flow, the other takes a Sentinel.
 */
package app.api.callback;

import kotlinx.coroutines.flow.Flow;
import app.sentinel.Sentinel;

public interface Provider {

	Flow getInstance();

	void setListener(Sentinel event);
}
