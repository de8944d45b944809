/*
 * Supplies System.currentTimeMillis() through the TimeSource interface from a single instance that
 * getInstance() creates on its first call.
 */
package time;

public class SystemClock2 implements TimeSource {
  private static SystemClock2 singleton;

  private SystemClock2() {
    // empty
  }

  public static SystemClock2 getInstance() {
    if (singleton == null) {
      singleton = new SystemClock2();
    }
    return singleton;
  }

  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
