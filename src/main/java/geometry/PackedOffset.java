package geometry;

/**
 * Reads an offset packed into one long, as Compose's Offset keeps it: x's float bits in the high
 * 32 bits, y's in the low 32 bits.
 */
public final class PackedOffset {

  private PackedOffset() {
  }

  public static float getX_impl(long offset) {
    return Float.intBitsToFloat((int) (offset >> 32));
  }

  public static float getY_impl(long offset) {
    return Float.intBitsToFloat((int) offset);
  }
}
