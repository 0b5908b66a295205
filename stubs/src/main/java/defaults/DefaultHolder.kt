/** Stand-in for the default delegate of a merged helper (invented package defaults): holds nothing. */
package defaults

class DefaultHolder
