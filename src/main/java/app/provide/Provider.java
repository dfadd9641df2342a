package app.provide;

public interface Provider {
    public Object get();
}
