/** Stand-in for an obfuscated navigation observer (F3.l_2) that SubscriptionDisposer kind 1 removes from an entry's lifecycle. */
package F3;

public class l_2 {}
