package screen

/** What covers the screen's content while it is set, e.g. while the app shows in the recent-apps list. */
data class Cover(val type: CoverType)

enum class CoverType {
    /** Hides the content and shows nothing in its place. */
    Blank
}
