/*
 * Checks a password against independent rules and reports every failing rule at once in a
 * PasswordValidation.Invalid, or returns the shared Valid instance. validate runs every check:
 * emoji or symbols through EmojiChecker, whitespace, characters outside the allowed scripts, blank
 * input, a missing letter, digit or special character, and a length outside 8 to 26.
 * validateRequired checks only for blank input.
 */
package app.settings;

public final class PasswordValidator {

    public static final PasswordValidator instance = new PasswordValidator();

    private PasswordValidator() {
    }

    private final boolean hasInvalidCharacters(String input) {
        // Every character in the allowed ranges is deleted and any leftover makes the password
        // invalid. For example, "abc€" leaves "€" (U+20AC, in no range). The U+0010 range already
        // spans the ASCII and Latin Supplement ranges.
        String regex = "[\\x{0020}-\\x{007E}]" +                // ASCII 32–126
                "|[\\x{0900}-\\x{097F}]" +               // Devanagari
                "|[\\x{00C0}-\\x{00FF}]" +               // Latin Supplement
                "|[\\x{AC00}-\\x{D7A3}]" +               // Hangul Syllables
                "|[\\x{4E00}-\\x{9FFF}]" +               // CJK Unified Ideographs
                "|[\\x{3400}-\\x{4DBF}]" +               // CJK Extension A
                "|[\\x{F900}-\\x{FAFF}]" +               // CJK Compatibility Ideographs
                "|[\\x{3041}-\\x{309F}]" +               // Hiragana
                "|[\\x{30A0}-\\x{30FF}]" +               // Katakana
                "|[\\x{0010}-\\x{017F}]" +               // U+0010 through Latin Extended-A
                "|[\\x{0400}-\\x{04FF}]" +               // Cyrillic
                "|[\\x{AA80}-\\x{AADF}]" +               // Tai Viet
                "|[\\x{1B00}-\\x{1B7F}]" +               // Balinese
                "|[\\x{0E00}-\\x{0E7F}]";                // Thai

        kotlin.text.Regex regex2 = new kotlin.text.Regex(regex);
        String haystack = regex2.replace(input, "");
        return haystack.length() > 0;
    }

    private final boolean containsWhitespace(String input) {
        return new kotlin.text.Regex(".*\\s.*").matches(input);
    }

    private final boolean lacksSpecialCharacters(String input) {
        // Only the listed ASCII punctuation counts as special, so a quote mark or a backtick does
        // not.
        return !new kotlin.text.Regex(".*[*.!@#$%^&(){}:;<>,?/~_+=|\\-\\[\\]\\\\].*").matches(input);
    }

    private final boolean lacksLetters(String input) {
        // \p{L} accepts letters from any script, for example a Hangul syllable or a Cyrillic
        // letter.
        return !new kotlin.text.Regex(".*\\p{L}.*").matches(input);
    }

    private final boolean lacksDigits(String input) {
        // Without the UNICODE_CHARACTER_CLASS flag, \d matches only the ASCII digits 0 to 9.
        return !new kotlin.text.Regex(".*\\d.*").matches(input);
    }

    private final boolean exceedsMaxLength(String input) {
        // Length counts UTF-16 chars, so a supplementary character counts as two.
        return input.length() > 26;
    }

    private final boolean belowMinLength(String input) {
        return input.length() < 8;
    }

    public final PasswordValidation validateRequired(String input) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "password");
        // Blank means empty or whitespace-only, so "   " is reported as empty.
        boolean isEmpty = kotlin.text.StringsKt.isBlank(input) || input.length() == 0;
        return isEmpty ? new PasswordValidation.Invalid(false, false, false, isEmpty, false, false, false, false, false) : PasswordValidation.Valid.INSTANCE;
    }

    public final PasswordValidation validate(String input) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "password");
        boolean containsEmoji = EmojiChecker.containsEmojiOrSymbol(input);
        boolean containsSpace = containsWhitespace(input);
        boolean hasInvalid = hasInvalidCharacters(input);
        boolean isEmpty = kotlin.text.StringsKt.isBlank(input) || input.length() == 0;
        boolean lackLetters = lacksLetters(input);
        boolean lackSpecial = lacksSpecialCharacters(input);
        boolean lackDigits = lacksDigits(input);
        boolean tooLong = exceedsMaxLength(input);
        boolean tooShort = belowMinLength(input);
        // The arguments follow the constructor's order, in which digits come before special
        // characters, unlike the order the flags are computed above.
        return containsEmoji || containsSpace || hasInvalid || isEmpty || lackLetters || lackSpecial || lackDigits || tooLong || tooShort ?
                new PasswordValidation.Invalid(containsEmoji, containsSpace, hasInvalid, isEmpty, lackLetters, lackDigits, lackSpecial, tooLong, tooShort)
                : PasswordValidation.Valid.INSTANCE;
    }
}
