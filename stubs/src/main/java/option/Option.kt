/** Stand-in for an obfuscated outside marker interface (option.Option): no members are called on it. */
package option

interface Option<T>
