package crypto;

public class DefaultEndpoint extends RecordHandler {
}
