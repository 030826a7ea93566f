/*
 * Maps each platform to an integer code in value; label is a constructor parameter only, not a
 * readable property.
 */
package app.enums

enum class Platform constructor(val value: Int, label: String) {
    ALL(0, "全部"),
    ANDROID(1, "安卓"),
    IOS(2, "苹果")
}
