package com.gs.xjsyh.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * ScrollView with an elastic edge: dragged past its top or bottom, the content follows the finger
 * at half the distance, and springs back when released.
 */
public class ElasticScrollView extends ScrollView {

    private static final float MOVE_FACTOR = 0.5f; // 拉动的阻力
    private static final int ANIM_TIME = 300; // 回弹时间

    private View inner; // 唯一的子View
    private float startY; // 开始拉动时的Y坐标
    private float lastY; // 上一次触摸的Y坐标
    private boolean pullDown; // 顶部下拉(true)或底部上拉(false)
    private final Rect normal = new Rect(); // 子View正常时的位置
    private boolean isMoved = false;

    public ElasticScrollView(Context context) {
        super(context);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is moved; with no child, every touch goes straight to ScrollView.
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (inner == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The first move measures its step from the point where the finger went down.
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isMoved) {
                    springBack();
                    // The content was pulled, not tapped: the views under the finger get a cancel.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float nowY = ev.getY();
                if (!isMoved) {
                    // The sign of the first step taken at an edge fixes the pull direction until
                    // the pull ends.
                    int step = (int) (nowY - lastY);
                    // The pull starts where the content can scroll no further in the finger's
                    // direction: at the top while pulling down, at the bottom while pushing up.
                    if ((step > 0 && !canScrollVertically(-1)) || (step < 0 && !canScrollVertically(1))) {
                        // The resting position, saved once per pull, to which the content is laid
                        // out again.
                        normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
                        isMoved = true;
                        pullDown = step > 0;
                        // The pull counts from the previous point, where the edge was reached, not
                        // from the first touch.
                        startY = lastY;
                    }
                }
                lastY = nowY;
                if (isMoved) {
                    int deltaY = (int) (nowY - startY);
                    if (pullDown ? deltaY > 0 : deltaY < 0) {
                        // With MOVE_FACTOR 0.5, a 100 px drag moves the content 50 px.
                        int offset = (int) (deltaY * MOVE_FACTOR);
                        inner.layout(normal.left, normal.top + offset, normal.right, normal.bottom + offset);
                        // The event is consumed, so ScrollView does not scroll while the content
                        // is pulled.
                        return true;
                    }
                    // Dragged back past the edge: the content sits in place again and scrolls.
                    inner.layout(normal.left, normal.top, normal.right, normal.bottom);
                    isMoved = false;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 回弹到正常位置
     */
    private void springBack() {
        // The layout jumps back at once; the animation draws the content from its pulled offset
        // back to 0 over 300 ms.
        TranslateAnimation anim = new TranslateAnimation(0, 0, inner.getTop() - normal.top, 0);
        anim.setDuration(ANIM_TIME);
        inner.startAnimation(anim);
        inner.layout(normal.left, normal.top, normal.right, normal.bottom);
        isMoved = false;
    }
}
