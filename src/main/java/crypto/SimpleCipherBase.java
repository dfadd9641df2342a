package crypto;

public class SimpleCipherBase extends RecordHandler {
}
