/*
 * Holds the descriptive fields, certificate and enabled flag for one connection, each with a
 * default.
 */
package crypto;

public class
    ConnectionInfo

{
    public ConnectionInfo()
    {
    }

    public String name = "";

    public String title = "";

    public String description = "";

    public String url = "";

    public String comment = "";

    public ParsedCertificate session = null;

    public boolean enabled = false;
}
