/*
 * Wraps one NameValuePair and reads its value and name buffers as the input and output
 * descriptions.
 */
package crypto;

public class StateHolder implements Cloneable {
    public NameValuePair state;

    public StateHolder() {
        state = null;
        state = new NameValuePair();
    }

    public StateHolder(NameValuePair nvp) {
        state = nvp;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Wraps the result of state.clone() rather than state itself, so the new holder does not
        // hold this holder's reference.
        NameValuePair nvp = (NameValuePair)state.clone();
        return new StateHolder(nvp);
    }

    public String getInputDescription() {
        return state.value.buffer.toString();
    }

    public String getOutputDescription() {
        return state.name.buffer.toString();
    }

}
