/** Stand-in for Gson's JsonDeserializationContext (obfuscated as com.google.gson.x_2); its member is called by its own name on the implementing class. */
package com.google.gson

interface x_2
