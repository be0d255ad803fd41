package util

/** The text as shown on screen: surrounding blanks trimmed. */
fun CharSequence.toDisplayString(): String = toString().trim()
