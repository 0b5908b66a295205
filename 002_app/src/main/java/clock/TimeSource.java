/*
 * Abstract clock: each subclass supplies the current time in milliseconds through nowMillis.
 */
package clock;

public abstract class TimeSource {
  public abstract long nowMillis();
}
