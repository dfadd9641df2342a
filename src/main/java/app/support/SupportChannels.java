/*
 * Holds which support channels are on as immutable flags, and derives from them whether chat is
 * the only one.
 */
package app.support;

/**
 * Defines support channels availability for the app.
 */
public final class SupportChannels {
    private final boolean isCallSupportEnabled;
    private final boolean isEmailUsEnabled;
    private final boolean isChatSupportEnabled;
    private final boolean isChatOnly;

    public SupportChannels(boolean isCallSupportEnabled,
                           boolean isEmailUsEnabled,
                           boolean isChatSupportEnabled) {
        this.isCallSupportEnabled = isCallSupportEnabled;
        this.isEmailUsEnabled = isEmailUsEnabled;
        this.isChatSupportEnabled = isChatSupportEnabled;
        // True only when chat is on and both call and email are off. For example, (false, false,
        // true) gives true, while (false, true, true) gives false.
        isChatOnly = !isCallSupportEnabled && !isEmailUsEnabled && isChatSupportEnabled;
    }

    public final boolean isCallSupportEnabled() {
        return isCallSupportEnabled;
    }

    public final boolean isChatSupportEnabled() {
        return isChatSupportEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SupportChannels)) {
            return false;
        }
        SupportChannels other = (SupportChannels) o;
        if (isCallSupportEnabled != other.isCallSupportEnabled) {
            return false;
        }
        if (isEmailUsEnabled != other.isEmailUsEnabled) {
            return false;
        }
        return isChatSupportEnabled == other.isChatSupportEnabled;
    }

    @Override
    public int hashCode() {
        // Mixes the same three flags that equals compares, each step multiplied by 31, so equal
        // objects hash alike. For example, all false gives ((1237*31)+1237)*31+1237.
        return (Boolean.hashCode(isCallSupportEnabled) * 31 + Boolean.hashCode(isEmailUsEnabled)) * 31
                + Boolean.hashCode(isChatSupportEnabled);
    }

    @Override
    public String toString() {
        return "SupportChannels(isCallSupportEnabled=" + isCallSupportEnabled + ", isEmailUsEnabled="
                + isEmailUsEnabled + ", isChatSupportEnabled=" + isChatSupportEnabled + ")";
    }
}
