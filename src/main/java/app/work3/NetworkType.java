package app.work3;

/**
 * NOT_REQUIRED is the only constant that imposes no connection condition. Every other constant
 * requires some kind of network.
 */
public enum NetworkType {
    /**
     * Work does not require a connection.
     */
    NOT_REQUIRED,
    /**
     * Work requires any type of connection.
     */
    CONNECTED,
    /**
     * Work requires a connection that is not metered.
     */
    UNMETERED,
    /**
     * Work requires a connection that is not roaming.
     */
    NOT_ROAMING,
    /**
     * Work requires a metered connection.
     */
    METERED,
    /**
     * Work requires a temporarily unmetered connection.
     */
    TEMPORARILY_UNMETERED
}
