/*
 * Supplies a new SecureRandom instance each time it is invoked.
 */
package security

import java.security.SecureRandom

object SecureRandomFactory : () -> SecureRandom {
    override fun invoke(): SecureRandom = SecureRandom()
}
