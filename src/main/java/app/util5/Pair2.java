/*
 * Holds two nullable objects in final fields and compares pairs by value. equals checks both slots
 * through ObjectUtils.equal, and hashCode XORs the two slot hashes.
 */
package app.util5;

public class Pair2 {
    public final Object first;
    public final Object second;
    
    public static Pair2 of(Object first, Object second) {
        return new Pair2(first, second);
    }
    
    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
    
    @Override
    public boolean equals(Object obj) {
        // instanceof also accepts subclasses and rejects null.
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 that = (Pair2) obj;
        return ObjectUtils.equal(that.first, this.first)
                && ObjectUtils.equal(that.second, this.second);
    }
    
    @Override
    public int hashCode() {
        // XOR is symmetric, so (a, b) and (b, a) share a hash, and a pair such as (x, x) hashes to
        // 0.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }
    
    @Override
    public String toString() {
        return "Pair{" + first + " " + second + "}";
    }
}
