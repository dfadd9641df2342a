/*
 * Raw bytes packet preset to type 22.
 */
package crypto;

public class ParamsDefault extends RawBytesPacket {

    public ParamsDefault() {
        type = 22;
    }
}
