/*
 * A single-method callback that receives a Destination.Transition as its result.
 */
package app.results;

import app.action2.Destination;

public interface ResultListener{
 void onResult(Destination.Transition result);

}
