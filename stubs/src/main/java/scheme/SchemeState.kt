/** Stand-in for a Compose Material colour-scheme state holder (invented package scheme). */
package scheme

class SchemeState
