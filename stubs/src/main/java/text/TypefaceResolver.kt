/** Stand-in for a typeface resolver type (invented name text.TypefaceResolver): implemented by the typeface factories. */
package text

interface TypefaceResolver
