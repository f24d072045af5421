package com.gs.xjsyh.ui.view.city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 滚动选择器: a wheel of text rows. The row in the middle, between the two lines, is the
 * selected one. Dragging moves the rows; on release the nearest row snaps into the middle and the
 * listener's endSelect gets its index and text.
 */
public class ScrollerNumberPicker extends View {

    private static final int ITEM_NUMBER = 5; // 可见的行数
    private static final int COLOR_NORMAL = 0xff999999;
    private static final int COLOR_SELECTED = 0xff333333;
    private static final int COLOR_LINE = 0xffdddddd;

    private ArrayList<String> dataList = new ArrayList<>();
    private int selected = 0; // 选中的行
    private float offset = 0; // 拖动中的偏移(像素)，0时选中行居中
    private float downY;
    private float downOffset;
    private boolean isEnable = true;
    private int itemHeight;
    private Paint textPaint;
    private Paint linePaint;
    private OnSelectListener onSelectListener;

    public ScrollerNumberPicker(Context context) {
        super(context);
        init();
    }

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 40 dp rows; at density 3 a row is 120 px and the view 600 px tall.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        linePaint = new Paint();
        linePaint.setColor(COLOR_LINE);
        // About 1 dp: 120 px rows give 3 px lines, never under 1 px.
        linePaint.setStrokeWidth(Math.max(1, itemHeight / 40));
    }

    /**
     * 设置数据: the rows shown, from the first; the selection goes back to the first row.
     */
    public void setData(ArrayList<String> data) {
        // The list is held as given, not copied; later changes to it show at the next draw.
        dataList = data == null ? new ArrayList<String>() : data;
        // The listener is not called for new data.
        selected = 0;
        offset = 0;
        invalidate();
    }

    /**
     * 设置默认选中的行, without calling the listener. An index outside the data is ignored.
     */
    public void setDefault(int index) {
        if (index >= 0 && index < dataList.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    /**
     * 是否可以滚动
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * 当前选中的行
     */
    public int getSelected() {
        return selected;
    }

    /**
     * 当前选中的文字, "" when there is no data.
     */
    public String getSelectedText() {
        if (selected >= 0 && selected < dataList.size()) {
            return dataList.get(selected);
        }
        return "";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored: the view is always exactly five rows tall.
        setMeasuredDimension(width, itemHeight * ITEM_NUMBER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moves the baseline so the text is centred on y: ascent is negative, descent positive.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < dataList.size(); i++) {
            // With row 2 selected and offset 0, row 4 is drawn two rows below the middle.
            float y = centerY + (i - selected) * itemHeight + offset;
            // Rows more than one row outside the view are not drawn.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Whichever row lies within half a row of the middle is drawn dark, so the colour
            // follows a drag.
            textPaint.setColor(Math.abs(y - centerY) < itemHeight / 2f ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawText(dataList.get(i), centerX, y + baseline, textPaint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are still consumed when disabled or empty, so they do not reach the parent.
        if (!isEnable || dataList.isEmpty()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // A new drag continues from the current offset, which is 0 after every release.
                downOffset = offset;
                // Keeps a scrolling parent from taking the drag away.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = downOffset + event.getY() - downY;
                // The first row can come down to the middle and the last row up to it, no further.
                float max = selected * itemHeight;
                float min = -(dataList.size() - 1 - selected) * itemHeight;
                // With 10 rows, row 3 selected and 120 px rows, the offset stays within -720..360.
                offset = Math.max(min, Math.min(max, offset));
                invalidate();
                if (onSelectListener != null) {
                    // Called on every move, even when the middle row has not changed.
                    int index = indexAtCenter();
                    onSelectListener.selecting(index, dataList.get(index));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest row; endSelect fires even when the selection stays the
                // same.
                selected = indexAtCenter();
                offset = 0;
                invalidate();
                if (onSelectListener != null) {
                    onSelectListener.endSelect(selected, dataList.get(selected));
                }
                break;
        }
        return true;
    }

    /**
     * The row nearest to the middle at the current offset.
     */
    private int indexAtCenter() {
        // Offset -130 with 120 px rows rounds to -1, so the row after the selected one.
        int index = selected - Math.round(offset / itemHeight);
        // Clamped, so the index always lies inside the data.
        return Math.max(0, Math.min(dataList.size() - 1, index));
    }

    public interface OnSelectListener {
        /**
         * 选择结束: index and text of the row now selected
         */
        void endSelect(int id, String text);

        /**
         * 选择中: index and text of the row passing the middle
         */
        void selecting(int id, String text);
    }
}
