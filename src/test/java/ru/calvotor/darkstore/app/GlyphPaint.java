package ru.calvotor.darkstore.app;

import android.graphics.Paint;
import android.graphics.RectF;
import java.util.Arrays;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/**
 * Robolectric's graphics without native code measure a text one pixel a character, but give a run's whole advance for
 * every offset in it, so each point of a laid-out text maps to its end. As a device measures the glyphs, the advance
 * runs to the offset, and a cursor moves a character at a time: a point of the text maps to the character shown there (a
 * finger can touch a link in a text).
 */
@Implements(Paint.class)
public class GlyphPaint extends ShadowPaint {

    @Implementation
    protected static float nGetRunAdvance(long paint, char[] text, int start, int end, int contextStart, int contextEnd,
            boolean isRtl, int offset) {
        return offset - start;
    }

    @Implementation
    protected static float nGetRunCharacterAdvance(long paint, char[] text, int start, int end, int contextStart,
            int contextEnd, boolean isRtl, int offset, float[] advances, int advancesIndex, RectF drawBounds,
            @ClassName("android.graphics.Paint$RunInfo") Object runInfo) {
        if (advances != null) Arrays.fill(advances, advancesIndex, advancesIndex + offset - start, 1f);
        return offset - start;
    }

    @Implementation
    protected int nGetTextRunCursor(long paint, char[] text, int contextStart, int contextLength, int dir, int offset,
            int cursorOpt) {
        return cursor(contextStart, contextStart + contextLength, offset, cursorOpt);
    }

    @Implementation
    protected int nGetTextRunCursor(long paint, String text, int contextStart, int contextEnd, int dir, int offset,
            int cursorOpt) {
        return cursor(contextStart, contextEnd, offset, cursorOpt);
    }

    private static int cursor(int start, int end, int offset, int cursorOpt) {
        if (cursorOpt == Paint.CURSOR_AFTER) return Math.min(offset + 1, end);
        if (cursorOpt == Paint.CURSOR_BEFORE) return Math.max(offset - 1, start);
        return offset;
    }
}
