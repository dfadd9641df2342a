package crypto;

public class TargetInfo {
    public String name;
    public String title;
    public CompositeCodec2 handler;
    public SetValue session;

    public TargetInfo() {
        this.name = "";
        this.title = "";
        this.handler = null;
        this.session = null;
    }
}
