/** Stand-in for kotlin-reflect's Annotated (invented name members.Annotated): a declaration that carries annotations. */
package members

interface Annotated
