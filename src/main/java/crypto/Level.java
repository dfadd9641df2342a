package crypto;

/** Low/high level pair */
public class Level {
  /** Low level */
  public int low = 0;
  /** High level */
  public int high = 1;

  /** Public constructor */
  public Level(int value) {
    if (value == 1) {
      high = 3;
    }
  }
}
