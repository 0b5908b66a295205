/** Stand-in for Gson's JsonObject (obfuscated as com.google.gson.u): hands each property on to a real JsonObject. */
package com.google.gson

class u {
    private val json = JsonObject()

    fun q(property: String, value: String?) = json.addProperty(property, value)

    fun o(value: Number?, property: String) = json.addProperty(property, value)

    fun p(property: String, value: Boolean?) = json.addProperty(property, value)

    override fun toString(): String = json.toString()
}
