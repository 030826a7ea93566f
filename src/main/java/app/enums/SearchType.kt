/*
 * Pairs each search mode with the integer code held in type.
 */
package app.enums

enum class SearchType constructor(val type: Int) {
    OWNER(1),
    NAME(2),
    ID(3);
}
