package com.gs.xjsyh.utils.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Opens or closes a panel by animating its height, turning an arrow to match: the arrow points
 * down (180 degrees) while the panel is open. Whether to open or close is read from the panel's
 * visibility, so a new instance may be made for every tap.
 */
public class HiddenAnimUtils {
    private static final long DURATION_MS = 300;

    private final View hideView;
    private final ImageView arrow;
    private final int height;

    /**
     * @param hideView the panel to open or close
     * @param arrow    the arrow beside its title
     * @param height   the open height of the panel, in pixels
     */
    public static HiddenAnimUtils newInstance(Context context, View hideView, ImageView arrow, int height) {
        return new HiddenAnimUtils(hideView, arrow, height);
    }

    private HiddenAnimUtils(View hideView, ImageView arrow, int height) {
        this.hideView = hideView;
        this.arrow = arrow;
        this.height = height;
    }

    public void toggle() {
        // Open or close is read from visibility, so a panel still shrinking counts as open.
        if (hideView.getVisibility() == View.VISIBLE) {
            arrow.animate().rotation(0f).setDuration(DURATION_MS);
            // Closes from the current height, so a partly opened panel shrinks smoothly.
            ValueAnimator animator = heightAnimator(hideView.getHeight(), 0);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // GONE only after the animation, so the panel stays visible while it shrinks;
                    // its height stays 0.
                    hideView.setVisibility(View.GONE);
                }
            });
            animator.start();
        } else {
            arrow.animate().rotation(180f).setDuration(DURATION_MS);
            // Height 0 before VISIBLE, so the panel does not show at full size for a frame.
            setHeight(0);
            hideView.setVisibility(View.VISIBLE);
            // Opens to the fixed pixel height given, whatever its content needs.
            heightAnimator(0, height).start();
        }
    }

    private ValueAnimator heightAnimator(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeight((Integer) animation.getAnimatedValue());
            }
        });
        return animator;
    }

    private void setHeight(int value) {
        // The panel must already sit in a layout, so that it has layout params.
        ViewGroup.LayoutParams params = hideView.getLayoutParams();
        params.height = value;
        hideView.setLayoutParams(params);
    }
}
