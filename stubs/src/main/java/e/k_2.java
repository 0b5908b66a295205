/** Stand-in for AndroidX Activity's ComponentActivity (obfuscated as e.k_2). */
package e;

public class k_2 extends androidx.activity.ComponentActivity {}
