/** Stand-in for Gson's JsonTreeReader (invented package json): the real com.google.gson.internal.bind.JsonTreeReader, a JsonReader over a JsonElement tree. */
package json

typealias TreeReader = com.google.gson.internal.bind.JsonTreeReader
