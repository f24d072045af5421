/*
 * Client for the loan flow. Each method sets the shared url field to its endpoint and fills a
 * fresh string map with its arguments under fixed keys. It then hands url, map, response bean
 * class and listener to postRequestDefalut from the base class. Only getUserCurrentLoanInfo adds
 * values the caller does not pass: two fixed strings and the app version read through mContext.
 * applyLoan and applyLoanV2 both parse into ApplyLoanBean, and V2 sends two more keys. The class
 * enforces no order between calls; loanOrderId and loanId must come from the caller.
 */
package com.gs.xjsyh.http.loan;

import android.content.Context;

import com.android.volley.Response;
import com.gs.xjsyh.bean.loan.ApplyLoanBean;
import com.gs.xjsyh.bean.loan.GetLoanSettingBean;
import com.gs.xjsyh.bean.loan.GetUserCurrentLoanInfoBean;
import com.gs.xjsyh.bean.loan.LoanRequestBean;
import com.gs.xjsyh.bean.loan.SaveBaseInfoBean;
import com.gs.xjsyh.bean.loan.SaveContactInfoBean;
import com.gs.xjsyh.bean.loan.SaveIdCardAuthInfoBean;
import com.gs.xjsyh.bean.loan.SaveJobInfoBean;
import com.gs.xjsyh.http.base.BaseEnginImpl;
import com.gs.xjsyh.utils.webhub.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 贷款接口处理
 */
public class LoanEnginImpl extends BaseEnginImpl implements LoanEngin {
    /**
     * The context is handed to the base class; getUserCurrentLoanInfo later reads mContext to look
     * up the app version.
     */
    public LoanEnginImpl(Context context) {
        super(context);
    }

    /**
     * Empty override; calling dismissProgress on this engine does nothing.
     */
    @Override
    public void dismissProgress() {

    }

    /**
     * Package-private and rewritten at the start of every request method below, so it reflects
     * only the most recent call.
     */
    String url = "";

    /***********
     * biz:获取用户当前贷款信息
     ***********/
    @Override
    public void getUserCurrentLoanInfo(Response.Listener<GetUserCurrentLoanInfoBean> suceessListener) {
        url = "https://api.lender.example/xjsyh/api/loan/getUserCurrentLoanInfo";
        Map<String, String> map = new HashMap<String, String>();
        // Both values are fixed literals sent unchanged on every call. They are not parameters, so
        // callers cannot choose another loanProductId or platformChannel.
        map.put("loanProductId", "JX-006");
        map.put("platformChannel", "01011");
        // A new DeviceInfo is built on each call, so the version is read from mContext every time
        // rather than cached in this class.
        map.put("clientVersion", new DeviceInfo(mContext).getAppVersion());
        postRequestDefalut(url,map,GetUserCurrentLoanInfoBean.class,suceessListener);
    }

    @Override
    public void applyLoan(String loanAmount, String serviceRate, String eachTerm, String appDevType, Response.Listener<ApplyLoanBean> suceessListener) {
        url = "https://api.lender.example/xjsyh/api/loan/applyLoan";
        Map<String, String> map = new HashMap<String, String>();
        // All four values are strings as given. Amounts and rates are not parsed or range-checked
        // here, so formatting them is the caller's job.
        map.put("loanAmount", loanAmount);
        map.put("serviceRate", serviceRate);
        map.put("eachTerm", eachTerm);
        map.put("appDevType", appDevType);
        postRequestDefalut(url,map,ApplyLoanBean.class,suceessListener);
    }

    @Override
    public void applyLoanV2(String loanAmount, String serviceRate, String eachTerm, String appDevType, String appVersion, String productId, Response.Listener<ApplyLoanBean> suceessListener) {
        url = "https://api.lender.example/xjsyh/api/loan/applyLoanV2";
        Map<String, String> map = new HashMap<String, String>();
        map.put("loanAmount", loanAmount);
        map.put("serviceRate", serviceRate);
        map.put("eachTerm", eachTerm);
        map.put("appDevType", appDevType);
        // These two keys are what V2 adds over applyLoan, and the caller supplies both. Unlike
        // getUserCurrentLoanInfo, this method does not read the version itself.
        map.put("appVersion", appVersion);
        map.put("productId", productId);
        postRequestDefalut(url,map,ApplyLoanBean.class,suceessListener);
    }

    /***********
     * biz:保存基本信息
     * 入参: loanOrderId-订单号,email-邮箱,qq-QQ号,educationLevel-学历,maritalSituation-婚姻状况,residentialArea-居住区域(二级用,分割),residentialAddress-居住地址
     *
     ***********/
    @Override
    public void saveBaseInfo(String loanOrderId, String email, String qq, String educationLevel, String maritalSituation, String residentialArea,
                             String residentialAddress, Response.Listener<SaveBaseInfoBean> suceessListener) {
        url = "https://api.lender.example/xjsyh/api/loan/saveBaseInfo";
        Map<String, String> map = new HashMap<String, String>();
        map.put("loanOrderId", loanOrderId);
        map.put("email", email);
        map.put("qq", qq);
        map.put("educationLevel", educationLevel);
        map.put("maritalSituation", maritalSituation);
        // residentialArea is sent as one string, so the caller joins the two levels with a comma
        // first. For example, levels "A" and "B" become "A,B".
        map.put("residentialArea", residentialArea);
        map.put("residentialAddress", residentialAddress);
        postRequestDefalut(url,map,SaveBaseInfoBean.class,suceessListener);

    }

    /***********
     * biz:保存工作信息
     * 入参: loanOrderId-订单号,companyName-公司名称,yearIncome-年薪,companyPhone-单位电话,workArea-工作区域,
     *
     ***********/
    @Override
    public void saveJobInfo(String loanOrderId, String companyName, String yearIncome, String companyPhone, String workArea,
                            String workAddress,Response.Listener<SaveJobInfoBean> suceessListener) {
        url = "https://api.lender.example/xjsyh/api/loan/saveJobInfo";
        Map<String, String> map = new HashMap<String, String>();
        map.put("loanOrderId", loanOrderId);
        map.put("companyName", companyName);
        map.put("yearIncome", yearIncome);
        map.put("companyPhone", companyPhone);
        map.put("workArea", workArea);
        // workAddress is sent under its own key next to workArea.
        map.put("workAddress", workAddress);
        postRequestDefalut(url,map, SaveJobInfoBean.class,suceessListener);
    }

    /***********
     * biz:保存联系人信息
     * 入参: loanOrderId-订单号,relativesName-亲属姓名,relativesMobile-亲属手机号,relativesType-亲属关系,socialName-朋友名称,socialPhone-朋友电话,socialType-朋友关系
     *
     ***********/
    @Override
    public void saveContactInfo(String loanOrderId, String relativesName, String relativesMobile, String relativesType,
                                String socialName, String socialPhone, String socialType,String contactList, Response.Listener<SaveContactInfoBean> suceessListener) {
        url = "https://api.lender.example/xjsyh/api/loan/saveContactInfo";
        Map<String, String> map = new HashMap<String, String>();
        map.put("loanOrderId", loanOrderId);
        map.put("relativesName", relativesName);
        map.put("relativesMobile", relativesMobile);
        map.put("relativesType", relativesType);
        map.put("socialName", socialName);
        map.put("socialPhone", socialPhone);
        map.put("socialType", socialType);
        // contactList is sent as a single string value. Any encoding of the list must be done by
        // the caller before this method.
        map.put("contactList", contactList);
        postRequestDefalut(url,map,SaveContactInfoBean.class,suceessListener);
    }

    /***********
     * biz:获取贷款配置信息
     *
     ***********/
    @Override
    public void getLoanSetting(Response.Listener<GetLoanSettingBean> suceessListener) {
        url = "https://api.lender.example/xjsyh/api/loan/getLoanSetting";
        Map<String, String> map = new HashMap<String, String>();
        // Empty map: this call sends only the url, and the reply is parsed as GetLoanSettingBean.
        postRequestDefalut(url,map,GetLoanSettingBean.class,suceessListener);

    }

    /***********
     * biz:保存身份证认证信息
     * 入参: realName-真实姓名,idCard-身份证号
     *
     ***********/
    @Override
    public void saveIdCardAuthInfo(String realName, String idCard, Response.Listener<SaveIdCardAuthInfoBean> suceessListener) {
        url = "https://api.lender.example/xjsyh/api/loan/saveIdCardAuthInfo";
        Map<String, String> map = new HashMap<String, String>();
        // Name and ID number go into the map exactly as passed; no trimming or validation happens
        // here.
        map.put("realName", realName);
        map.put("idCard", idCard);
        postRequestDefalut(url,map,SaveIdCardAuthInfoBean.class,suceessListener);

    }

    /***********
     * biz:提交借款请求
     ***********/
    @Override
    public void loanRequest(String loanId,String loanAmount, String sumServiceAmount,String realAmount,String eachTerm,
                            String termType,String sumRepayAmount, Response.Listener<LoanRequestBean> suceessListener) {
        url = "https://api.lender.example/xjsyh/api/loan/loanRequest";
        Map<String, String> map = new HashMap<String, String>();
        // loanId links this request to a loan the caller already holds. The amount, term and total
        // fields are forwarded as given; nothing here computes or cross-checks them.
        map.put("loanId", loanId);
        map.put("loanAmount", loanAmount);
        map.put("sumServiceAmount", sumServiceAmount);
        map.put("realAmount", realAmount);
        map.put("eachTerm", eachTerm);
        map.put("termType", termType);
        map.put("sumRepayAmount", sumRepayAmount);
        postRequestDefalut(url,map,LoanRequestBean.class,suceessListener);
    }
}
