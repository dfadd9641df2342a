/*
 * On completion, copies tagByte into expectedTag; the constructor turns tag checking off.
 */
package crypto;

public class FlushingFilter extends ProtoValue {
    @Override
    public void onComplete() {
        this.expectedTag = this.tagByte;
    }

    public FlushingFilter() {
        this.checkTag = false;
    }
}
