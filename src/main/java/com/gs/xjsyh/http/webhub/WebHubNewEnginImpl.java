package com.gs.xjsyh.http.webhub;

import android.content.Context;

import com.android.volley.Response;
import com.gs.xjsyh.bean.dictionary.ListAllBean;
import com.gs.xjsyh.bean.loan.ApplyLoanBean;
import com.gs.xjsyh.bean.loan.SaveBaseInfoBean;
import com.gs.xjsyh.bean.loan.SaveContactInfoBean;
import com.gs.xjsyh.bean.loan.SaveJobInfoBean;
import com.gs.xjsyh.bean.mine.GetUserBean;
import com.gs.xjsyh.bean.risk.tongdun.SaveTongdunblackBoxBean;
import com.gs.xjsyh.bean.user.LogoutBean;
import com.gs.xjsyh.bean.webhub.cip.BindCardApplyBean;
import com.gs.xjsyh.bean.webhub.cip.BindCardConfirmBean;
import com.gs.xjsyh.bean.webhub.cip.CustomerLoginBean;
import com.gs.xjsyh.bean.webhub.cip.QueryBankCardBean;
import com.gs.xjsyh.bean.webhub.cip.QuerySupportBanksBean;
import com.gs.xjsyh.bean.webhub.lnea.LoanDetailQueryBean;
import com.gs.xjsyh.bean.webhub.lnea.OpenProductBusinessBean;
import com.gs.xjsyh.bean.webhub.lnea.QueryCurrentLoanOrderBean;
import com.gs.xjsyh.bean.webhub.lnea.QueryDateDictionaryByTypeBean;
import com.gs.xjsyh.bean.webhub.lnea.QueryLoanOrderBean;
import com.gs.xjsyh.bean.webhub.lnmts.CustomerGroupBean;
import com.gs.xjsyh.bean.webhub.lnmts.QueryLoanSettingBean;
import com.gs.xjsyh.http.base.BaseEnginImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Web hub calls of the customer centre (cip), loan application (lnea) and loan maintenance
 * (lnmts) services. Each method posts a form to W/&lt;folder&gt;/&lt;method&gt;, W being
 * https://webhub.lender.example/webhub; the folder follows the package of the reply bean, and
 * calls whose bean lives outside bean.webhub.* post straight under W. Every request carries
 * loanProductId=JX-006 besides the fields listed on each method; the user is identified by the
 * accessToken header that BaseEnginImpl adds. The request fields are named after what the
 * callers pass, which often differs from the parameter names of WebHubNewEngin.
 */
public class WebHubNewEnginImpl extends BaseEnginImpl implements WebHubNewEngin {
    /**
     * Ends in a slash, and every path below is appended without a leading one, e.g. W +
     * "lnea/queryLoanOrder".
     */
    private static final String W = "https://webhub.lender.example/webhub/";
    /**
     * newMap sends this as loanProductId, so every call here is tied to this one product code.
     */
    private static final String LOAN_PRODUCT_ID = "JX-006";

    public WebHubNewEnginImpl(Context context) {
        super(context);
    }

    /**
     * Left empty because BaseEnginImpl opens and closes the loading dialog per request.
     */
    @Override
    public void dismissProgress() {
    }

    /** A fresh map holding the product code every request carries. */
    private Map<String, String> newMap() {
        // A new map per call, because Volley reads the params later on its network thread. A
        // shared map changed by the next call would alter a request still waiting in the queue.
        // HashMap also leaves the order of fields in the form body unspecified.
        Map<String, String> map = new HashMap<>();
        map.put("loanProductId", LOAN_PRODUCT_ID);
        return map;
    }

    /**
     * POST W/lnea/queryLoanOrder. Fields: loanProductId. Reply: QueryLoanOrderBean (all loan
     * orders of the logged-in customer).
     */
    @Override
    public void queryLoanOrder(Response.Listener<QueryLoanOrderBean> listener) {
        // Every call here goes through postRequestDefalut, so the loading dialog shows whenever
        // the engine holds a live Activity.
        postRequestDefalut(W + "lnea/queryLoanOrder", newMap(), QueryLoanOrderBean.class, listener);
    }

    /**
     * POST W/lnea/queryCurrentLoanOrder. Fields: loanProductId. Reply: QueryCurrentLoanOrderBean
     * (the customer's current order; code 237102 is also taken as a valid answer by the caller).
     */
    @Override
    public void queryCurrentLoanOrder(Response.Listener<QueryCurrentLoanOrderBean> listener) {
        postRequestDefalut(W + "lnea/queryCurrentLoanOrder", newMap(), QueryCurrentLoanOrderBean.class, listener);
    }

    /**
     * POST W/cip/customerLogin. Fields: mobile (11-digit phone number), smsCode (the code sent by
     * cip/getVerificationCode), loanProductId. Reply: CustomerLoginBean (respCode/memo,
     * accessToken, regLoginName, customerType, status).
     */
    @Override
    public void customerLogin(String mobile, String smsCode, Response.Listener<CustomerLoginBean> listener) {
        Map<String, String> map = newMap();
        map.put("mobile", mobile);
        map.put("smsCode", smsCode);
        // This request still carries the previous accessToken, which is empty before any login.
        // The new token goes into later requests once UserStatusController.saveUserInfo stores it.
        postRequestDefalut(W + "cip/customerLogin", map, CustomerLoginBean.class, listener);
    }

    /**
     * POST W/cip/customerLogout. Fields: loanProductId. Reply: LogoutBean (respCode/memo).
     */
    @Override
    public void customerLogout(Response.Listener<LogoutBean> listener) {
        // The accessToken header is copied when the request is queued, so clearing the login right
        // after this call still sends the token being ended.
        postRequestDefalut(W + "cip/customerLogout", newMap(), LogoutBean.class, listener);
    }

    /**
     * POST W/getUserInfo. Fields: loanProductId. Reply: GetUserBean
     * (model.identity/personal/company/contact/bankInfo).
     */
    @Override
    public void getUserInfo(Response.Listener<GetUserBean> listener) {
        postRequestDefalut(W + "getUserInfo", newMap(), GetUserBean.class, listener);
    }

    /**
     * POST W/cip/queryBankCard. Fields: transId (from the bindCardConfirm reply), loanProductId.
     * Reply: QueryBankCardBean (respCode/memo, status N bound, C in progress, U failed).
     */
    @Override
    public void queryBankCard(String transId, Response.Listener<QueryBankCardBean> listener) {
        Map<String, String> map = newMap();
        map.put("transId", transId);
        // transId ties this check to one bindCardConfirm. Status C is not a final answer.
        postRequestDefalut(W + "cip/queryBankCard", map, QueryBankCardBean.class, listener);
    }

    /**
     * POST W/saveUserBaseCompanyInfo. Fields: loanOrderId, email, qq, educationLevel (dictionary
     * code), maritalSituation (dictionary code), residentialArea (area text from the city
     * picker), residentialAddress, loanProductId. Reply: SaveBaseInfoBean (code/msg).
     */
    @Override
    public void saveUserBaseCompanyInfo(String loanOrderId, String email, String qq, String educationLevel,
                                        String maritalSituation, String residentialArea, String residentialAddress,
                                        Response.Listener<SaveBaseInfoBean> listener) {
        Map<String, String> map = newMap();
        map.put("loanOrderId", loanOrderId);
        map.put("email", email);
        map.put("qq", qq);
        map.put("educationLevel", educationLevel);
        map.put("maritalSituation", maritalSituation);
        map.put("residentialArea", residentialArea);
        map.put("residentialAddress", residentialAddress);
        postRequestDefalut(W + "saveUserBaseCompanyInfo", map, SaveBaseInfoBean.class, listener);
    }

    /**
     * POST W/saveContactInfo. Fields (no caller exists, so named as declared): friendType1,
     * friendName1, friendPhone1, friendType2, friendName2, friendPhone2, friendType3, friendName3,
     * friendPhone3, loanProductId. Reply: SaveContactInfoBean (code/msg).
     */
    @Override
    public void saveContactInfo(String friendType1, String friendName1, String friendPhone1, String friendType2,
                                String friendName2, String friendPhone2, String friendType3, String friendName3,
                                String friendPhone3, Response.Listener<SaveContactInfoBean> listener) {
        Map<String, String> map = newMap();
        map.put("friendType1", friendType1);
        map.put("friendName1", friendName1);
        map.put("friendPhone1", friendPhone1);
        map.put("friendType2", friendType2);
        map.put("friendName2", friendName2);
        map.put("friendPhone2", friendPhone2);
        map.put("friendType3", friendType3);
        map.put("friendName3", friendName3);
        map.put("friendPhone3", friendPhone3);
        postRequestDefalut(W + "saveContactInfo", map, SaveContactInfoBean.class, listener);
    }

    /**
     * POST W/saveCompanyInfo. Fields: loanOrderId, companyName, yearIncome (dictionary code),
     * companyPhone ("area,number,extension"), workArea, workAddress, loanProductId. Reply:
     * SaveJobInfoBean (code/msg).
     */
    @Override
    public void saveCompanyInfo(String loanOrderId, String companyName, String yearIncome, String companyPhone,
                                String workArea, String workAddress, Response.Listener<SaveJobInfoBean> listener) {
        Map<String, String> map = newMap();
        map.put("loanOrderId", loanOrderId);
        map.put("companyName", companyName);
        map.put("yearIncome", yearIncome);
        // Sent as one text with commas, e.g. "0991,1234567,8" for area, number and extension.
        map.put("companyPhone", companyPhone);
        map.put("workArea", workArea);
        map.put("workAddress", workAddress);
        postRequestDefalut(W + "saveCompanyInfo", map, SaveJobInfoBean.class, listener);
    }

    /**
     * POST W/saveTongDunBlackBox. Fields: blackBox (device fingerprint of the risk SDK),
     * loanProductId. Reply: SaveTongdunblackBoxBean (ignored by the caller).
     */
    @Override
    public void saveTongDunBlackBox(String blackBox, Response.Listener<SaveTongdunblackBoxBean> listener) {
        // Even this post, whose reply the caller ignores, shows the loading dialog over the
        // screen.
        Map<String, String> map = newMap();
        map.put("blackBox", blackBox);
        postRequestDefalut(W + "saveTongDunBlackBox", map, SaveTongdunblackBoxBean.class, listener);
    }

    /**
     * POST W/lnmts/saveZmScore. Fields (no caller exists, so named as declared): customerNum,
     * zmInfo, loanProductId. Reply: CustomerGroupBean.
     */
    @Override
    public void saveZmScore(String customerNum, String zmInfo, Response.Listener<CustomerGroupBean> listener) {
        Map<String, String> map = newMap();
        map.put("customerNum", customerNum);
        map.put("zmInfo", zmInfo);
        postRequestDefalut(W + "lnmts/saveZmScore", map, CustomerGroupBean.class, listener);
    }

    /**
     * POST W/lnmts/queryCustomerGroup. Fields: loanProductId. Reply: CustomerGroupBean (code/msg,
     * customerGroup, ZMSwitch).
     */
    @Override
    public void queryCustomerGroup(Response.Listener<CustomerGroupBean> listener) {
        postRequestDefalut(W + "lnmts/queryCustomerGroup", newMap(), CustomerGroupBean.class, listener);
    }

    /**
     * POST W/lnea/queryDateDictionaryByType. Fields: loanProductId. Reply:
     * QueryDateDictionaryByTypeBean (code/msg, result.educationLevel/maritalSituation/yearIncome...).
     */
    @Override
    public void queryDateDictionaryByType(Response.Listener<QueryDateDictionaryByTypeBean> listener) {
        postRequestDefalut(W + "lnea/queryDateDictionaryByType", newMap(), QueryDateDictionaryByTypeBean.class, listener);
    }

    /**
     * POST W/queryDataDictionary. Fields: loanProductId. Reply: ListAllBean (no caller).
     */
    @Override
    public void queryDataDictionary(Response.Listener<ListAllBean> listener) {
        postRequestDefalut(W + "queryDataDictionary", newMap(), ListAllBean.class, listener);
    }

    /**
     * POST W/loanApply. Fields: loanAmount (whole yuan, e.g. "1000"), loanTerm (days, e.g. "7"),
     * termType ("1" = days), loanProductId. Reply: ApplyLoanBean (code/msg, loanOrderId; code
     * 040000 is shown to the user as a dialog).
     */
    @Override
    public void loanApply(String loanAmount, String loanTerm, String termType, Response.Listener<ApplyLoanBean> listener) {
        Map<String, String> map = newMap();
        // Amount and term both go as decimal text. For example, loanAmount "1000" with loanTerm
        // "7" and termType "1" asks for 1000 yuan over 7 days.
        map.put("loanAmount", loanAmount);
        map.put("loanTerm", loanTerm);
        map.put("termType", termType);
        postRequestDefalut(W + "loanApply", map, ApplyLoanBean.class, listener);
    }

    /**
     * POST W/cip/bindCardApply. Fields: bankCard (card number without spaces), bankCode, bankName
     * (from querySupportBanks), mobile (phone reserved at the bank), loanProductId. The only caller
     * passes ("", "", "", bankCard, "", bankCode, bankName, mobile): the blank first, second,
     * third and fifth arguments are not sent. Reply: BindCardApplyBean (respCode/memo, orderId).
     */
    @Override
    public void bindCardApply(String unused1, String unused2, String unused3, String bankCard, String unused5,
                              String bankCode, String bankName, String mobile,
                              Response.Listener<BindCardApplyBean> listener) {
        // Only the fourth, sixth, seventh and eighth arguments are read; the rest may hold
        // anything.
        Map<String, String> map = newMap();
        map.put("bankCard", bankCard);
        map.put("bankCode", bankCode);
        map.put("bankName", bankName);
        map.put("mobile", mobile);
        postRequestDefalut(W + "cip/bindCardApply", map, BindCardApplyBean.class, listener);
    }

    /**
     * POST W/cip/bindCardConfirm. Fields: orderId (from the bindCardApply reply), vrfCode (SMS
     * code), loanProductId. Reply: BindCardConfirmBean (respCode/memo, transId).
     */
    @Override
    public void bindCardConfirm(String orderId, String vrfCode, Response.Listener<BindCardConfirmBean> listener) {
        Map<String, String> map = newMap();
        // orderId links this confirm to the bindCardApply that sent the SMS code.
        map.put("orderId", orderId);
        map.put("vrfCode", vrfCode);
        postRequestDefalut(W + "cip/bindCardConfirm", map, BindCardConfirmBean.class, listener);
    }

    /**
     * POST W/lnea/loanDetailQuery. Fields: loanOrderId (the order id from queryLoanOrder, as
     * decimal text), loanProductId. Reply: LoanDetailQueryBean (code/msg and the order detail).
     */
    @Override
    public void loanDetailQuery(String loanOrderId, Response.Listener<LoanDetailQueryBean> listener) {
        Map<String, String> map = newMap();
        map.put("loanOrderId", loanOrderId);
        postRequestDefalut(W + "lnea/loanDetailQuery", map, LoanDetailQueryBean.class, listener);
    }

    /**
     * POST W/lnmts/queryLoanSetting. Fields: loanProductId. Reply: QueryLoanSettingBean
     * (code/msg, loanSettingList of settingType/settingValue/settingCode).
     */
    @Override
    public void queryLoanSetting(Response.Listener<QueryLoanSettingBean> listener) {
        postRequestDefalut(W + "lnmts/queryLoanSetting", newMap(), QueryLoanSettingBean.class, listener);
    }

    /**
     * POST W/cip/querySupportBanks. Fields: loanProductId. Reply: QuerySupportBanksBean
     * (respCode/memo, supportBankInfoList).
     */
    @Override
    public void querySupportBanks(Response.Listener<QuerySupportBanksBean> listener) {
        postRequestDefalut(W + "cip/querySupportBanks", newMap(), QuerySupportBanksBean.class, listener);
    }

    /**
     * POST W/lnea/openProductBusiness. Fields: loanProductId. Reply: OpenProductBusinessBean
     * (ignored by the caller).
     */
    @Override
    public void openProductBusiness(Response.Listener<OpenProductBusinessBean> listener) {
        postRequestDefalut(W + "lnea/openProductBusiness", newMap(), OpenProductBusinessBean.class, listener);
    }
}
