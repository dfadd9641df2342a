/*
 * Supplies a raw set; the retriever's implementation fills it with cached request managers.
 */
package app.lifecycle.listener;

import java.util.Set;

public interface FragmentSetProvider {

  Set getFragments();
}
