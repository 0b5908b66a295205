/** Stand-in for Gson's JsonSerializationContext (obfuscated as com.google.gson.p_2); no member is called. */
package com.google.gson

interface p_2
