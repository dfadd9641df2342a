/*
 * Marker interface that extends EventListener and declares no methods of its own.
 */
package crypto;

import java.util.EventListener;

public interface TextListener extends EventListener {
}
