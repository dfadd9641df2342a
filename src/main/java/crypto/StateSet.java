/*
 * Groups four separate parameter sets for send, receive, acknowledgement and close.
 */
package crypto;

public class
    StateSet
{
    public IntParams sendState = new IntParams();
    public IntParams recvState = new IntParams();
    public IntParams ackState = new IntParams();
    public IntParams closeState = new IntParams();
}
