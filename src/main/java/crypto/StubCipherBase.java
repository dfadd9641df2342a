package crypto;

public class StubCipherBase extends ValueCodec {
}
