/*
 * Bundles a ParamBlock with client and server TextBuffers, all created with the object.
 */
package crypto;

public class ContextState {
   public ParamBlock keyBlock;
   public TextBuffer clientState;
   public TextBuffer serverState;

   public ContextState() {
      this.keyBlock = new ParamBlock();
      this.clientState = new TextBuffer();
      this.serverState = new TextBuffer();
   }
}
