package app.util

/** The string itself, or null when it is null or empty. */
fun String?.orNullIfEmpty(): String? = if (isNullOrEmpty()) null else this
