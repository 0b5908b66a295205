/** Stand-in for kotlinx.serialization's Json (invented package jsonformat): its configuration and naming strategy. */
package jsonformat

class JsonFormat(val configuration: Any?, val namingStrategy: NameTransformer?)
