/** Stand-in for an obfuscated AndroidX listener (f.h_2) that SubscriptionDisposer kind 9 removes. */
package f;

public interface h_2 {}
