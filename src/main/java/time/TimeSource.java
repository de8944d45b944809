package time;

/**
 * A source of the current wall-clock time, in epoch milliseconds.
 */
public interface TimeSource {
  long currentTimeMillis();
}
