/*
 * Shows a banner of ad entries that pages sideways, with a row of indicator dots near the bottom,
 * and moves to the next page on its own every two seconds. setData stores the list, rebuilds the
 * adapter and one dot per entry, selects page 0 and starts rotation. Each page selection lights
 * the dot at position modulo the entry count, dims the last one and posts one delayed message.
 * When that message arrives, the handler moves one page forward unless paused, and the new
 * selection posts the next message, so the cycle keeps itself going. Window focus starts and stops
 * it, and detaching stops it.
 */
package com.gs.xjsyh.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.GetBannerBean;
import com.gs.xjsyh.ui.adapter.BaseViewPagerAdapter;
import com.gs.xjsyh.ui.adapter.RotateAdsAdapter;
import com.gs.xjsyh.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播Banner控件
 */
public class RotateBannerView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager; // 控件
    private BaseViewPagerAdapter adapter; // 适配器
    private LinearLayout mDotContainerLayout; // 点容器
    private Context mContext; // 上下文

    private final int MARGIN_BOTTOM = 30; // 每个点的距离底部的距离

    private final int MARGIN_LEFT_RIGHT = 3; // 每个点之间的间距

    private final int DELAY_TIME = 2000; // 轮播等待时间

    private final int DOT_WIDTH_HEIGHT = 8; // 每个点的大小

    private final int WHAT_AUTO_SCROLL = 1; // 自动轮播

    /**
     * -1 means no dot is lit yet, so onPageSelected skips dimming one; initAdsView sets it back to
     * -1 before each rebuild.
     */
    private int lastPosition = -1; // 上一个位置

    private int currPosition = 0; // 当前位置

    private List<View> dotList = new ArrayList<>(); // 点集合

    private List<GetBannerBean.BannerShow> adsList; // 广告数据集合

    /**
     * Starts true so no page change happens before start is called; the handler also forces it
     * back to true when there are one or fewer entries.
     */
    private boolean isPause = true; // 是否暂停

    public RotateBannerView(Context context) {
        this(context, null);
    }

    public RotateBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // Added before the dot container, so the dots, as the later child, are drawn over the
        // pages.
        mViewPager = new ViewPager(mContext);
        mViewPager.addOnPageChangeListener(this); // 添加page监听

        // 添加
        LayoutParams viewpagerLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(mViewPager, viewpagerLayoutParams);

        // 初始化dot容器
        mDotContainerLayout = new LinearLayout(mContext);
        mDotContainerLayout.setOrientation(LinearLayout.HORIZONTAL); // 横向

        // 设置横向
        mDotContainerLayout.setOrientation(LinearLayout.HORIZONTAL);

        // 添加
        LayoutParams dotRelativeLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotRelativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.TRUE);
        dotRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // The margin is given in dp and converted to pixels, so the dot row sits 30dp above the
        // bottom edge.
        dotRelativeLayoutParams.setMargins(0, 0, 0, UIUtils.dip2px(MARGIN_BOTTOM));
        addView(mDotContainerLayout, dotRelativeLayoutParams);
    }

    /**
     * 初始化广告页面
     */
    private void initAdsView() {
        if (mViewPager != null) {
            // A new adapter is built on every call, so the pages follow the list passed most
            // recently to setData.
            adapter = new RotateAdsAdapter(mContext, getAdsList());
            mViewPager.setAdapter(adapter);
            // Dots must exist before onPageSelected below, which indexes dotList by position.
            initDotView();
            currPosition = 0;
            lastPosition = -1;
            mViewPager.setCurrentItem(currPosition); // 起始点
            // Called directly so the first dot is lit and the first scroll message is posted
            // whether or not setCurrentItem notified the listener.
            onPageSelected(currPosition);
        }
    }

    /**
     * 初始化点
     */
    private void initDotView() {
        if (mDotContainerLayout != null) {
            mDotContainerLayout.removeAllViews();
            dotList.clear();
            // One dot per entry; an empty list leaves the container empty.
            for (int i = 0; i < getAdsList().size(); i++) { // 根据adsList
                View view = new View(mContext);
                view.setBackgroundResource(R.drawable.selector_ads_dot); // 背景
                // The enabled state marks the selected dot; onPageSelected turns it on for the
                // current page and off for the previous one.
                view.setEnabled(false); // 默认未选中
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        UIUtils.dip2px(DOT_WIDTH_HEIGHT),
                        UIUtils.dip2px(DOT_WIDTH_HEIGHT));
                layoutParams.setMargins(UIUtils.dip2px(MARGIN_LEFT_RIGHT), 0,
                        UIUtils.dip2px(MARGIN_LEFT_RIGHT), 0);
                mDotContainerLayout.addView(view, layoutParams);
                dotList.add(view);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if (getAdsList().isEmpty()) {
            return;
        }
        // The modulo maps a page index onto an entry; with 3 entries, page 4 lights dot 1.
        currPosition = position % getAdsList().size();
        dotList.get(currPosition).setEnabled(true);
        if (lastPosition != -1) {
            dotList.get(lastPosition).setEnabled(false);
        }
        lastPosition = currPosition;
        // Every selection, swiped or automatic, restarts the two-second wait, so a swipe also
        // pushes back the next automatic move.
        sendMessage();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // With no list, or one entry or fewer, there is nothing to rotate to, so rotation
            // pauses and stays paused until start runs again.
            if (adsList != null) { // 根据数据集
                if (adsList.size() <= 1)
                    isPause = true;
            } else
                isPause = true;
            // No message is posted here; the onPageSelected call that follows the page change
            // posts it, so at most one stays pending.
            if (!isPause)
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        }
    };

    /**
     * 获取广告栏数据
     */
    private List<GetBannerBean.BannerShow> getAdsList() { // 广告item数据
        if (adsList == null) { // 实例化
            adsList = new ArrayList<>();
        }
        return adsList;
    }

    /**
     * 设置数据
     */
    public void setData(List<GetBannerBean.BannerShow> initList) {
        if (adsList == null)
            adsList = new ArrayList<>();
        // A null list is accepted; getAdsList later replaces it with an empty list, which leaves
        // no pages and no dots.
        adsList = initList;
        initAdsView();
        // start runs after the rebuild, so isPause is false when the posted message arrives.
        start();
    }

    /**
     * 发送消息
     */
    private void sendMessage() {
        if (handler != null) {
            // Removing the pending message first means only the latest delay counts.
            handler.removeMessages(WHAT_AUTO_SCROLL);
            handler.sendEmptyMessageDelayed(WHAT_AUTO_SCROLL, DELAY_TIME);
        }
    }

    /**
     * 开始
     */
    public void start() { // 自动轮播控制
        // Clearing the pause flag before posting lets the next message move the page.
        isPause = false;
        if (handler != null) {
            handler.removeCallbacksAndMessages("");
        }
        sendMessage();
    }

    /**
     * 停止
     */
    public void stop() {
        // Any pending message stays queued; when it arrives the handler sees the flag and does
        // nothing, so no further message is posted.
        isPause = true;
    }

    /**
     * 摧毁
     */
    public void destroy() { // 资源释放
        if (dotList != null) {
            for (View view : dotList) {
            }
        }
        adsList = null;
        dotList = null;
        mViewPager = null;
        if (handler != null)
            handler.removeMessages(WHAT_AUTO_SCROLL);
        // With the handler set to null, start and sendMessage post nothing, so rotation cannot
        // resume after this call.
        handler = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Rotation stops while detached; window focus starts it again once the view is back.
        stop();
        // Pending scroll messages are dropped so none arrives while the view is detached.
        if (handler != null)
            handler.removeMessages(WHAT_AUTO_SCROLL);
        super.onDetachedFromWindow();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only a visible banner reacts to focus; a hidden one keeps its current state.
        if (getVisibility() == View.VISIBLE) {
            if (hasFocus) {
                start();
            } else {
                stop();
            }
        }
    }
}
