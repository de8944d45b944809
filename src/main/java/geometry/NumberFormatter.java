package geometry;

/**
 * A number formatter
 */
public abstract class NumberFormatter {

  // Scales by 10^numDigits, rounds the fractional part up from 0.5 and scales back;
  // with no decimal places the result is printed as an integer.
  public static final String toStringAsFixed(float value, int numDigits) {
    // Negative digit counts behave like zero.
    float x = (float)Math.max(numDigits, 0);
    float p = (float)Math.pow(10.0F, x);
    float n = value * p;
    float scaled = n;
    // For example, 2.36 with one digit gives 23.6, whose fraction 0.6 rounds up to 24, giving 2.4.
    int v = (scaled - (int)scaled) >= 0.5F?(int)n + 1:(int)n;
    value = (float)v / p;
    return numDigits > 0?String.valueOf(value):String.valueOf((int)value);
  }

}
