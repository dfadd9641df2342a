package crypto;

public class LogForwarder extends Config {
    public LogLevels target;

    @Override
    public void log(int level, String msgType, String msgDescription) {
        if (target != null)
            // message type and description are prefixed with encoded tags
            target.log(level,
                    StringCipher.decode("",
                    0, 11, 94) + msgType,
                    StringCipher.decode("",
                    11, 8, 82));
    }

}
