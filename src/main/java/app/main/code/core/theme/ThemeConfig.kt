package app.main.code.core.theme

/** The theme every screen sets before it is created; 0 until the stored choice is read. */
object ThemeConfig {
    var themeRes: Int = 0
}
