/*
 * Function object that prefixes a type string, turning "List" into "(raw) List".
 */
package app.types

object RawTypeStringMapper : (String) -> String {
    override fun invoke(type: String): String = "(raw) $type"
}
