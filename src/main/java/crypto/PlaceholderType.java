package crypto;

public class PlaceholderType {
}
