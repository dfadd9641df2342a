/*
 * Fixed presets that pair a level id with a length, a cost and a digest identifier. Levels 5 to 9
 * all use length 32 and raise cost from 5 to 25 in steps of 5; forLevel finds a preset by its id.
 */
package app.crypto.kdf;

import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.asn1.q_2;

import oid.DigestOids;

public class SecurityLevel {

  public static final SecurityLevel LEVEL_1 = new SecurityLevel(5, 32, 5, DigestOids.DEFAULT_DIGEST);

  public static final SecurityLevel LEVEL_2 = new SecurityLevel(6, 32, 10, DigestOids.DEFAULT_DIGEST);

  public static final SecurityLevel LEVEL_3 = new SecurityLevel(7, 32, 15, DigestOids.DEFAULT_DIGEST);

  public static final SecurityLevel LEVEL_4 = new SecurityLevel(8, 32, 20, DigestOids.DEFAULT_DIGEST);

  public static final SecurityLevel LEVEL_5 = new SecurityLevel(9, 32, 25, DigestOids.DEFAULT_DIGEST);

  /**
   * This map must stay below the constants, since static fields initialize in text order and
   * declared earlier it would read the LEVEL_ fields while they are still null.
   */
  private static Map LEVELS_BY_ID = new HashMap() {
    {
      put(LEVEL_1.level, LEVEL_1);
      put(LEVEL_2.level, LEVEL_2);
      put(LEVEL_3.level, LEVEL_3);
      put(LEVEL_4.level, LEVEL_4);
      put(LEVEL_5.level, LEVEL_5);
    }
  };
  private final int level;
  private final int length;
  private final int cost;
  private final q_2 oid;

  protected SecurityLevel(int level, int length, int cost, q_2 oid) {

    this.level = level;
    this.length = length;
    this.cost = cost;
    this.oid = oid;
  }

  /**
   * Returns null for an unknown id; forLevel(7) gives LEVEL_3, while forLevel(4) gives null.
   */
  static SecurityLevel forLevel(int level) {
    return (SecurityLevel) LEVELS_BY_ID.get(level);
  }

  public q_2 getOid() {
    return oid;
  }

  public int getCost() {
    return cost;
  }

  public int getLength() {
    return length;
  }

  public int getLevel() {
    return level;
  }
}
