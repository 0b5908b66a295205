/** Stand-in for Compose's PlatformTypefaces (invented name text.PlatformTypefaces): implemented by the typeface factories. */
package text

interface PlatformTypefaces
