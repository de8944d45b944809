package geometry;

/**
 * A width and a height packed into one long, as Compose's Size keeps them: the width's float bits
 * in the high 32 bits, the height's in the low 32 bits.
 */
public final class PackedSize {

  private PackedSize() {
  }

  public static long Size(float width, float height) {
    return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
  }
}
