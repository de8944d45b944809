package geometry;

/**
 * Holds four floating-point coordinates for a rectangle. The rectangle is represented as four
 * coordinates, the left, top, right and bottom edges. These are typically inclusive of left/top
 * and exclusive of right, bottom, although this is not strictly enforced.
 * Rectangles may be empty or have negative width or height.
 */
public final class MutableRect {

  private float left;
  private float top;
  private float right;
  private float bottom;

  /**
   * The inclusive left bound of the rectangle.
   */
  public final float getLeft() { return this.left; }

  /**
   * The inclusive top bound of the rectangle.
   */
  public final float getTop() { return this.top; }

  /**
   * The exclusive right bound of the rectangle.
   */
  public final float getRight() { return this.right; }

  /**
   * The exclusive bottom bound of the rectangle.
   */
  public final float getBottom() { return this.bottom; }

  /**
   * Negative when right < left, because the edges are never reordered.
   */
  public final float getWidth() {
    return this.getRight() - this.getLeft();
  }

  public final float getHeight() {
    return this.getBottom() - this.getTop();
  }

  /**
   * The width and height of the rectangle as a packed size value.
   */
  public final long getSize_NH_jbRc() {
    // Uses the same differences as getWidth and getHeight, so an inverted rectangle gives a
    // negative size.
    return PackedSize.Size(this.getRight() - this.getLeft(), this.getBottom() - this.getTop());
  }

  /**
   * Half-open test: for (0, 0, 10, 10), a point at x = 0 is inside and one at x = 10 is outside.
   */
  public final boolean contains_k_4lQ0M(long offset) {
    return PackedOffset.getX_impl(offset) >= this.left && PackedOffset.getX_impl(offset) < this.right && PackedOffset.getY_impl(offset) >= this.top && PackedOffset.getY_impl(offset) < this.bottom;
  }

  public final boolean isEmpty() {
    // A zero-width or inverted rectangle counts as empty, for example left 5 with right 3.
    return this.left >= this.right || this.top >= this.bottom;
  }

  /**
   * Shrinks in place to the overlap. With no overlap the result is inverted, so isEmpty() then
   * returns true.
   */
  public final void intersect(float left, float top, float right, float bottom) {
    this.left = Math.max(left, this.left);
    this.top = Math.max(top, this.top);
    this.right = Math.min(right, this.right);
    this.bottom = Math.min(bottom, this.bottom);
  }

  /**
   * Edges are stored as given, so left may exceed right.
   */
  public final void set(float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public final void setLeft(float left) {
    this.left = left;
  }

  public final void setTop(float top) {
    this.top = top;
  }

  public final void setRight(float right) {
    this.right = right;
  }

  public final void setBottom(float bottom) {
    this.bottom = bottom;
  }

  @Override
  public String toString() {
    return "MutableRect(" + NumberFormatter.toStringAsFixed(this.left, 1) + ", " + NumberFormatter.toStringAsFixed(this.top, 1) + ", " + NumberFormatter.toStringAsFixed(this.right, 1) + ", " + NumberFormatter.toStringAsFixed(this.bottom, 1) + ')';
  }

  
  public MutableRect(float left, float top, float right, float bottom) {
    super();
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public static final int $stable = 8;
}
