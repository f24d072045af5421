/*
 * Lets the user enter or edit company details for a loan order and submit them. Callers build the
 * launch intent with getReturnIntent. onCreate binds the views, creates the two engines, builds a
 * code comparator and fills the yearly-income picker data from the application-wide dictionary; it
 * pre-fills the form when a company record with an address is passed. The commit button validates
 * the inputs in order, sends them through saveCompanyInfo, and closes the screen on a success
 * code.
 */
package com.gs.xjsyh.ui.activity.information;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.loan.SaveJobInfoBean;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.bean.webhub.lnea.QueryDateDictionaryByTypeBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.loan.LoanEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.inface.base.EditTextChangeListener;
import com.gs.xjsyh.manager.BaseActivity;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.utils.MapUtil;
import com.gs.xjsyh.utils.ScrollPickerHelper;
import com.gs.xjsyh.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作信息
 */
public class WorkInfoActivity extends BaseActivity {

    @InjectView(R.id.iv_finish)
    ImageView ivFinish;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.work_info_et_companyName)
    EditText workInfoEtCompanyName;//公司名称
    @InjectView(R.id.work_info_tv_money)
    TextView workInfoTvMoney;//年均收入
    @InjectView(R.id.work_info_rel_money)
    RelativeLayout workInfoRelMoney;
    @InjectView(R.id.work_info_tv_workArea)
    TextView workInfoTvWorkArea;//公司所在地区
    @InjectView(R.id.work_info_rel_workArea)
    RelativeLayout workInfoRelWorkArea;
    @InjectView(R.id.work_info_et_companyAddress)
    EditText workInfoEtCompanyAddress;//公司地址
    @InjectView(R.id.word_info_tv_commit)
    TextView wordInfoTvCommit;//提交
    @InjectView(R.id.word_info_et_areaCode)
    EditText wordInfoEtAreaCode;//区号
    @InjectView(R.id.word_info_et_phoneNumber)
    EditText wordInfoEtPhoneNumber;//公司电话
    @InjectView(R.id.word_info_et_extensionCode)
    EditText wordInfoEtExtensionCode;//分机号

    private List<QueryDateDictionaryByTypeBean.DictionaryDto> dataListYearInCome;

    /**
     * mapYearInCome maps each dictionary code to its display value, and listYearInCome holds the
     * values in code order. The income picker shows the list, and commit looks up the chosen text
     * in the map.
     */
    private Map<String, String> mapYearInCome;

    private ArrayList<String> listYearInCome;
    private Comparator<QueryDateDictionaryByTypeBean.DictionaryDto> comparator;
    private GetUserBean.Model.Company company;

    private String loanOrderId;//借款id
    private String companyName,yearIncome,companyPhone,workArea,workAddress;

    private LoanEngin loanEngin;
    private WebHubNewEngin webHubNewEngin;

    /**
     * The extra keys "loanOrderId" and "company" must match what initView reads. company travels
     * as a Serializable and may be null, which leaves the form empty.
     */
    public static Intent getReturnIntent(Context context, GetUserBean.Model.Company company, String loanOrderId) {
        Intent intent = new Intent(context, WorkInfoActivity.class);
        intent.putExtra("loanOrderId", loanOrderId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("company", company);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate() {
        // setContentView must precede ButterKnife.inject, which finds the views in this layout.
        // initComparator must precede initView, which sorts with the comparator.
        setContentView(R.layout.activity_work_info);
        ButterKnife.inject(this);
        loanEngin = BeanFactory.getImpl(LoanEngin.class, mContext);
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class,mContext);

        initComparator();
        initView();
        initData();
        iniListener();

    }

    private void initComparator() {
        comparator = new Comparator<QueryDateDictionaryByTypeBean.DictionaryDto>() {
            @Override
            public int compare(QueryDateDictionaryByTypeBean.DictionaryDto s1, QueryDateDictionaryByTypeBean.DictionaryDto s2) {
                // Codes compare as strings, so "10" sorts before "2", and the picker follows that
                // order.
                return s1.getCode().compareTo(s2.getCode());
            }
        };

    }

    private void initView() {
        tvTitle.setText("工作信息");
        loanOrderId = getIntent().getStringExtra("loanOrderId");
        company = (GetUserBean.Model.Company) getIntent().getSerializableExtra("company");
        // Without the dictionary the list and map stay empty: nothing to pick, no income shown.
        listYearInCome = new ArrayList<>();
        mapYearInCome = new HashMap<>();
        if (BaseApplication.dictionaryBean != null){
            dataListYearInCome = BaseApplication.dictionaryBean.getYearIncome();
            // Sorts the list that getYearIncome returns, then fills both collections in that
            // order. A repeated code keeps its last value in the map but appears twice in the
            // list.
            Collections.sort(dataListYearInCome,comparator);
            for (int i = 0; i < dataListYearInCome.size(); i++){
                mapYearInCome.put(dataListYearInCome.get(i).getCode(),dataListYearInCome.get(i).getValue());
                listYearInCome.add(dataListYearInCome.get(i).getValue());
            }
        }
        // 修改页面数据
        if (company != null && !TextUtils.isEmpty(company.getCompanyAddr())) {
            // The stored income is a code and is shown as its dictionary value. A code absent from
            // mapYearInCome yields null here.
            workInfoTvMoney.setText(mapYearInCome.get(company.getAverageIncome())); // 年均收入
            workInfoEtCompanyName.setText(company.getCompanyName()); // 公司名称
            workInfoTvWorkArea.setText(company.getCompanyArea()); // 所在地区
            workInfoEtCompanyAddress.setText(company.getCompanyAddr()); // 公司地址
            // The phone is stored as area code, number and extension joined by commas, the form
            // commit builds. "0991,1234567,88" fills all three fields. "0991,1234567," splits into
            // two parts, because split drops trailing empty strings, so the extension stays blank.
            // ",," gives no parts and fills nothing.
            String tel[] = company.getCompanyTel().split(","); // 公司电话
            if (tel.length > 0) {
                wordInfoEtAreaCode.setText(tel[0]);
                if (tel.length > 1) {
                    wordInfoEtPhoneNumber.setText(tel[1]);
                    if (tel.length > 2) {
                        wordInfoEtExtensionCode.setText(tel[2]);
                    }
                }
            }
        }
    }

    private void initData() {
    }

    private void iniListener() {
        // The activity itself handles these clicks in onClick. The text listeners move focus on
        // only when a field is exactly 4 or 8 characters long. Typing the fourth digit of an area
        // code jumps to the phone number, but pasting past that length does not move focus.
        ivFinish.setOnClickListener(this);
        workInfoRelMoney.setOnClickListener(this);
        workInfoRelWorkArea.setOnClickListener(this);
        wordInfoTvCommit.setOnClickListener(this);
        wordInfoEtAreaCode.addTextChangedListener(new EditTextChangeListener(){
            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                super.onTextChanged(str, start, before, count);
                if (str.length() == 4) {
                    wordInfoEtPhoneNumber.requestFocus();
                }
            }
        });
        wordInfoEtPhoneNumber.addTextChangedListener(new EditTextChangeListener(){
            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                super.onTextChanged(str, start, before, count);
                if (str.length() == 8) {
                    wordInfoEtExtensionCode.requestFocus();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.work_info_rel_money://选择年均收入
                ScrollPickerHelper.showPickerDialog(mContext,listYearInCome,workInfoTvMoney);
                break;
            case R.id.work_info_rel_workArea://选择公司所在地区
                ScrollPickerHelper.showCityPickerDialog(mContext,workInfoTvWorkArea);
                break;
            case R.id.word_info_tv_commit://提交
                companyName = workInfoEtCompanyName.getText().toString();
                // Income is submitted as a code, looked up through mapYearInCome with the
                // displayed text. An empty result stops commit at the second check.
                yearIncome = MapUtil.getTermMapValue(mapYearInCome, workInfoTvMoney.getText().toString());
                // Joined in the same area,number,extension form that initView splits. An empty
                // extension leaves a trailing comma, as in "0991,1234567,".
                companyPhone = wordInfoEtAreaCode.getText().toString() + "," +
                        wordInfoEtPhoneNumber.getText().toString() + "," +
                        wordInfoEtExtensionCode.getText().toString();
                workArea = workInfoTvWorkArea.getText().toString();
                workAddress = workInfoEtCompanyAddress.getText().toString();
                // Checks run in this order, and the first failure shows its toast and breaks out
                // of the switch, so no request is sent. The extension is the only input left
                // unchecked.
                if (TextUtils.isEmpty(companyName)){
                    UIUtils.showToastCommon(mContext,"请填写您的公司名称");
                    break;
                }
                if (TextUtils.isEmpty(yearIncome)){
                    UIUtils.showToastCommon(mContext,"请选择您的年均收入");
                    break;
                }
                if (wordInfoEtAreaCode.length() == 0 || wordInfoEtPhoneNumber.length() == 0){
                    UIUtils.showToastCommon(mContext,"请填写正确的公司电话");
                    break;
                }
                if (TextUtils.isEmpty(workArea)){
                    UIUtils.showToastCommon(mContext,"请选择您的工作地区");
                    break;
                }
                if (TextUtils.isEmpty(workAddress)){
                    UIUtils.showToastCommon(mContext,"请填写您的公司地址");
                    break;
                }
                webHubNewEngin.saveCompanyInfo(loanOrderId, companyName, yearIncome, companyPhone, workArea, workAddress, new Response.Listener<SaveJobInfoBean>() {
                    @Override
                    public void onResponse(SaveJobInfoBean response) {
                        // Only code "000000" counts as success, which shows a toast and closes the
                        // screen. A null response or any other code leaves the screen open with no
                        // message.
                        if (response != null && "000000".equals(response.code)){
                            UIUtils.showToastCommon(mContext,"保存成功");
                            finish();
                            if (response.getModel() != null){

                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideInputMethod() {
        // Uses the company name field's window token. That field shares the activity window with
        // the other fields, so this hides the keyboard whichever field has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(workInfoEtCompanyName.getWindowToken(), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // An Activity receives only touches that no view consumed. A tap on empty space while a
        // view holds focus therefore hides the keyboard, and the event still passes to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                hideInputMethod();
            }
        }
        return super.onTouchEvent(event);
    }
}
