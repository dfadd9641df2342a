package crypto;

public interface CipherMarker {
}
