/** Stand-in for kotlin-reflect's type parameter upper bound eraser (invented name resolvers.BoundResolver). */
package resolvers

interface BoundResolver
