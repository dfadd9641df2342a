/*
 * Walks the values start, start + step, start + 2·step and so on up to limit, returning those that
 * no table prime divides. markComposites sieves one window of at most 32768 candidates at a time.
 * nextCandidate returns the unmarked candidates in order. When a window runs out, it moves start
 * forward and sieves the next window, and it returns null once start passes limit.
 */
package crypto;

import java.math.BigInteger;

public class PrimeCandidates {
   public int[] primes = new int[3511];
   public boolean[] sieve;
   public BigInteger start;
   public BigInteger limit;
   public BigInteger step;
   public int index;

   public PrimeCandidates(BigInteger start, BigInteger limit, BigInteger step) throws DecodeException {
      this.start = start;
      this.limit = limit;
      this.step = step;
      this.index = 0;
      this.buildPrimeTable();
      this.markComposites();
   }

   public void buildPrimeTable() {
      // Slot 0 holds 1, whose modular inverse is 0, so markComposites skips it.
      this.primes[0] = 1;
      int divisorCount = 1;
      int count = 1;

      for(int candidate = 3; candidate <= 32719; candidate += 2) {
         int divisor;
         // Tests only primes[1] through primes[divisorCount - 1]; a candidate that reaches
         // divisorCount has no such divisor and is stored as prime.
         for(divisor = 1; divisor < divisorCount && candidate % this.primes[divisor] != 0; ++divisor) {
         }

         if (divisor == divisorCount) {
            this.primes[count] = candidate;
            // trial division uses at most the first 54 odd primes
            divisorCount = count <= 54 ? count : 54;
            ++count;
         }
      }

   }

   public void markComposites() throws DecodeException {
      if (this.step.equals(BigInteger.ZERO)) {
         throw new DecodeException(StringTable.decodeSegment("", 0, 26, 53));
      } else {
         // Gives the number of candidates in the window; start 101, limit 199 and step 2 give 98 /
         // 2 + 1 = 50.
         int size = this.limit.subtract(this.start).divide(this.step).add(BigInteger.ONE).intValue();
         this.sieve = new boolean[size >= 32768 ? 32768 : size];

         for(int i = 0; i < 3511; ++i) {
            // step must share no factor with any table prime, or modInverse throws
            // ArithmeticException.
            BigInteger inverse = this.step.modInverse(BigInteger.valueOf((long)this.primes[i]));
            boolean[] sieve = this.sieve;
            int prime = this.primes[i];
            BigInteger start = this.start;
            BigInteger step = this.step;
            int inverseValue = inverse.intValue();
            if (inverseValue > 0) {
               // Gives the first index i where prime divides start + i·step. For start 101, step 2
               // and prime 3, the inverse is 2 and (3 - 2)·2 % 3 = 2, which points at 101 + 4 =
               // 105.
               int offset = (prime - start.mod(BigInteger.valueOf((long)prime)).intValue()) * inverseValue % prime;
               // a candidate equal to the prime itself is not marked
               if ((start.bitLength() + 31) / 32 <= 1
                       && start.add(step.multiply(BigInteger.valueOf((long)offset))).intValue() == prime) {
                  offset += prime;
               }

               while(offset < sieve.length) {
                  sieve[offset] = true;
                  offset += prime;
               }
            }
         }

      }
   }

   public BigInteger nextCandidate() throws DecodeException {
      int position;
      for(position = this.index; position < this.sieve.length && this.sieve[position]; ++position) {
      }

      if ((this.index = position) == this.sieve.length) {
         // The next window begins right after the last candidate of this one.
         this.start = this.start.add(this.step.multiply(BigInteger.valueOf((long)this.sieve.length)));
         if (this.start.compareTo(this.limit) > 0) {
            return null;
         } else {
            this.index = 0;
            this.markComposites();
            return this.nextCandidate();
         }
      } else {
         // index moves past the returned slot so the same value is not returned twice.
         this.index = position + 1;
         return this.start.add(this.step.multiply(BigInteger.valueOf((long)position)));
      }
   }
}
