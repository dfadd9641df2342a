/*
 * An empty subclass that behaves exactly as ThreeStageCodec3, under its own type name.
 */
package crypto;

public class SetValue extends ThreeStageCodec3 {
}
