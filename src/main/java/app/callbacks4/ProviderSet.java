package app.callbacks4;

public interface ProviderSet {
    aB.t_2 getLocalStore();

    aB.t_2 getRemoteStore();

    aB.t_2 getCacheStore();
}
