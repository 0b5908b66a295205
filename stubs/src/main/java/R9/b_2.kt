/** Stand-in for Gson's SerializedName annotation (obfuscated as R9.b_2): hands on to com.google.gson.annotations.SerializedName. */
package R9

typealias b_2 = com.google.gson.annotations.SerializedName
