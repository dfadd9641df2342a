package crypto;

public class KeyState2 {
   public int[] m_y = new int[16];
   public int[] m_l = new int[16];
   public int[] m_s = new int[16];
}
