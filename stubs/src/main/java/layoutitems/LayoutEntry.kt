/** Stand-in for an entry of a Compose layout vector (invented package layoutitems). */
package layoutitems

open class LayoutEntry
