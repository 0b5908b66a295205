/** Stand-in for an obfuscated posted task (D2.e_2). */
package D2;

public class e_2 implements Runnable {
    @Override
    public void run() {}
}
