/** Stand-in for a value (invented package teams) that a Media3 object obfuscated as W_2 receives through k(). */
package teams

open class Team
