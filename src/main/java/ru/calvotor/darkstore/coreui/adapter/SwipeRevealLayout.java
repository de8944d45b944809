package ru.calvotor.darkstore.coreui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A row whose front view (the last child) slides to the left to reveal the view behind it (the
 * first child, laid out at the end of the row, e.g. edit and remove buttons). A drag released past
 * half of the back view's width opens the row, otherwise it closes again. With fewer than two
 * children, or while the drag is locked, the row does not move.
 */
public class SwipeRevealLayout extends FrameLayout {

    private static final long SETTLE_DURATION = 200L;

    /** Told when the row comes to rest open or closed. */
    interface OnStateChangeListener {
        void onStateChanged(@NonNull SwipeRevealLayout layout, boolean opened);
    }

    private final int touchSlop;
    private boolean lockDrag = false;
    private boolean opened = false;
    private boolean dragging = false;
    private float downX;
    private float downY;
    private float startTranslation;
    @Nullable
    private OnStateChangeListener stateListener;

    public SwipeRevealLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Nullable
    private View mainView() {
        return getChildCount() >= 2 ? getChildAt(getChildCount() - 1) : null;
    }

    private int revealWidth() {
        return getChildCount() >= 2 ? getChildAt(0).getWidth() : 0;
    }

    void setOnStateChangeListener(@Nullable OnStateChangeListener listener) {
        stateListener = listener;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    /** A locked row keeps its position and ignores drags until it is unlocked. */
    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isOpened() {
        return opened;
    }

    public boolean isClosed() {
        return !opened;
    }

    public void open(boolean animation) {
        settle(true, animation);
    }

    public void close(boolean animation) {
        settle(false, animation);
    }

    private void settle(boolean open, boolean animation) {
        View main = mainView();
        boolean changed = opened != open;
        opened = open;
        if (main != null) {
            float target = open ? -revealWidth() : 0f;
            main.animate().cancel();
            if (animation) {
                main.animate().translationX(target).setDuration(SETTLE_DURATION).start();
            } else {
                main.setTranslationX(target);
            }
        }
        if (changed && stateListener != null) {
            stateListener.onStateChanged(this, open);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View main = mainView();
        if (main != null) {
            // The back view sits at the end of the row, under the part the front view uncovers.
            View back = getChildAt(0);
            int end = right - left - getPaddingRight();
            back.layout(end - back.getMeasuredWidth(), back.getTop(), end, back.getBottom());
        }
        // The back view's width is known only now, so an open row is put back in place.
        if (main != null && !dragging) {
            main.setTranslationX(opened ? -revealWidth() : 0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag || mainView() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = mainView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (lockDrag || main == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                float translation = startTranslation + ev.getX() - downX;
                main.setTranslationX(Math.max(-revealWidth(), Math.min(0f, translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle(-main.getTranslationX() > revealWidth() / 2f, true);
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }
}
