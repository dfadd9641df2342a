/*
 * Builds a table from int ids to strings and defines one predefined CipherState3 instance, with
 * every string coming from IntFormatter.formatTriple. buildNameTable creates a fresh Hashtable on
 * each call, fills it with fixed entries through MapUtil.put and returns it, so it keeps no shared
 * state and needs no earlier call. SUITE_4865 is built once during class initialization with two
 * more formatTriple results. The formatTriple calls are linked only by their numbers: in source
 * order, each call's first argument equals the previous call's first plus second argument, and
 * this chain runs through the table and into the static field.
 */
package crypto;

import java.util.Hashtable;

/**
 * Offers a static table builder that needs no instance, plus one ready-made instance built through
 * a nine-argument constructor. That constructor is the only way the shown code creates a
 * CipherState3.
 */
public class CipherState3 {
   // Builds the lookup table from numeric ids to their names.
   public static Hashtable buildNameTable() {
      // A raw Hashtable, whose methods are synchronized. Each call allocates its own table, so one
      // caller's changes to the returned map never reach another caller's copy. Each call also
      // rebuilds all 348 entries and repeats every formatTriple call. A caller that needs the
      // table often can keep the returned instance instead of calling again.
      Hashtable nameTable = new Hashtable();
      // The first block inserts keys 1 to 70 in ascending order, one key per line. This call
      // starts the argument chain that links every later call in the file. The next call's first
      // argument, 662, is 632 + 30. Across the table the third argument varies with no link to its
      // neighbours and stays between 0 and 127. The second argument stays between 30 and 54.
      MapUtil.put(nameTable, 1, IntFormatter.formatTriple(632, 30, 15));
      // The chain continues here and on each following line: 662 + 30 = 692 becomes the next first
      // argument, then 692 + 39 = 731. Changing one second argument, or adding or removing a call,
      // moves the relation for every later call, including the two calls in the SUITE_4865
      // initializer. The third argument plays no part in this relation.
      MapUtil.put(nameTable, 2, IntFormatter.formatTriple(662, 30, 63));
      MapUtil.put(nameTable, 3, IntFormatter.formatTriple(692, 39, 99));
      MapUtil.put(nameTable, 4, IntFormatter.formatTriple(731, 33, 87));
      MapUtil.put(nameTable, 5, IntFormatter.formatTriple(764, 33, 72));
      MapUtil.put(nameTable, 6, IntFormatter.formatTriple(797, 43, 62));
      MapUtil.put(nameTable, 7, IntFormatter.formatTriple(840, 34, 26));
      MapUtil.put(nameTable, 8, IntFormatter.formatTriple(874, 42, 64));
      MapUtil.put(nameTable, 9, IntFormatter.formatTriple(916, 33, 43));
      MapUtil.put(nameTable, 10, IntFormatter.formatTriple(949, 38, 116));
      MapUtil.put(nameTable, 11, IntFormatter.formatTriple(987, 45, 41));
      MapUtil.put(nameTable, 12, IntFormatter.formatTriple(1032, 36, 61));
      MapUtil.put(nameTable, 13, IntFormatter.formatTriple(1068, 41, 73));
      MapUtil.put(nameTable, 14, IntFormatter.formatTriple(1109, 45, 123));
      MapUtil.put(nameTable, 15, IntFormatter.formatTriple(1154, 36, 32));
      MapUtil.put(nameTable, 16, IntFormatter.formatTriple(1190, 41, 60));
      MapUtil.put(nameTable, 17, IntFormatter.formatTriple(1231, 46, 62));
      MapUtil.put(nameTable, 18, IntFormatter.formatTriple(1277, 37, 10));
      MapUtil.put(nameTable, 19, IntFormatter.formatTriple(1314, 42, 124));
      MapUtil.put(nameTable, 20, IntFormatter.formatTriple(1356, 46, 65));
      MapUtil.put(nameTable, 21, IntFormatter.formatTriple(1402, 37, 31));
      MapUtil.put(nameTable, 22, IntFormatter.formatTriple(1439, 42, 4));
      MapUtil.put(nameTable, 23, IntFormatter.formatTriple(1481, 43, 126));
      MapUtil.put(nameTable, 24, IntFormatter.formatTriple(1524, 37, 33));
      MapUtil.put(nameTable, 25, IntFormatter.formatTriple(1561, 46, 9));
      MapUtil.put(nameTable, 26, IntFormatter.formatTriple(1607, 37, 82));
      MapUtil.put(nameTable, 27, IntFormatter.formatTriple(1644, 42, 64));
      MapUtil.put(nameTable, 28, IntFormatter.formatTriple(1686, 39, 26));
      MapUtil.put(nameTable, 29, IntFormatter.formatTriple(1725, 47, 22));
      MapUtil.put(nameTable, 30, IntFormatter.formatTriple(1772, 34, 88));
      MapUtil.put(nameTable, 31, IntFormatter.formatTriple(1806, 39, 79));
      MapUtil.put(nameTable, 32, IntFormatter.formatTriple(1845, 34, 121));
      MapUtil.put(nameTable, 33, IntFormatter.formatTriple(1879, 35, 37));
      MapUtil.put(nameTable, 34, IntFormatter.formatTriple(1914, 34, 13));
      // Example from the middle of the first block: 1914 + 34 = 1948 here, and 1948 + 39 = 1987 on
      // the next line. The sum uses only the first two arguments; the third (3 here, 72 next)
      // never enters it.
      MapUtil.put(nameTable, 35, IntFormatter.formatTriple(1948, 39, 3));
      MapUtil.put(nameTable, 36, IntFormatter.formatTriple(1987, 34, 72));
      MapUtil.put(nameTable, 37, IntFormatter.formatTriple(2021, 35, 64));
      MapUtil.put(nameTable, 38, IntFormatter.formatTriple(2056, 44, 73));
      MapUtil.put(nameTable, 39, IntFormatter.formatTriple(2100, 44, 30));
      MapUtil.put(nameTable, 40, IntFormatter.formatTriple(2144, 40, 120));
      MapUtil.put(nameTable, 41, IntFormatter.formatTriple(2184, 44, 104));
      MapUtil.put(nameTable, 42, IntFormatter.formatTriple(2228, 44, 25));
      MapUtil.put(nameTable, 43, IntFormatter.formatTriple(2272, 40, 53));
      MapUtil.put(nameTable, 44, IntFormatter.formatTriple(2312, 30, 4));
      MapUtil.put(nameTable, 45, IntFormatter.formatTriple(2342, 34, 37));
      MapUtil.put(nameTable, 46, IntFormatter.formatTriple(2376, 34, 62));
      MapUtil.put(nameTable, 47, IntFormatter.formatTriple(2410, 37, 50));
      MapUtil.put(nameTable, 48, IntFormatter.formatTriple(2447, 40, 86));
      MapUtil.put(nameTable, 49, IntFormatter.formatTriple(2487, 40, 21));
      MapUtil.put(nameTable, 50, IntFormatter.formatTriple(2527, 41, 64));
      MapUtil.put(nameTable, 51, IntFormatter.formatTriple(2568, 41, 123));
      MapUtil.put(nameTable, 52, IntFormatter.formatTriple(2609, 41, 67));
      MapUtil.put(nameTable, 53, IntFormatter.formatTriple(2650, 37, 100));
      MapUtil.put(nameTable, 54, IntFormatter.formatTriple(2687, 40, 95));
      MapUtil.put(nameTable, 55, IntFormatter.formatTriple(2727, 40, 104));
      MapUtil.put(nameTable, 56, IntFormatter.formatTriple(2767, 41, 110));
      MapUtil.put(nameTable, 57, IntFormatter.formatTriple(2808, 41, 1));
      MapUtil.put(nameTable, 58, IntFormatter.formatTriple(2849, 41, 6));
      MapUtil.put(nameTable, 59, IntFormatter.formatTriple(2890, 33, 50));
      MapUtil.put(nameTable, 60, IntFormatter.formatTriple(2923, 40, 88));
      MapUtil.put(nameTable, 61, IntFormatter.formatTriple(2963, 40, 68));
      MapUtil.put(nameTable, 62, IntFormatter.formatTriple(3003, 43, 118));
      MapUtil.put(nameTable, 63, IntFormatter.formatTriple(3046, 43, 13));
      MapUtil.put(nameTable, 64, IntFormatter.formatTriple(3089, 44, 0));
      MapUtil.put(nameTable, 65, IntFormatter.formatTriple(3133, 42, 111));
      MapUtil.put(nameTable, 66, IntFormatter.formatTriple(3175, 45, 44));
      MapUtil.put(nameTable, 67, IntFormatter.formatTriple(3220, 45, 77));
      MapUtil.put(nameTable, 68, IntFormatter.formatTriple(3265, 46, 50));
      MapUtil.put(nameTable, 69, IntFormatter.formatTriple(3311, 46, 103));
      MapUtil.put(nameTable, 70, IntFormatter.formatTriple(3357, 46, 87));
      // Keys jump from 70 to 96, so ids 71 to 95 have no entry, and a Hashtable.get for any of
      // them returns null. The argument chain ignores the gap: 3357 + 46 = 3403. The chain
      // therefore follows source order, not key order. This block covers keys 96 to 109, 14
      // entries.
      MapUtil.put(nameTable, 96, IntFormatter.formatTriple(3403, 43, 122));
      MapUtil.put(nameTable, 97, IntFormatter.formatTriple(3446, 47, 93));
      MapUtil.put(nameTable, 98, IntFormatter.formatTriple(3493, 44, 0));
      MapUtil.put(nameTable, 99, IntFormatter.formatTriple(3537, 48, 2));
      MapUtil.put(nameTable, 100, IntFormatter.formatTriple(3585, 43, 35));
      MapUtil.put(nameTable, 101, IntFormatter.formatTriple(3628, 47, 108));
      MapUtil.put(nameTable, 102, IntFormatter.formatTriple(3675, 37, 43));
      MapUtil.put(nameTable, 103, IntFormatter.formatTriple(3712, 44, 1));
      MapUtil.put(nameTable, 104, IntFormatter.formatTriple(3756, 43, 86));
      MapUtil.put(nameTable, 105, IntFormatter.formatTriple(3799, 43, 65));
      MapUtil.put(nameTable, 106, IntFormatter.formatTriple(3842, 44, 125));
      MapUtil.put(nameTable, 107, IntFormatter.formatTriple(3886, 44, 103));
      MapUtil.put(nameTable, 108, IntFormatter.formatTriple(3930, 44, 7));
      MapUtil.put(nameTable, 109, IntFormatter.formatTriple(3974, 44, 13));
      // Ids 110 to 127 are absent. This block holds the 70 consecutive keys 128 to 197. The chain
      // carries on from the previous line: 3974 + 44 = 4018.
      MapUtil.put(nameTable, 128, IntFormatter.formatTriple(4018, 44, 82));
      MapUtil.put(nameTable, 129, IntFormatter.formatTriple(4062, 44, 93));
      MapUtil.put(nameTable, 130, IntFormatter.formatTriple(4106, 44, 69));
      MapUtil.put(nameTable, 131, IntFormatter.formatTriple(4150, 44, 29));
      MapUtil.put(nameTable, 132, IntFormatter.formatTriple(4194, 42, 28));
      MapUtil.put(nameTable, 133, IntFormatter.formatTriple(4236, 45, 4));
      MapUtil.put(nameTable, 134, IntFormatter.formatTriple(4281, 45, 47));
      MapUtil.put(nameTable, 135, IntFormatter.formatTriple(4326, 46, 98));
      MapUtil.put(nameTable, 136, IntFormatter.formatTriple(4372, 46, 81));
      MapUtil.put(nameTable, 137, IntFormatter.formatTriple(4418, 46, 65));
      MapUtil.put(nameTable, 138, IntFormatter.formatTriple(4464, 33, 24));
      MapUtil.put(nameTable, 139, IntFormatter.formatTriple(4497, 38, 78));
      MapUtil.put(nameTable, 140, IntFormatter.formatTriple(4535, 37, 45));
      MapUtil.put(nameTable, 141, IntFormatter.formatTriple(4572, 37, 46));
      MapUtil.put(nameTable, 142, IntFormatter.formatTriple(4609, 37, 93));
      MapUtil.put(nameTable, 143, IntFormatter.formatTriple(4646, 42, 106));
      MapUtil.put(nameTable, 144, IntFormatter.formatTriple(4688, 41, 38));
      MapUtil.put(nameTable, 145, IntFormatter.formatTriple(4729, 41, 111));
      MapUtil.put(nameTable, 146, IntFormatter.formatTriple(4770, 37, 79));
      MapUtil.put(nameTable, 147, IntFormatter.formatTriple(4807, 42, 88));
      MapUtil.put(nameTable, 148, IntFormatter.formatTriple(4849, 41, 53));
      MapUtil.put(nameTable, 149, IntFormatter.formatTriple(4890, 41, 98));
      MapUtil.put(nameTable, 150, IntFormatter.formatTriple(4931, 34, 125));
      MapUtil.put(nameTable, 151, IntFormatter.formatTriple(4965, 37, 124));
      MapUtil.put(nameTable, 152, IntFormatter.formatTriple(5002, 37, 97));
      MapUtil.put(nameTable, 153, IntFormatter.formatTriple(5039, 38, 14));
      MapUtil.put(nameTable, 154, IntFormatter.formatTriple(5077, 38, 59));
      MapUtil.put(nameTable, 155, IntFormatter.formatTriple(5115, 38, 122));
      MapUtil.put(nameTable, 156, IntFormatter.formatTriple(5153, 40, 112));
      MapUtil.put(nameTable, 157, IntFormatter.formatTriple(5193, 40, 87));
      MapUtil.put(nameTable, 158, IntFormatter.formatTriple(5233, 44, 105));
      MapUtil.put(nameTable, 159, IntFormatter.formatTriple(5277, 44, 38));
      MapUtil.put(nameTable, 160, IntFormatter.formatTriple(5321, 43, 113));
      MapUtil.put(nameTable, 161, IntFormatter.formatTriple(5364, 43, 123));
      MapUtil.put(nameTable, 162, IntFormatter.formatTriple(5407, 44, 6));
      MapUtil.put(nameTable, 163, IntFormatter.formatTriple(5451, 44, 93));
      MapUtil.put(nameTable, 164, IntFormatter.formatTriple(5495, 43, 40));
      MapUtil.put(nameTable, 165, IntFormatter.formatTriple(5538, 43, 97));
      MapUtil.put(nameTable, 166, IntFormatter.formatTriple(5581, 44, 85));
      MapUtil.put(nameTable, 167, IntFormatter.formatTriple(5625, 44, 114));
      MapUtil.put(nameTable, 168, IntFormatter.formatTriple(5669, 40, 95));
      MapUtil.put(nameTable, 169, IntFormatter.formatTriple(5709, 40, 85));
      MapUtil.put(nameTable, 170, IntFormatter.formatTriple(5749, 44, 62));
      MapUtil.put(nameTable, 171, IntFormatter.formatTriple(5793, 44, 36));
      MapUtil.put(nameTable, 172, IntFormatter.formatTriple(5837, 44, 113));
      MapUtil.put(nameTable, 173, IntFormatter.formatTriple(5881, 44, 82));
      MapUtil.put(nameTable, 174, IntFormatter.formatTriple(5925, 40, 58));
      MapUtil.put(nameTable, 175, IntFormatter.formatTriple(5965, 40, 63));
      MapUtil.put(nameTable, 176, IntFormatter.formatTriple(6005, 33, 119));
      MapUtil.put(nameTable, 177, IntFormatter.formatTriple(6038, 33, 59));
      MapUtil.put(nameTable, 178, IntFormatter.formatTriple(6071, 44, 102));
      MapUtil.put(nameTable, 179, IntFormatter.formatTriple(6115, 44, 32));
      MapUtil.put(nameTable, 180, IntFormatter.formatTriple(6159, 37, 54));
      MapUtil.put(nameTable, 181, IntFormatter.formatTriple(6196, 37, 96));
      MapUtil.put(nameTable, 182, IntFormatter.formatTriple(6233, 44, 45));
      MapUtil.put(nameTable, 183, IntFormatter.formatTriple(6277, 44, 50));
      MapUtil.put(nameTable, 184, IntFormatter.formatTriple(6321, 37, 54));
      MapUtil.put(nameTable, 185, IntFormatter.formatTriple(6358, 37, 16));
      MapUtil.put(nameTable, 186, IntFormatter.formatTriple(6395, 45, 86));
      // In this stretch the second argument rises to 48 and 49, so the first arguments grow
      // faster: 6440 + 48 = 6488, then 6488 + 48 = 6536.
      MapUtil.put(nameTable, 187, IntFormatter.formatTriple(6440, 48, 113));
      MapUtil.put(nameTable, 188, IntFormatter.formatTriple(6488, 48, 83));
      MapUtil.put(nameTable, 189, IntFormatter.formatTriple(6536, 49, 21));
      MapUtil.put(nameTable, 190, IntFormatter.formatTriple(6585, 49, 95));
      MapUtil.put(nameTable, 191, IntFormatter.formatTriple(6634, 49, 111));
      MapUtil.put(nameTable, 192, IntFormatter.formatTriple(6683, 45, 38));
      MapUtil.put(nameTable, 193, IntFormatter.formatTriple(6728, 48, 28));
      MapUtil.put(nameTable, 194, IntFormatter.formatTriple(6776, 48, 53));
      MapUtil.put(nameTable, 195, IntFormatter.formatTriple(6824, 49, 70));
      MapUtil.put(nameTable, 196, IntFormatter.formatTriple(6873, 49, 24));
      MapUtil.put(nameTable, 197, IntFormatter.formatTriple(6922, 49, 35));
      // A large jump in keys, from 197 to 49153. It opens the biggest block, 175 consecutive keys
      // from 49153 to 49327. The chain still holds across the jump: the last entry of the previous
      // block gives 6922 + 49 = 6971. Keys between 198 and 49152 are absent except for 4865 to
      // 4869, which are added at the end.
      MapUtil.put(nameTable, 49153, IntFormatter.formatTriple(6971, 37, 100));
      MapUtil.put(nameTable, 49154, IntFormatter.formatTriple(7008, 40, 114));
      MapUtil.put(nameTable, 49155, IntFormatter.formatTriple(7048, 45, 30));
      MapUtil.put(nameTable, 49156, IntFormatter.formatTriple(7093, 44, 24));
      MapUtil.put(nameTable, 49157, IntFormatter.formatTriple(7137, 44, 90));
      MapUtil.put(nameTable, 49158, IntFormatter.formatTriple(7181, 38, 61));
      MapUtil.put(nameTable, 49159, IntFormatter.formatTriple(7219, 41, 17));
      MapUtil.put(nameTable, 49160, IntFormatter.formatTriple(7260, 46, 54));
      MapUtil.put(nameTable, 49161, IntFormatter.formatTriple(7306, 45, 25));
      MapUtil.put(nameTable, 49162, IntFormatter.formatTriple(7351, 45, 98));
      MapUtil.put(nameTable, 49163, IntFormatter.formatTriple(7396, 35, 76));
      MapUtil.put(nameTable, 49164, IntFormatter.formatTriple(7431, 38, 15));
      MapUtil.put(nameTable, 49165, IntFormatter.formatTriple(7469, 43, 29));
      MapUtil.put(nameTable, 49166, IntFormatter.formatTriple(7512, 42, 40));
      MapUtil.put(nameTable, 49167, IntFormatter.formatTriple(7554, 42, 122));
      MapUtil.put(nameTable, 49168, IntFormatter.formatTriple(7596, 36, 9));
      MapUtil.put(nameTable, 49169, IntFormatter.formatTriple(7632, 39, 40));
      MapUtil.put(nameTable, 49170, IntFormatter.formatTriple(7671, 44, 105));
      MapUtil.put(nameTable, 49171, IntFormatter.formatTriple(7715, 43, 13));
      MapUtil.put(nameTable, 49172, IntFormatter.formatTriple(7758, 43, 35));
      MapUtil.put(nameTable, 49173, IntFormatter.formatTriple(7801, 36, 19));
      MapUtil.put(nameTable, 49174, IntFormatter.formatTriple(7837, 39, 45));
      MapUtil.put(nameTable, 49175, IntFormatter.formatTriple(7876, 44, 6));
      MapUtil.put(nameTable, 49176, IntFormatter.formatTriple(7920, 43, 81));
      MapUtil.put(nameTable, 49177, IntFormatter.formatTriple(7963, 43, 89));
      MapUtil.put(nameTable, 49178, IntFormatter.formatTriple(8006, 42, 84));
      MapUtil.put(nameTable, 49179, IntFormatter.formatTriple(8048, 46, 9));
      MapUtil.put(nameTable, 49180, IntFormatter.formatTriple(8094, 46, 19));
      MapUtil.put(nameTable, 49181, IntFormatter.formatTriple(8140, 41, 100));
      MapUtil.put(nameTable, 49182, IntFormatter.formatTriple(8181, 45, 90));
      MapUtil.put(nameTable, 49183, IntFormatter.formatTriple(8226, 45, 27));
      MapUtil.put(nameTable, 49184, IntFormatter.formatTriple(8271, 41, 4));
      MapUtil.put(nameTable, 49185, IntFormatter.formatTriple(8312, 45, 119));
      MapUtil.put(nameTable, 49186, IntFormatter.formatTriple(8357, 45, 77));
      MapUtil.put(nameTable, 49187, IntFormatter.formatTriple(8402, 48, 110));
      MapUtil.put(nameTable, 49188, IntFormatter.formatTriple(8450, 48, 16));
      MapUtil.put(nameTable, 49189, IntFormatter.formatTriple(8498, 47, 108));
      MapUtil.put(nameTable, 49190, IntFormatter.formatTriple(8545, 47, 112));
      MapUtil.put(nameTable, 49191, IntFormatter.formatTriple(8592, 46, 19));
      MapUtil.put(nameTable, 49192, IntFormatter.formatTriple(8638, 46, 86));
      MapUtil.put(nameTable, 49193, IntFormatter.formatTriple(8684, 45, 101));
      MapUtil.put(nameTable, 49194, IntFormatter.formatTriple(8729, 45, 98));
      MapUtil.put(nameTable, 49195, IntFormatter.formatTriple(8774, 48, 78));
      MapUtil.put(nameTable, 49196, IntFormatter.formatTriple(8822, 48, 38));
      MapUtil.put(nameTable, 49197, IntFormatter.formatTriple(8870, 47, 76));
      MapUtil.put(nameTable, 49198, IntFormatter.formatTriple(8917, 47, 86));
      MapUtil.put(nameTable, 49199, IntFormatter.formatTriple(8964, 46, 93));
      MapUtil.put(nameTable, 49200, IntFormatter.formatTriple(9010, 46, 111));
      MapUtil.put(nameTable, 49201, IntFormatter.formatTriple(9056, 45, 53));
      MapUtil.put(nameTable, 49202, IntFormatter.formatTriple(9101, 45, 110));
      MapUtil.put(nameTable, 49203, IntFormatter.formatTriple(9146, 39, 89));
      MapUtil.put(nameTable, 49204, IntFormatter.formatTriple(9185, 44, 49));
      MapUtil.put(nameTable, 49205, IntFormatter.formatTriple(9229, 43, 85));
      MapUtil.put(nameTable, 49206, IntFormatter.formatTriple(9272, 43, 73));
      MapUtil.put(nameTable, 49207, IntFormatter.formatTriple(9315, 46, 0));
      // Third arguments 127 here and 0 two lines later mark the ends of the range seen in this
      // table. The chain is unaffected: 9361 + 46 = 9407, and 9407 + 36 = 9443.
      MapUtil.put(nameTable, 49208, IntFormatter.formatTriple(9361, 46, 127));
      MapUtil.put(nameTable, 49209, IntFormatter.formatTriple(9407, 36, 10));
      MapUtil.put(nameTable, 49210, IntFormatter.formatTriple(9443, 39, 0));
      MapUtil.put(nameTable, 49211, IntFormatter.formatTriple(9482, 39, 120));
      MapUtil.put(nameTable, 49212, IntFormatter.formatTriple(9521, 41, 97));
      MapUtil.put(nameTable, 49213, IntFormatter.formatTriple(9562, 41, 113));
      MapUtil.put(nameTable, 49214, IntFormatter.formatTriple(9603, 44, 36));
      MapUtil.put(nameTable, 49215, IntFormatter.formatTriple(9647, 44, 19));
      MapUtil.put(nameTable, 49216, IntFormatter.formatTriple(9691, 44, 83));
      MapUtil.put(nameTable, 49217, IntFormatter.formatTriple(9735, 44, 71));
      MapUtil.put(nameTable, 49218, IntFormatter.formatTriple(9779, 45, 13));
      MapUtil.put(nameTable, 49219, IntFormatter.formatTriple(9824, 45, 102));
      MapUtil.put(nameTable, 49220, IntFormatter.formatTriple(9869, 45, 113));
      MapUtil.put(nameTable, 49221, IntFormatter.formatTriple(9914, 45, 10));
      MapUtil.put(nameTable, 49222, IntFormatter.formatTriple(9959, 45, 30));
      MapUtil.put(nameTable, 49223, IntFormatter.formatTriple(10004, 45, 107));
      MapUtil.put(nameTable, 49224, IntFormatter.formatTriple(10049, 49, 51));
      MapUtil.put(nameTable, 49225, IntFormatter.formatTriple(10098, 49, 14));
      MapUtil.put(nameTable, 49226, IntFormatter.formatTriple(10147, 48, 65));
      MapUtil.put(nameTable, 49227, IntFormatter.formatTriple(10195, 48, 123));
      MapUtil.put(nameTable, 49228, IntFormatter.formatTriple(10243, 47, 98));
      MapUtil.put(nameTable, 49229, IntFormatter.formatTriple(10290, 47, 61));
      MapUtil.put(nameTable, 49230, IntFormatter.formatTriple(10337, 46, 72));
      MapUtil.put(nameTable, 49231, IntFormatter.formatTriple(10383, 46, 2));
      MapUtil.put(nameTable, 49232, IntFormatter.formatTriple(10429, 41, 85));
      MapUtil.put(nameTable, 49233, IntFormatter.formatTriple(10470, 41, 125));
      MapUtil.put(nameTable, 49234, IntFormatter.formatTriple(10511, 45, 111));
      MapUtil.put(nameTable, 49235, IntFormatter.formatTriple(10556, 45, 122));
      MapUtil.put(nameTable, 49236, IntFormatter.formatTriple(10601, 44, 47));
      MapUtil.put(nameTable, 49237, IntFormatter.formatTriple(10645, 44, 70));
      MapUtil.put(nameTable, 49238, IntFormatter.formatTriple(10689, 45, 74));
      MapUtil.put(nameTable, 49239, IntFormatter.formatTriple(10734, 45, 40));
      MapUtil.put(nameTable, 49240, IntFormatter.formatTriple(10779, 44, 112));
      MapUtil.put(nameTable, 49241, IntFormatter.formatTriple(10823, 44, 112));
      MapUtil.put(nameTable, 49242, IntFormatter.formatTriple(10867, 45, 32));
      MapUtil.put(nameTable, 49243, IntFormatter.formatTriple(10912, 45, 74));
      MapUtil.put(nameTable, 49244, IntFormatter.formatTriple(10957, 49, 107));
      MapUtil.put(nameTable, 49245, IntFormatter.formatTriple(11006, 49, 36));
      MapUtil.put(nameTable, 49246, IntFormatter.formatTriple(11055, 48, 23));
      MapUtil.put(nameTable, 49247, IntFormatter.formatTriple(11103, 48, 21));
      MapUtil.put(nameTable, 49248, IntFormatter.formatTriple(11151, 47, 53));
      MapUtil.put(nameTable, 49249, IntFormatter.formatTriple(11198, 47, 56));
      MapUtil.put(nameTable, 49250, IntFormatter.formatTriple(11245, 46, 116));
      MapUtil.put(nameTable, 49251, IntFormatter.formatTriple(11291, 46, 122));
      MapUtil.put(nameTable, 49252, IntFormatter.formatTriple(11337, 41, 104));
      MapUtil.put(nameTable, 49253, IntFormatter.formatTriple(11378, 41, 20));
      MapUtil.put(nameTable, 49254, IntFormatter.formatTriple(11419, 45, 4));
      MapUtil.put(nameTable, 49255, IntFormatter.formatTriple(11464, 45, 68));
      MapUtil.put(nameTable, 49256, IntFormatter.formatTriple(11509, 45, 85));
      MapUtil.put(nameTable, 49257, IntFormatter.formatTriple(11554, 45, 99));
      MapUtil.put(nameTable, 49258, IntFormatter.formatTriple(11599, 41, 29));
      MapUtil.put(nameTable, 49259, IntFormatter.formatTriple(11640, 41, 45));
      MapUtil.put(nameTable, 49260, IntFormatter.formatTriple(11681, 45, 18));
      MapUtil.put(nameTable, 49261, IntFormatter.formatTriple(11726, 45, 84));
      MapUtil.put(nameTable, 49262, IntFormatter.formatTriple(11771, 45, 4));
      MapUtil.put(nameTable, 49263, IntFormatter.formatTriple(11816, 45, 83));
      MapUtil.put(nameTable, 49264, IntFormatter.formatTriple(11861, 47, 88));
      MapUtil.put(nameTable, 49265, IntFormatter.formatTriple(11908, 47, 85));
      // The second argument reaches 53 in this part of the block. The first arguments step
      // accordingly: 11955 + 53 = 12008, and 12008 + 53 = 12061.
      MapUtil.put(nameTable, 49266, IntFormatter.formatTriple(11955, 53, 24));
      MapUtil.put(nameTable, 49267, IntFormatter.formatTriple(12008, 53, 25));
      MapUtil.put(nameTable, 49268, IntFormatter.formatTriple(12061, 52, 46));
      MapUtil.put(nameTable, 49269, IntFormatter.formatTriple(12113, 52, 4));
      MapUtil.put(nameTable, 49270, IntFormatter.formatTriple(12165, 51, 101));
      MapUtil.put(nameTable, 49271, IntFormatter.formatTriple(12216, 51, 79));
      MapUtil.put(nameTable, 49272, IntFormatter.formatTriple(12267, 50, 39));
      MapUtil.put(nameTable, 49273, IntFormatter.formatTriple(12317, 50, 127));
      MapUtil.put(nameTable, 49274, IntFormatter.formatTriple(12367, 45, 101));
      MapUtil.put(nameTable, 49275, IntFormatter.formatTriple(12412, 45, 121));
      MapUtil.put(nameTable, 49276, IntFormatter.formatTriple(12457, 49, 8));
      MapUtil.put(nameTable, 49277, IntFormatter.formatTriple(12506, 49, 59));
      MapUtil.put(nameTable, 49278, IntFormatter.formatTriple(12555, 48, 58));
      MapUtil.put(nameTable, 49279, IntFormatter.formatTriple(12603, 48, 88));
      MapUtil.put(nameTable, 49280, IntFormatter.formatTriple(12651, 49, 109));
      MapUtil.put(nameTable, 49281, IntFormatter.formatTriple(12700, 49, 59));
      MapUtil.put(nameTable, 49282, IntFormatter.formatTriple(12749, 48, 90));
      MapUtil.put(nameTable, 49283, IntFormatter.formatTriple(12797, 48, 51));
      MapUtil.put(nameTable, 49284, IntFormatter.formatTriple(12845, 49, 79));
      MapUtil.put(nameTable, 49285, IntFormatter.formatTriple(12894, 49, 64));
      MapUtil.put(nameTable, 49286, IntFormatter.formatTriple(12943, 53, 12));
      MapUtil.put(nameTable, 49287, IntFormatter.formatTriple(12996, 53, 54));
      MapUtil.put(nameTable, 49288, IntFormatter.formatTriple(13049, 52, 82));
      MapUtil.put(nameTable, 49289, IntFormatter.formatTriple(13101, 52, 68));
      MapUtil.put(nameTable, 49290, IntFormatter.formatTriple(13153, 51, 86));
      MapUtil.put(nameTable, 49291, IntFormatter.formatTriple(13204, 51, 30));
      MapUtil.put(nameTable, 49292, IntFormatter.formatTriple(13255, 50, 80));
      MapUtil.put(nameTable, 49293, IntFormatter.formatTriple(13305, 50, 110));
      MapUtil.put(nameTable, 49294, IntFormatter.formatTriple(13355, 45, 113));
      MapUtil.put(nameTable, 49295, IntFormatter.formatTriple(13400, 45, 39));
      MapUtil.put(nameTable, 49296, IntFormatter.formatTriple(13445, 49, 104));
      MapUtil.put(nameTable, 49297, IntFormatter.formatTriple(13494, 49, 29));
      MapUtil.put(nameTable, 49298, IntFormatter.formatTriple(13543, 49, 1));
      MapUtil.put(nameTable, 49299, IntFormatter.formatTriple(13592, 49, 99));
      MapUtil.put(nameTable, 49300, IntFormatter.formatTriple(13641, 45, 37));
      MapUtil.put(nameTable, 49301, IntFormatter.formatTriple(13686, 45, 8));
      MapUtil.put(nameTable, 49302, IntFormatter.formatTriple(13731, 49, 57));
      MapUtil.put(nameTable, 49303, IntFormatter.formatTriple(13780, 49, 30));
      MapUtil.put(nameTable, 49304, IntFormatter.formatTriple(13829, 49, 89));
      MapUtil.put(nameTable, 49305, IntFormatter.formatTriple(13878, 49, 99));
      MapUtil.put(nameTable, 49306, IntFormatter.formatTriple(13927, 51, 87));
      MapUtil.put(nameTable, 49307, IntFormatter.formatTriple(13978, 51, 17));
      MapUtil.put(nameTable, 49308, IntFormatter.formatTriple(14029, 33, 23));
      MapUtil.put(nameTable, 49309, IntFormatter.formatTriple(14062, 33, 117));
      MapUtil.put(nameTable, 49310, IntFormatter.formatTriple(14095, 37, 63));
      MapUtil.put(nameTable, 49311, IntFormatter.formatTriple(14132, 37, 35));
      MapUtil.put(nameTable, 49312, IntFormatter.formatTriple(14169, 35, 77));
      MapUtil.put(nameTable, 49313, IntFormatter.formatTriple(14204, 35, 88));
      MapUtil.put(nameTable, 49314, IntFormatter.formatTriple(14239, 39, 121));
      MapUtil.put(nameTable, 49315, IntFormatter.formatTriple(14278, 39, 40));
      MapUtil.put(nameTable, 49316, IntFormatter.formatTriple(14317, 33, 81));
      MapUtil.put(nameTable, 49317, IntFormatter.formatTriple(14350, 33, 109));
      MapUtil.put(nameTable, 49318, IntFormatter.formatTriple(14383, 37, 94));
      MapUtil.put(nameTable, 49319, IntFormatter.formatTriple(14420, 37, 65));
      MapUtil.put(nameTable, 49320, IntFormatter.formatTriple(14457, 35, 5));
      MapUtil.put(nameTable, 49321, IntFormatter.formatTriple(14492, 35, 114));
      MapUtil.put(nameTable, 49322, IntFormatter.formatTriple(14527, 39, 100));
      MapUtil.put(nameTable, 49323, IntFormatter.formatTriple(14566, 39, 62));
      MapUtil.put(nameTable, 49324, IntFormatter.formatTriple(14605, 41, 122));
      MapUtil.put(nameTable, 49325, IntFormatter.formatTriple(14646, 41, 69));
      MapUtil.put(nameTable, 49326, IntFormatter.formatTriple(14687, 43, 106));
      MapUtil.put(nameTable, 49327, IntFormatter.formatTriple(14730, 43, 110));
      // Three consecutive keys, 52243 to 52245, follow the large block. The chain continues from
      // its last entry: 14730 + 43 = 14773. Just after this line, 14773 + 52 = 14825, and the next
      // call's second argument, 54, is the largest in the table.
      MapUtil.put(nameTable, 52243, IntFormatter.formatTriple(14773, 52, 50));
      MapUtil.put(nameTable, 52244, IntFormatter.formatTriple(14825, 54, 106));
      MapUtil.put(nameTable, 52245, IntFormatter.formatTriple(14879, 50, 36));
      // Two adjacent key pairs follow: 65278/65279, then 65504/65505. Both pairs sit just below
      // 65536. The chain continues: 14879 + 50 = 14929.
      MapUtil.put(nameTable, 65278, IntFormatter.formatTriple(14929, 38, 53));
      MapUtil.put(nameTable, 65279, IntFormatter.formatTriple(14967, 43, 52));
      MapUtil.put(nameTable, 65504, IntFormatter.formatTriple(15010, 43, 29));
      MapUtil.put(nameTable, 65505, IntFormatter.formatTriple(15053, 38, 4));
      // From here the keys exceed 65535, so they no longer fit in an unsigned 16-bit value. Keys
      // 65664, 131200, 196736, 262272 and 327808 each differ from the one before by exactly 65536.
      // The last two steps are different: 393280 − 327808 = 65472 and 458944 − 393280 = 65664. The
      // chain runs on: 15053 + 38 = 15091 here, then 15091 + 32 = 15123.
      MapUtil.put(nameTable, 65664, IntFormatter.formatTriple(15091, 32, 75));
      MapUtil.put(nameTable, 131200, IntFormatter.formatTriple(15123, 41, 45));
      MapUtil.put(nameTable, 196736, IntFormatter.formatTriple(15164, 36, 41));
      MapUtil.put(nameTable, 262272, IntFormatter.formatTriple(15200, 45, 119));
      MapUtil.put(nameTable, 327808, IntFormatter.formatTriple(15245, 37, 42));
      MapUtil.put(nameTable, 393280, IntFormatter.formatTriple(15282, 35, 30));
      MapUtil.put(nameTable, 458944, IntFormatter.formatTriple(15317, 41, 56));
      // Keys 4865 to 4869 come last in the source, although they are smaller than the keys just
      // before them. Hashtable does not keep insertion order, so moving these lines elsewhere
      // would not change any lookup. It would break the argument chain, though: this call's 15358
      // comes from 15317 + 41 on the previous line. The last call here ends the table's part of
      // the chain, and 15488 + 31 = 15519 is picked up by the static field below.
      MapUtil.put(nameTable, 4865, IntFormatter.formatTriple(15358, 31, 32));
      MapUtil.put(nameTable, 4866, IntFormatter.formatTriple(15389, 31, 44));
      MapUtil.put(nameTable, 4867, IntFormatter.formatTriple(15420, 37, 20));
      MapUtil.put(nameTable, 4868, IntFormatter.formatTriple(15457, 31, 73));
      MapUtil.put(nameTable, 4869, IntFormatter.formatTriple(15488, 31, 66));
      // Returns the filled table to the caller, who owns this instance. It holds 348 entries with
      // no repeated key: 70 + 14 + 70 + 175 + 3 + 4 + 7 + 5.
      return nameTable;
   }

   /**
    * A public static instance, created once when CipherState3 is initialized. Calling
    * buildNameTable is one of the things that triggers that initialization, so these two
    * formatTriple calls run before the first table is ever built. If either call throws, class
    * initialization fails with ExceptionInInitializerError, and later uses of the class fail with
    * NoClassDefFoundError. The first and fifth constructor arguments continue the chain: 15488 +
    * 31 = 15519, then 15519 + 22 = 15541. The second argument, 4865, matches both the field name
    * and the first key of the table's last block.
    */
   public static CipherState3 SUITE_4865 = new CipherState3(IntFormatter.formatTriple(15519, 22, 93), 4865, 0, 3, IntFormatter.formatTriple(15541, 7, 114), 128, 1, 0, 772);
}
