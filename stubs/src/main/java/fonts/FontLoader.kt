/** Stand-in for a font loader type (invented name fonts.FontLoader): implemented by the merged factories. */
package fonts

interface FontLoader
