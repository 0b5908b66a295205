/** Stand-in for an obfuscated AndroidX listener (f.e_2) that SubscriptionDisposer kind 8 removes. */
package f;

public interface e_2 {}
