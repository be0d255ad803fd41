/*
 * Flags strings that contain emoji or symbol characters. It first checks a short explicit
 * character class, then scans each char's Unicode category.
 */
package app.settings;

public final class EmojiChecker {
    private static final kotlin.text.Regex EMOJI_PATTERN = new kotlin.text.Regex("[↔⤴⤵〽‼⁉〰ℹ◼◻◽◾]");

    public static final boolean containsEmojiOrSymbol(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<this>");
        if (EMOJI_PATTERN.containsMatchIn(str)) {
            return true;
        }
        char[] charArray = str.toCharArray();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
        for (char c : charArray) {
            // getType values fit in a byte. Emoji outside the Basic Multilingual Plane appear as
            // surrogate pairs in a Java string, so the SURROGATE check catches them; OTHER_SYMBOL
            // covers symbols inside the plane.
            byte type = (byte) Character.getType(c);
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return true;
            }
        }
        return false;
    }
}
