/** Stand-in for Gson's JsonElement (obfuscated as com.google.gson.r_2): the real JsonElement. */
package com.google.gson

typealias r_2 = JsonElement
