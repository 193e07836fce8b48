package com.tordario.tata.tools

object Constants {

    /**
     * Frame rate used when an item gives none or an unreadable one.
     */
    const val DEFAULT_FPS: Float = 25f

    /**
     * Page size of the paged lists (items, group users); pages start at 1.
     */
    const val ITEM_LIMIT: Int = 20

    /**
     * Whole-string pattern for Pattern.matches: a local part, one "@", and a dotted domain.
     */
    const val REGEX_EMAIL: String = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$"
}
