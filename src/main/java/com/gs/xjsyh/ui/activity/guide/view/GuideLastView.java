/*
 * Final guide page: inflates its own layout into itself and forwards taps on the start text to a
 * GuideButtonClick listener. The one-argument and three-argument constructors each run initView
 * once, and the two-argument one reaches it through the three-argument form with defStyle 0.
 * setGuideButtonClick must be called before the start text can be tapped, because the click
 * handler calls the listener without a null check.
 */
package com.gs.xjsyh.ui.activity.guide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gs.xjsyh.R;

public class GuideLastView extends LinearLayout {

    private LinearLayout view_guide_lin;//背景
    private TextView view_guide_tv_start;//下一步
    private GuideButtonClick guideButtonClick;//相关点击事件接口


    public GuideLastView(Context context) {
        super(context);
        initView();
    }

    public GuideLastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideLastView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_guide_last, this);
        view_guide_lin = (LinearLayout) findViewById(R.id.view_guide_lin);
        view_guide_tv_start = (TextView) findViewById(R.id.view_guide_tv_start);
        initListener();
    }

    private void initListener() {
        view_guide_tv_start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                guideButtonClick.start();
            }
        });
    }

    public void setGuideButtonClick(GuideButtonClick guideButtonClick) {
        this.guideButtonClick = guideButtonClick;
    }

    //引导页相关按钮接口
    public interface GuideButtonClick {

        void start();
    }
}
