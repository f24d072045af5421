/*
 * Lets the user pick one of three environments by button. onCreate inflates the layout, looks up
 * the three buttons and routes their clicks to onClick. Each click stores an environment code
 * ("1", "2" or "3") with TextUtil.setEnvironment, opens the login screen and closes this one.
 */
package com.gs.xjsyh.ui.activity.test;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.gs.xjsyh.R;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.webhub.WebHubEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.activity.login.LoginActivity;
import com.nonobank.common.text.TextUtil;

public class ChooseEnvironmentActivity extends BaseActivity {
    private static final int INTO_IDCARDSCAN_PAGE = 100;
    private WebHubEngin webHubEngin;
    private WebHubNewEngin webHubNewEngin;
    private String blackBox;
    Intent intent;
    Button text;
    Button yufabu;
    Button formal;


    @Override
    protected void onCreate() {

        setContentView(R.layout.test_activity_choose_environment);
        webHubEngin = BeanFactory.getImpl(WebHubEngin.class,mContext);
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class,mContext);
        intent = new Intent(getApplicationContext(), HomeActivity.class);

        text = (Button) findViewById(R.id.test);
        yufabu = (Button) findViewById(R.id.yufabu);
        formal = (Button) findViewById(R.id.formal);
        // All three buttons share this activity as their listener, so onClick must tell them apart
        // by view id.
        text.setOnClickListener(this);
        yufabu.setOnClickListener(this);
        formal.setOnClickListener(this);
        apiTest();
    }

    private void apiTest(){
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.test:
                // The branches differ only in the code passed. The code is stored before the login
                // screen is started.
                TextUtil.setEnvironment("1");
                startActivity(LoginActivity.getReturnIntent(mContext, true));
                // Finishing removes the chooser from the back stack, so Back from the login screen
                // does not return here.
                finish();
                break;

            case R.id.yufabu:
                TextUtil.setEnvironment("2");
                startActivity(LoginActivity.getReturnIntent(mContext, true));
                finish();
                break;
            case R.id.formal:
                TextUtil.setEnvironment("3");
                startActivity(LoginActivity.getReturnIntent(mContext, true));
                finish();
                break;

        }
    }

}
