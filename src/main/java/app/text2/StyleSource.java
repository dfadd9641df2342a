/*
 * Contract for anything that supplies a ComposeState style value on request.
 */
package app.text2;

import app.state5.ComposeState;

public interface StyleSource {
   ComposeState getStyle();
}
