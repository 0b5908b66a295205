/** Stand-in for a RUM SDK model that is serialised to JSON (invented package serialization). */
package serialization

interface SerializableModel
