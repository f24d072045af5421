/*
 * Shows the second step of the personal information form: work-info status, email, QQ, education
 * level, marital status, residential area and address. onCreateView binds the views, obtains the
 * engines, builds the code comparator and prefills the form from the activity's model using the
 * shared dictionary. onResume refetches the user so the work row reflects edits made in
 * WorkInfoActivity. On the next button, onClick validates the fields in a fixed order and saves
 * them through WebHubNewEngin, then calls setStep on InformationActivity.
 */
package com.gs.xjsyh.ui.fragment.information;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.loan.SaveBaseInfoBean;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.bean.webhub.lnea.QueryDateDictionaryByTypeBean;
import com.gs.xjsyh.factory.BeanFactory;
import com.gs.xjsyh.http.loan.LoanEngin;
import com.gs.xjsyh.http.mine.MineEngin;
import com.gs.xjsyh.http.webhub.WebHubNewEngin;
import com.gs.xjsyh.manager.BaseApplication;
import com.gs.xjsyh.manager.BaseFragment;
import com.gs.xjsyh.ui.activity.information.InformationActivity;
import com.gs.xjsyh.ui.activity.information.WorkInfoActivity;
import com.gs.xjsyh.utils.MapUtil;
import com.gs.xjsyh.utils.ScrollPickerHelper;
import com.gs.xjsyh.utils.UIUtils;
import com.gs.xjsyh.utils.UmengCountUtil;
import com.nonobank.common.utils.Regutils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息（第二步）
 */

public class InformationStep2Fragment extends BaseFragment {

    @InjectView(R.id.information_step2_rel_work)
    RelativeLayout informationStep2RelWork;
    @InjectView(R.id.information_step2_et_mail)
    EditText informationStep2EtMail;
    @InjectView(R.id.information_step2_et_qq)
    EditText informationStep2EtQq;
    @InjectView(R.id.information_step2_tv_edu)
    TextView informationStep2TvEdu;
    @InjectView(R.id.information_step2_rel_edu)
    RelativeLayout informationStep2RelEdu;
    @InjectView(R.id.information_step2_tv_marry)
    TextView informationStep2TvMarry;
    @InjectView(R.id.information_step2_rel_marry)
    RelativeLayout informationStep2RelMarry;
    @InjectView(R.id.information_step2_tv_live_in)
    TextView informationStep2TvLiveIn;
    @InjectView(R.id.information_step2_rel_live_in)
    RelativeLayout informationStep2RelLiveIn;
    @InjectView(R.id.information_step2_et_address)
    EditText informationStep2EtAddress;
    @InjectView(R.id.information_step2_tv_next)
    TextView informationStep2TvNext;
    @InjectView(R.id.information_step2_tv_work)
    TextView informationStep2TvWork;

    private View view;

    private String loanOrderId;//贷款订单ID
    private String email;//电子邮箱
    private String qq;//qq号码
    private String educationLevel;//学历
    private String maritalSituation;//婚姻状况
    private String residentialArea;//居住地区
    private String residentialAddress;//居住地址

    /**
     * User data behind the form. It is taken from the activity in initView and replaced by each
     * successful getUserInfo in onResume, which also hands it back to the activity.
     */
    private GetUserBean.Model model;
    private GetUserBean.Model.Personal personal;
    private LoanEngin loanEngin;
    private MineEngin mineEngin;
    private WebHubNewEngin webHubNewEngin;


    /**
     * Education dictionary sorted by code. mapEdu maps code to label for prefilling, and listEdu
     * holds the labels in the same code order for the picker.
     */
    private List<QueryDateDictionaryByTypeBean.DictionaryDto> dataListEdu;
    private Map<String, String> mapEdu;
    private ArrayList<String> listEdu;

    /**
     * Marital-status dictionary kept in the same three forms as the education one.
     */
    private List<QueryDateDictionaryByTypeBean.DictionaryDto> dataListMarry;
    private Map<String, String> mapMarry;
    private ArrayList<String> listMarry;

    /**
     * Shared by both dictionary sorts, so it must exist before initView runs.
     */
    private Comparator<QueryDateDictionaryByTypeBean.DictionaryDto> comparator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_info_step2, container, false);
        ButterKnife.inject(this, view);

        loanEngin = BeanFactory.getImpl(LoanEngin.class, mContext);
        mineEngin = BeanFactory.getImpl(MineEngin.class, mContext);
        webHubNewEngin = BeanFactory.getImpl(WebHubNewEngin.class, mContext);

        // The order matters. The views must be injected before initView writes to them, and the
        // comparator must exist before initView sorts with it.
        initComparator();

        initView();

        initData();

        initListener();

        return view;
    }

    /**
     * 添加字典表排序规则
     */
    private void initComparator() {
        comparator = new Comparator<QueryDateDictionaryByTypeBean.DictionaryDto>() {
            @Override
            public int compare(QueryDateDictionaryByTypeBean.DictionaryDto s1, QueryDateDictionaryByTypeBean.DictionaryDto s2) {
                // Codes compare as strings, not numbers, so "10" sorts before "2". The picker
                // order follows this.
                return s1.getCode().compareTo(s2.getCode());
            }
        };
    }


    private void initView() {
        // The cast requires the host to be InformationActivity, otherwise ClassCastException is
        // thrown. Concatenating with an empty string turns the order id into the String the save
        // request takes.
        loanOrderId = ((InformationActivity) getActivity()).getLoanOrderId() + "";
        model = ((InformationActivity) getActivity()).getModel();

        // Without the shared dictionary nothing is prefilled, and listEdu, listMarry, mapEdu and
        // mapMarry all stay null.
        if (BaseApplication.dictionaryBean != null) {

            listEdu = new ArrayList<>();
            listMarry = new ArrayList<>();

            dataListEdu = BaseApplication.dictionaryBean.getEducationLevel();

            // 排序
            Collections.sort(dataListEdu, comparator);

            // 排序后重新赋值
            mapEdu = new HashMap<>();
            // Filling both collections in one pass keeps listEdu in ascending code order. A
            // duplicate code keeps the later label in mapEdu but both labels in listEdu.
            for (int i = 0; i < dataListEdu.size(); i++) {

                mapEdu.put(dataListEdu.get(i).getCode(), dataListEdu.get(i).getValue ());
                listEdu.add(dataListEdu.get(i).getValue());
            }


            dataListMarry = BaseApplication.dictionaryBean.getMaritalSituation();

            // 排序
            Collections.sort(dataListMarry, comparator);

            // 排序后重新赋值
            mapMarry = new HashMap<>();
            for (int i = 0; i < dataListMarry.size(); i++) {
                mapMarry.put(dataListMarry.get(i).getCode(), dataListMarry.get(i).getValue());
                listMarry.add(dataListMarry.get(i).getValue());
            }


            if (model != null) {
                personal = model.getPersonal();
                if (personal != null) {
                    // A non-empty saved address marks this step as completed before, and only then
                    // are the fields prefilled. A stored code missing from mapEdu or mapMarry
                    // yields null, which leaves that TextView empty.
                    if (!TextUtils.isEmpty(personal.getAddress())) {
                        informationStep2EtMail.setText(personal.getEmail());
                        informationStep2EtQq.setText(personal.getQq());
                        informationStep2TvEdu.setText(mapEdu.get(personal.getEducationLev()));

                        informationStep2TvMarry.setText(mapMarry.get(personal.getMaritalStatus()));

                        informationStep2TvLiveIn.setText(personal.getArea());

                        informationStep2EtAddress.setText(personal.getAddress());
                    }
                }

                // The work row shows "已填写" (filled in) when a company name exists. Otherwise it
                // shows empty text, and that empty text is what the next button rejects.
                if (model.getCompany() != null && !TextUtils.isEmpty(model.getCompany().getCompanyName())) {
                    informationStep2TvWork.setText("已填写");
                } else {
                    informationStep2TvWork.setText("");
                }
            }

        }

    }

    private void initData() {

    }

    private void initListener() {
        // The fragment itself is the listener, and onClick dispatches by view id. Only the rows
        // and the next button are clickable, not the text views inside the rows.
        informationStep2RelWork.setOnClickListener(this);
        informationStep2RelEdu.setOnClickListener(this);
        informationStep2RelMarry.setOnClickListener(this);
        informationStep2RelLiveIn.setOnClickListener(this);
        informationStep2TvNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.information_step2_rel_work://点击工作信息
                // Passes the company currently in model. When the user returns, onResume refetches
                // the user so the work row is updated.
                startActivity(WorkInfoActivity.getReturnIntent(mContext, model.getCompany(), loanOrderId));
                break;
            case R.id.information_step2_rel_edu://点击教育程度
                // The picker is given the education TextView. The next button later reads the
                // label back from that same view.
                ScrollPickerHelper.showPickerDialog(mContext, listEdu, informationStep2TvEdu);
                break;
            case R.id.information_step2_rel_marry://点击婚姻状况
                ScrollPickerHelper.showPickerDialog(mContext, listMarry, informationStep2TvMarry);
                break;
            case R.id.information_step2_rel_live_in://点击居住地区
                ScrollPickerHelper.showCityPickerDialog(mContext, informationStep2TvLiveIn);
                break;
            case R.id.information_step2_tv_next://点击下一步
                email = informationStep2EtMail.getText().toString().replaceAll(" ", "");
                qq = informationStep2EtQq.getText().toString().replaceAll(" ", "");
                // educationLevel and maritalSituation are derived from the shown labels through
                // the dictionary maps. These derived values, not the labels, are what get
                // validated and sent.
                educationLevel = MapUtil.getTermMapValue(mapEdu, informationStep2TvEdu.getText().toString());
                maritalSituation = MapUtil.getTermMapValue(mapMarry, informationStep2TvMarry.getText().toString());
                residentialArea = informationStep2TvLiveIn.getText().toString();
                residentialAddress = informationStep2EtAddress.getText().toString();

                // Only the first failing check shows a message. With the work row set but both
                // email and QQ empty, only the email prompt appears.
                if (TextUtils.isEmpty(informationStep2TvWork.getText())) {
                    UIUtils.showToastCommon(mContext, "请添加您的工作信息");
                } else if (TextUtils.isEmpty(email)) {
                    UIUtils.showToastCommon(mContext, "请填写您的电子邮箱");
                } else if (!Regutils.checkEmail(email)) {
                    UIUtils.showToastCommon(mContext, "请填写正确的邮箱地址");
                } else if (TextUtils.isEmpty(qq)) {
                    UIUtils.showToastCommon(mContext, "请填写您的QQ号码");
                } else if (TextUtils.isEmpty(educationLevel)) {
                    UIUtils.showToastCommon(mContext, "请选择您的教育程度");
                } else if (TextUtils.isEmpty(maritalSituation)) {
                    UIUtils.showToastCommon(mContext, "请选择您的婚姻状况");
                } else if (TextUtils.isEmpty(residentialArea)) {
                    UIUtils.showToastCommon(mContext, "请选择您的居住地区");
                } else if (TextUtils.isEmpty(residentialAddress)) {
                    UIUtils.showToastCommon(mContext, "请填写您的详细居住地址");
                } else {
                    // A null response is treated as a network failure. Any code other than
                    // "000000" shows the server's msg.
                    webHubNewEngin.saveUserBaseCompanyInfo(loanOrderId, email, qq, educationLevel, maritalSituation, residentialArea, residentialAddress, new Response.Listener<SaveBaseInfoBean>() {
                        @Override
                        public void onResponse(SaveBaseInfoBean response) {

                            if (response != null) {
                                if ("000000".equals(response.code)) {
                                    // Rereads personal from the activity's model, which onResume
                                    // keeps current. The "umeng_info_auth" event is counted only
                                    // when no address had been saved before this save, that is, on
                                    // first completion.
                                    personal = ((InformationActivity) getActivity()).getModel().getPersonal();
                                    if (personal == null || TextUtils.isEmpty(personal.getAddress())) {
                                        UmengCountUtil.umengCount(mContext, "umeng_info_auth");
                                    }

                                    // After the success toast, the activity is told to change step
                                    // via setStep(2, false).
                                    UIUtils.showToastCommon(mContext, "保存成功");

                                    ((InformationActivity) getActivity()).setStep(2, false);
                                } else {
                                    UIUtils.showToastCommon(mContext, response.msg);
                                }
                            } else {
                                UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                            }
                        }
                    });

                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from WorkInfoActivity. This is how the work
        // row learns about a newly added company.
        webHubNewEngin.getUserInfo(new Response.Listener<GetUserBean>() {
            @Override
            public void onResponse(GetUserBean response) {
                if (response != null) {
                    if ("000000".equals(response.code)) {

                        if (response.getModel() != null) {
                            model = response.getModel();

                            // The response can arrive after onDestroyView, when reset has already
                            // nulled this field.
                            if (informationStep2TvWork != null) {
                                if (model.getCompany() != null && !TextUtils.isEmpty(model.getCompany().getCompanyName())) {
                                    informationStep2TvWork.setText("已填写");
                                } else {
                                    informationStep2TvWork.setText("");
                                }
                            }

                            // getActivity() can be null once the fragment is detached. The
                            // resulting exception is swallowed so the callback does not crash.
                            try {
                                ((InformationActivity) getActivity()).setModel(model);
                            } catch (Exception e) {

                            }
                        } else {
                            // Replaces model with an empty Model so that it stays non-null for the
                            // work-row click, which reads model.getCompany().
                            GetUserBean getUserBean = new GetUserBean();
                            model = getUserBean.new Model();
                            UIUtils.showToastCommon(mContext, response.msg);
                        }
                    } else {
                        UIUtils.showToastCommon(mContext, response.msg);
                    }
                } else {
                    UIUtils.showToastCommon(mContext, "请求失败，请检查网络连接是否通畅");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. This pairs with the inject call in onCreateView and with the
        // null check in the onResume callback.
        ButterKnife.reset(this);
    }

}
