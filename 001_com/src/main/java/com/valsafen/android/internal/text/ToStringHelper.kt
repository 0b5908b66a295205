/*
 * Assembles an event's toString from three parts, adding a separator only when it is needed.
 */
package com.valsafen.android.internal.text

/**
 * Joins an event's label, its base class's fields and the closing text into its toString; a label
 * that already ends in a field ("quality=...") gets a comma before the base fields.
 */
object ToStringHelper {
    @JvmStatic
    fun build(label: StringBuilder, base: String, end: String): String {
        // Only a label that ends in a space is left as it is: "Quality(q=hd" becomes
        // "Quality(q=hd, " before the base fields.
        if (!label.endsWith(" ")) label.append(", ")
        return label.append(base).append(end).toString()
    }
}
