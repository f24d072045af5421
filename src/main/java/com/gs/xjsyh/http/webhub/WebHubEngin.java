package com.gs.xjsyh.http.webhub;

import com.android.volley.Response;
import com.gs.xjsyh.bean.webhub.ActivityLoanStatusBean;
import com.gs.xjsyh.bean.webhub.CostCalculationBean;
import com.gs.xjsyh.bean.webhub.CustomerOrderPayCostCalculationBean;
import com.gs.xjsyh.bean.webhub.FaceidUploadBean;
import com.gs.xjsyh.bean.webhub.GetAuthResultBean;
import com.gs.xjsyh.bean.webhub.GetBannerBean;
import com.gs.xjsyh.bean.webhub.GetCaptchaBean;
import com.gs.xjsyh.bean.webhub.GetChannelBean;
import com.gs.xjsyh.bean.webhub.GetCodeRetryBean;
import com.gs.xjsyh.bean.webhub.GetLoginVerificationCodeBean;
import com.gs.xjsyh.bean.webhub.GetTaskChannelBean;
import com.gs.xjsyh.bean.webhub.GetTokenBean;
import com.gs.xjsyh.bean.webhub.GethaltnoticeBean;
import com.gs.xjsyh.bean.webhub.IdcardUploadBean;
import com.gs.xjsyh.bean.webhub.LoanLimitExtractBean;
import com.gs.xjsyh.bean.webhub.LoanRenewBean;
import com.gs.xjsyh.bean.webhub.LoanRenewListQueryBean;
import com.gs.xjsyh.bean.webhub.LoanRenewQueryBean;
import com.gs.xjsyh.bean.webhub.LoansignBean;
import com.gs.xjsyh.bean.webhub.MakeVrfCodeBean;
import com.gs.xjsyh.bean.webhub.QueryVersionBean;
import com.gs.xjsyh.bean.webhub.SetbaiqishiBean;
import com.gs.xjsyh.bean.webhub.StgyBean;
import com.gs.xjsyh.bean.webhub.lnmts.LoanNormalExtensionListQueryBean;
import com.gs.xjsyh.bean.webhub.lnmts.LoanOverdueExtensionListQueryBean;
import com.gs.xjsyh.bean.webhub.lnmts.MakeOrderBean;
import com.gs.xjsyh.bean.webhub.lnmts.NormalExtensionCostCalculationBean;
import com.gs.xjsyh.bean.webhub.lnmts.OrderConfirmPayBean;
import com.gs.xjsyh.bean.webhub.lnmts.OverdueExtensionCostCalculationBean;
import com.gs.xjsyh.bean.webhub.lnmts.PageButtonSwitchValueQueryBean;
import com.gs.xjsyh.bean.webhub.lnmts.PayTypeQueryBean;
import com.gs.xjsyh.bean.webhub.lnmts.SendVrfCodeBean;
import com.gs.xjsyh.bean.webhub.lnmts.TransResultQueryBean;
import com.gs.xjsyh.http.base.BaseEngin;

/**
 * Contract for the web hub requests. Every method takes only a success listener, so errors are
 * handled below this interface.
 */
public interface WebHubEngin extends BaseEngin{

    /**
     * Sends the identity name and code together with the card name and code to ask for an
     * authentication result.
     */
    void getAuthResult(String identityName, String identityCode, String cardName, String cardCode, Response.Listener<GetAuthResultBean> successListener);

    void getCodeRetry(String representativeCode, String mobile, Response.Listener<GetCodeRetryBean> successListener);

    void getLoginVerificationCode(String signNo, String phoneNo, Response.Listener<GetLoginVerificationCodeBean> successListener);

    /**
     * modelData and relationNo go together in one token request.
     */
    void getToken(String modelData, String relationNo, Response.Listener<GetTokenBean> successListener);

    void setbaiqishi(String securityRelNo, Response.Listener<SetbaiqishiBean> successListener);

    void stgy(String relationNo, String remark, Response.Listener<StgyBean> successListener);

    void getChannel(Response.Listener<GetChannelBean> successListener);

    void getBanner(String channelCode, Response.Listener<GetBannerBean> successListener);

    void getCaptcha(String phoneNo, Response.Listener<GetCaptchaBean> successListener);

    void getTaskChannel(String channelCode, Response.Listener<GetTaskChannelBean> successListener);

    /**
     * fileBase64 holds the image as Base64 text; flag and type are passed on as they stand.
     */
    void idcardUpload(String flag, String mobileNo, String fileBase64, String type, Response.Listener<IdcardUploadBean> successListener);

    /**
     * loanAmount is passed as text, so the caller formats the number.
     */
    void loanLimitExtract(String loanAmount, Response.Listener<LoanLimitExtractBean> successListener);

    void queryVersion(String appType, Response.Listener<QueryVersionBean> successListener);

    /**
     * Ten signing values are passed by position, all of them String. Swapping two arguments still
     * compiles, so keep the order the same as in the implementation.
     */
    void loansign(String cardCode, String cardName, String channelFrom, String deviceNo, String idType, String identityCode, String identityName, String platformChannel, String representativeCode, String signNo, Response.Listener<LoansignBean> successListener);

    /**
     * Amount and period are sent as text, like the other numeric values in this interface.
     */
    void gethaltnotice(String taskCode, String type, String period, String repaymentType, String loanAmount, String mobile, Response.Listener<GethaltnoticeBean> successListener);

// Begin of specialStart --------
    void costCalculation(String loanPeriod, String relaNo, String taskNo, String type, Response.Listener<CostCalculationBean> successListener);

    /**
     * faceResponse carries the face check result, and captcha must be the code the user received.
     */
    void faceidUpload(String mobile, String faceResponse, String captcha, String orderNo, String deviceNo, String relaNo, String xjsyhCompetId, Response.Listener<FaceidUploadBean> successListener);

    void activityLoanStatus(String representativeCode, String mobileNo, String relationNo, Response.Listener<ActivityLoanStatusBean> successListener);

    void loanRenewQuery(String relaNo, Response.Listener<LoanRenewQueryBean> successListener);

    /**
     * pageNo is text, so paging arithmetic is done by the caller.
     */
    void loanRenewListQuery(String drawBillNo, String examType, String pageNo, Response.Listener<LoanRenewListQueryBean> successListener);

    /**
     * Eleven renewal values, all of them String and passed by position. A wrong order still
     * compiles, so check each call site against the implementation.
     */
    void loanRenew(String dimAmount, String feeDayInterest, String leftDesirableAmount, String penaltyAmount, String penaltyDayInterest, String renewDesirableAmount, String renewDimAmount, String repayApplyNoStr, String taskNo, String totalDimAmount, String totalDimCount, Response.Listener<LoanRenewBean> successListener);
    // End of specialEnd --------

//begin of lnmts
    void payTypeQuery(String relaNo, String taskCode, Response.Listener<PayTypeQueryBean> successListener);

    /**
     * paySource and appVersion travel with the payment confirmation together with the captcha.
     */
    void orderConfirmPay(String captcha, String mobileNo, String payType, String taskCode, String orderNo, String paySource, String appVersion, Response.Listener<OrderConfirmPayBean> successListener);

    void makeVrfCode(String taskCode, String authType, Response.Listener<MakeVrfCodeBean> successListener);

    void sendVrfCode(String mobileNo, String relaNo, String signNo, String taskCode, Response.Listener<SendVrfCodeBean> successListener);

    void loanNormalExtensionListQuery(String examType, String relaNo, String taskCode, Response.Listener<LoanNormalExtensionListQueryBean> successListener);

    void loanOverdueExtensionListQuery(String examType, String relaNo, String taskCode, Response.Listener<LoanOverdueExtensionListQueryBean> successListener);

    /**
     * Overload of the four-argument costCalculation above. It has no type value and uses taskCode
     * where the other uses taskNo; callers choose by argument count.
     */
    void costCalculation(String loanPeriod, String relaNo, String taskCode, Response.Listener<CostCalculationBean> successListener);

    void customerOrderPayCostCalculation(String signNo, String loanPeriod, String repayType, String taskCode, Response.Listener<CustomerOrderPayCostCalculationBean> successListener);

    /**
     * Normal extension is priced by delayPeriod, while overdue extension below is priced by
     * delayAmount.
     */
    void normalExtensionCostCalculation(String delayPeriod, String relaNo, String signNo, String taskCode, Response.Listener<NormalExtensionCostCalculationBean> successListener);

    void overdueExtensionCostCalculation(String delayAmount, String relaNo, String signNo, String taskCode, Response.Listener<OverdueExtensionCostCalculationBean> successListener);

    void makeOrder(String certificateNumber, String cusCode, String info, String loanAmount, String loanPeriod, String relaNo, String taskCode, Response.Listener<MakeOrderBean> successListener);

    void pageButtonSwitchValueQuery(String taskCode, Response.Listener<PageButtonSwitchValueQueryBean> successListener);

    void transResultQuery(String taskCode, Response.Listener<TransResultQueryBean> successListener);
    //end of lnmts

}
