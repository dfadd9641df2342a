/*
 * Keeps the round count given to the constructor for later reading.
 */
package crypto;

public class RoundParams
{
	public int rounds;

	public RoundParams(int in, int out, int rounds, int[] s)
	{
		this.rounds = rounds;
	}
}
