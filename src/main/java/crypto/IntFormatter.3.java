package crypto;

public class IntFormatter {

    // Decodifica un segmento a partire da tre interi
    public static String formatInts(int a, int b, int c) {
        return ChallengeHelper.decodeSegment("", a, b, c);
    }
}
