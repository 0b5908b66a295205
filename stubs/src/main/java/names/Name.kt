/** Stand-in name for kotlin-reflect's Name (invented name names.Name): the same class as names.Identifier. */
package names

typealias Name = Identifier
