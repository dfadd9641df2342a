/*
 * Empty abstract subclass that adds nothing to CallAdapter.CallAdapterHelpers.
 */
package app.flow2;

import adapter.CallAdapter;

public abstract class FlowCollectorBase extends CallAdapter.CallAdapterHelpers {}
