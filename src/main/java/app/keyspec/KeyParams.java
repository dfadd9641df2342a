/*
 * Holds a key specification as an int parameter set, two short matrices and a short vector. The
 * arrays are stored and returned by reference, so a caller who changes an array after passing it
 * in or reading it changes what every later getter returns.
 */
package app.keyspec;

import java.security.spec.KeySpec;

public class KeyParams implements KeySpec {
    private int parameterSet;
    private short[][] matrixA;
    private short[][] matrixB;
    private short[] vector;

    public KeyParams(int i, short[][] mA, short[][] mB, short[] s) {
        this.parameterSet  = i;
        this.matrixA = mA;
        this.matrixB = mB;
        this.vector = s;
    }

    public short[][] getMatrixA() {
        return this.matrixA;
    }
    public short[] getVector() {
        return this.vector;
    }
    public short[][] getMatrixB() {
        return this.matrixB;
    }
    public int getParameterSet() {
        return this.parameterSet;
    }

}
