/*
 * Returns the system clock's current time in milliseconds since the epoch.
 */
package clock;

public final class SystemTimeSource extends TimeSource {
  @Override
  public final long nowMillis() {
    return System.currentTimeMillis();
  }
}
