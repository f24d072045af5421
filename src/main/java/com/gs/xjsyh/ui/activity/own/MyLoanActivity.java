/*
 * Shows the signed-in user's loan orders in a list and opens a detail screen when a row is tapped.
 * onCreate inflates the layout, injects the views, builds both engines, then reads the launch
 * action, starts the loan query and wires the listeners. The query callback fills
 * loanBaseInfoList, which the item-click handler later indexes. The action stored from the
 * launching intent decides whether the back arrow and the hardware back key finish this screen or
 * jump to HomeActivity.
 */
package com.gs.xjsyh.ui.activity.own;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.lnea.QueryLoanOrderBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.mine.MineEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.adapter.MyLoanNewAdapter;
import com.gs.xjsyh.ui.view.ElasticScrollView;
import com.gs.xjsyh.ui.view.ListViewForScrollView;
import com.gs.xjsyh.utils.UIUtils;

import java.util.List;

/**
 * 我的借款界面
 */
public class MyLoanActivity extends BaseActivity {

    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.my_loan_plist)
    ListViewForScrollView myLoanPlist;
    @InjectView(R.id.my_loan_scrollview)
    ElasticScrollView myLoanScrollview;
    @InjectView(R.id.my_loan_tv_noLoanInfoExplain)
    TextView myLoanTvNoLoanInfoExplain;
    private WebHubNewEngin webHubNewEngin;
    private List<QueryLoanOrderBean.LoanBaseInfo> loanBaseInfoList;
    private MyLoanNewAdapter newAdapter;
    private MineEngin mineEngin;
    //返回action
    private String action;

    /**
     * The action string is the only data passed in; it is read back in initView and drives back
     * navigation.
     */
    public static Intent getReturnIntent(Context context, String action) {
        Intent intent = new Intent(context, MyLoanActivity.class);
        intent.setAction(action);
        return intent;
    }

    /**
     * Order matters here: views must be injected before initView touches tvTitle, and
     * webHubNewEngin must exist before initData sends the query.
     */
    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_my_loan);
        ButterKnife.inject(this);
        mineEngin = BeanFactory.getImpl(MineEngin.class, mContext);
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class, mContext);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitle.setText("我的借款");
        // A null or empty action means the screen was opened normally; "homeLoanBackAction" routes
        // back presses to HomeActivity instead.
        action = getIntent().getAction();
    }

    private void initData() {
        onQueryLoanOrder();
    }

    /**
     * 查看借款信息
     */
    private void onQueryLoanOrder() {
        webHubNewEngin.queryLoanOrder(new Response.Listener<QueryLoanOrderBean>() {
            @Override
            public void onResponse(QueryLoanOrderBean response) {
                if (response != null) {
                    // Only the code "000000" counts as success; any other code shows the server's
                    // msg in a toast.
                    if ("000000".equals(response.code)) {
                        // A null or empty loan list hides the list and shows the no-loan
                        // explanation. At least one entry swaps those visibilities and binds a
                        // fresh adapter.
                        if (response.getLoanBaseInfo() != null && response.getLoanBaseInfo().size() > 0) {
                            myLoanPlist.setVisibility(View.VISIBLE);
                            myLoanTvNoLoanInfoExplain.setVisibility(View.GONE);
                            loanBaseInfoList = response.getLoanBaseInfo();
                            newAdapter = new MyLoanNewAdapter(mContext, loanBaseInfoList);
                            myLoanPlist.setAdapter(newAdapter);
                            // Resets the elastic scroll container to the top once the list content
                            // has been replaced.
                            myLoanScrollview.smoothScrollTo(0, 0);
                        } else {
                            myLoanPlist.setVisibility(View.GONE);
                            myLoanTvNoLoanInfoExplain.setVisibility(View.VISIBLE);

                        }
                    } else {
                        // Concatenating with an empty string keeps a null msg from being passed as
                        // a null text.
                        UIUtils.showToastCommon(mContext, "" + response.msg);
                    }
                } else {
                    // A null response is treated as a network failure and only a toast is shown;
                    // the views keep their current visibility.
                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                }
            }
        });
    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
        myLoanPlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes loanBaseInfoList directly. This lines up because the
                // adapter is built from that same list, and the list view is visible only after a
                // non-empty result.
                startActivity(LoanDetailActivity.getReturnIntent(mContext, loanBaseInfoList.get(position).getLoanOrderId()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                // With no action the screen simply closes. With "homeLoanBackAction" it starts
                // HomeActivity, passing the same action on.
                if (TextUtils.isEmpty(action)) {
                    finish();
                } else if ("homeLoanBackAction".equals(action)) {
                    startActivity(HomeActivity.getReturnIntent(mContext, action));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted only for "homeLoanBackAction"; returning true stops the
        // default finish. Every other case falls through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && "homeLoanBackAction".equals(action)) {
            startActivity(HomeActivity.getReturnIntent(mContext, action));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
