package app.settings;

public final class EmojiChecker {
    /**
     * Lists characters the type check below misses. For example, "‼" is punctuation, not a symbol.
     */
    private static final fz.f_2 EMOJI_PATTERN = new fz.f_2("[↔⤴⤵〽‼⁉〰ℹ◼◻◽◾]");

    public static final boolean containsEmojiOrSymbol(String str) {
        wy.p_2.j(str, "<this>");
        if (EMOJI_PATTERN.a(str)) {
            return true;
        }
        char[] charArray = str.toCharArray();
        wy.p_2.i(charArray, "this as java.lang.String).toCharArray()");
        for (char c : charArray) {
            // Each UTF-16 unit is checked on its own, so any character outside the BMP, including
            // most emoji, matches through its surrogates.
            byte type = (byte) Character.getType(c);
            // 19 is Character.SURROGATE, 28 is Character.OTHER_SYMBOL
            if (type == 19 || type == 28) {
                return true;
            }
        }
        return false;
    }
}
