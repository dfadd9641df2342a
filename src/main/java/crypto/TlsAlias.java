package crypto;

// this is a type alias for objectid

public class TlsAlias extends ObjectIdentifier
{
}
