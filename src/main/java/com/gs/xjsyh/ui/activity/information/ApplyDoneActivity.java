/*
 * Shows a closing screen with a fixed title and a highlighted menu text that starts HomeActivity
 * when clicked. onCreate inflates the layout, lets ButterKnife fill the annotated fields, then
 * styles the header and registers the activity itself as the click listener.
 */
package com.gs.xjsyh.ui.activity.information;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.activity.home.HomeActivity;

public class ApplyDoneActivity extends BaseActivity {



    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_menu)
    TextView tvMenu;
    @InjectView(R.id.tv_title)
    TextView tvTitle;



    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_apply_done);
        // Injection must come after setContentView and before initView, because the fields stay
        // null until the views exist and are bound.
        ButterKnife.inject(this);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("申请完成");
        ivFinish.setVisibility(View.INVISIBLE);
        tvMenu.setText("完成");
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setTextColor(getResources().getColor(R.color.text_orange_fe7411));

    }

    private void initData() {

    }

    private void initListener() {

        tvMenu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_menu://完成
                startActivity(HomeActivity.getReturnIntent(mContext, ""));
                break;
        }
    }

}
