/** Stand-in name for Gson's JsonWriter (invented name json.JsonWriter): the real class. */
package json

typealias JsonWriter = com.google.gson.stream.JsonWriter
