package crypto;

/**
 * This interface reports the data packets in a Secure Socket session as they pass in both directions through the socket.
 */
public interface
    PacketListener
    extends SSLEventListener
{
    /**
     * Packet sent to the server
     *
     * @param packet a byte array containing the packet data
     */
    public void fireDataPacketOut(byte []packet);

    /**
     * Packet received from the server
     *
     * @param packet a byte array containing the packet data
     */
    public void fireDataPacketIn(byte []packet);

    /**
     * An informational message from the SSL session.
     *
     * @param facility the facility number issuing the log message.
     * @param priority the priority of the message.
     * @param message the text of the message.
     */
    public void fireLog(int facility, String priority, String message);

    /**
     * An error or exception message from the SSL session.
     *
     * @param reference the reference number of the message or exception object.
     * @param text      the message text which describes the error.
     */
    public void fireMessage(int reference, String text);

}
