/*
 * Adapts v_2.b_2 so each A_2 response goes to v_2.c_2.b with a null first argument.
 */
package sdk.graph;

public final class ListenerAdapter implements v_2.b_2 {
    public ListenerAdapter(v_2.d_2 listener) {
    }

    @Override
    public final void a(A_2 response) {
        v_2.c_2.b(null, response);
    }
}
