/*
 * Shows the user's bank card: it requests user info from the server and switches between a
 * bound-card panel and an unbound panel. onCreate sets the layout, binds the views and gets the
 * engines, then calls initView, which sets the title and starts the request. initData is empty,
 * and initListener hooks up the back button. The response listener fills in the logo, bank name
 * and card number only when a bank name is present.
 */
package com.gs.xjsyh.ui.activity.own;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.mine.MineEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.utils.ImageLoaderHelper;
import com.gs.xjsyh.utils.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyCardActivity extends BaseActivity {
    

    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.my_card_iv_bankLogo)
    ImageView myCardIvBankLogo;
    @InjectView(R.id.my_card_tv_bankName)
    TextView myCardTvBankName;
    @InjectView(R.id.my_card_tv_cardNumber)
    TextView myCardTvCardNumber;
    @InjectView(R.id.my_card_lin_isBind)
    LinearLayout myCardLinIsBind;
    @InjectView(R.id.my_card_lin_noBind)
    LinearLayout myCardLinNoBind;
    private MineEngin mineEngin;
    private WebHubNewEngin webHubNewEngin;
    /**
     * Bank info from the last successful response that had a bank name; it is set and read only
     * inside the response listener.
     */
    private GetUserBean.Model.BankInfo bankInfo;

    @Override
    protected void onCreate() {
        setContentView(R.layout.activity_my_card);
        ButterKnife.inject(this);
        mineEngin = BeanFactory.getImpl(MineEngin.class, mContext);
        webHubNewEngin=BeanFactory.getImpl(WebHubNewEngin.class,mContext);
        initView();
        initData();
        initListener();
    }

    // 数据初始化
    private void initView() {
        tvTitle.setText("我的银行卡");
        // The request is asynchronous; until the listener runs, both panels keep the visibility
        // the layout gives them.
        webHubNewEngin.getUserInfo(new Response.Listener<GetUserBean>() {
            @Override
            public void onResponse(GetUserBean response) {
                if (response != null) {
                    // A non-null response with any other code changes nothing and shows no
                    // message; only a null response shows the network toast.
                    if ("000000".equals(response.code)) {
                        //设置是否绑卡
                        if (response.getModel()!=null&&response.getModel().getBankInfo()!=null&&!TextUtils.isEmpty(response.getModel().getBankInfo().getBankName())){
                            myCardLinIsBind.setVisibility(View.VISIBLE);
                            myCardLinNoBind.setVisibility(View.GONE);
                            bankInfo=response.getModel().getBankInfo();
                            // The logo loads asynchronously through Universal Image Loader using
                            // the shared options from ImageLoaderHelper.
                            ImageLoader.getInstance().displayImage(bankInfo.getBankImgUrl(),myCardIvBankLogo,ImageLoaderHelper.getOptions());
                            myCardTvBankName.setText(bankInfo.getBankName());
                            myCardTvCardNumber.setText(bankInfo.getAccNo());
                        }else {
                            myCardLinIsBind.setVisibility(View.GONE);
                            myCardLinNoBind.setVisibility(View.VISIBLE);
                        }
                    }
                }else {
                    UIUtils.showToastCommon(mContext,"访问失败，请检查网络连接是否通畅");
                }
            }
        });
    }

    private void initData() {
    }

    private void initListener() {
        ivFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();//退出
                break;
        }
    }

}
