package logic;

public interface Condition {

  boolean evaluate();

  /**
   * Holds two flags fixed at construction; evaluate is true only when both are set.
   */
  final class TwoFlagAnd implements Condition {

    private final boolean first;
    private final boolean second;

    public TwoFlagAnd(boolean first, boolean second) {
      this.first = first;
      this.second = second;
    }

    @Override
    public boolean evaluate() {
      // Short-circuits, so the second flag is never read when the first is false.
      return getFirst() && second;
    }

    public boolean getFirst() {
      return first;
    }
  }

  /**
   * Four-flag variant; any false flag makes evaluate return false.
   */
  final class FourFlagAnd implements Condition {

    private final boolean first;
    private final boolean second;
    private final boolean third;
    private final boolean fourth;

    public FourFlagAnd(boolean first, boolean second, boolean third, boolean fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
    }

    @Override
    public boolean evaluate() {
      return getFirst() && second && third && fourth;
    }

    public boolean getFirst() {
      return first;
    }
  }

  /**
   * Same logic as the two-flag conjunction above, kept as a separate type.
   */
  final class TwoFlagCheck implements Condition {

    private final boolean first;
    private final boolean second;

    public TwoFlagCheck(boolean first, boolean second) {
      this.first = first;
      this.second = second;
    }

    @Override
    public boolean evaluate() {
      return getFirst() && second;
    }

    public boolean getFirst() {
      return first;
    }
  }
}
