/*
 * Pairs each content kind with its string value; LINEAR maps to "linear".
 */
package model

/** What kind of content an item is, with the catalogue API's name for it. */
enum class ContentType(val value: String) {
    LINEAR("linear"),
}
