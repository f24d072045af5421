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
     * Sends the challenge type and request id together with the SMS and image codes to ask for an
     * authentication result.
     */
    void getAuthResult(String type, String requestId, String smsCode, String imgCode, Response.Listener<GetAuthResultBean> successListener);

    void getCodeRetry(String type, String requestId, Response.Listener<GetCodeRetryBean> successListener);

    void getLoginVerificationCode(String telephone, String checkInfos, Response.Listener<GetLoginVerificationCodeBean> successListener);

    /**
     * appId and appSecret go together in one token request.
     */
    void getToken(String appId, String appSecret, Response.Listener<GetTokenBean> successListener);

    void setbaiqishi(String tokenKey, Response.Listener<SetbaiqishiBean> successListener);

    void stgy(String pfChannel, String curVersion, Response.Listener<StgyBean> successListener);

    void getChannel(Response.Listener<GetChannelBean> successListener);

    void getBanner(String bannerPosition, Response.Listener<GetBannerBean> successListener);

    void getCaptcha(String telephone, Response.Listener<GetCaptchaBean> successListener);

    void getTaskChannel(String serviceCode, Response.Listener<GetTaskChannelBean> successListener);

    /**
     * imageData holds the image as Base64 text; businessName, channel and fileName are passed on
     * as they stand.
     */
    void idcardUpload(String businessName, String channel, String fileName, String imageData, Response.Listener<IdcardUploadBean> successListener);

    /**
     * loanOrderId names the loan order whose limit is extracted.
     */
    void loanLimitExtract(String loanOrderId, Response.Listener<LoanLimitExtractBean> successListener);

    void queryVersion(String appVersion, Response.Listener<QueryVersionBean> successListener);

    /**
     * Ten signing values are passed by position, all of them String. Swapping two arguments still
     * compiles, so keep the order the same as in the implementation.
     */
    void loansign(String loanOrderId, String loanAmount, String sumServiceAmount, String realAmount, String eachTerm, String termType, String sumRepayAmount, String clientIp, String appVersion, String clientChannel, Response.Listener<LoansignBean> successListener);

    /**
     * The six header-like values are sent as the caller gives them.
     */
    void gethaltnotice(String reqSerial, String traceId, String sysId, String sysDesc, String pfChannel, String termChannel, Response.Listener<GethaltnoticeBean> successListener);

// Begin of specialStart --------
    void costCalculation(String loanOrderId, String term, String termType, String repayPlanId, Response.Listener<CostCalculationBean> successListener);

    /**
     * imageData carries the face photo as Base64 text, and delta the liveness check's value.
     */
    void faceidUpload(String businessName, String channel, String fileName, String imageData, String idcardName, String idcardNumber, String delta, Response.Listener<FaceidUploadBean> successListener);

    void activityLoanStatus(String appVersion, String appDevType, String loanProductId, Response.Listener<ActivityLoanStatusBean> successListener);

    void loanRenewQuery(String transId, Response.Listener<LoanRenewQueryBean> successListener);

    /**
     * pageNum is text, so paging arithmetic is done by the caller.
     */
    void loanRenewListQuery(String loanOrderId, String pageSize, String pageNum, Response.Listener<LoanRenewListQueryBean> successListener);

    /**
     * Eleven renewal values, all of them String and passed by position. A wrong order still
     * compiles, so check each call site against the implementation.
     */
    void loanRenew(String loanOrderId, String renewTerm, String repayAmount, String repayDate, String serviceAmount, String vrfCode, String mobile, String repayId, String cardId, String userIp, String channel, Response.Listener<LoanRenewBean> successListener);
    // End of specialEnd --------

//begin of lnmts
    void payTypeQuery(String clientType, String busType, Response.Listener<PayTypeQueryBean> successListener);

    /**
     * userIp and busType travel with the payment confirmation together with the vrfCode.
     */
    void orderConfirmPay(String transId, String busRecoreId, String payType, String accNo, String vrfCode, String userIp, String busType, Response.Listener<OrderConfirmPayBean> successListener);

    void makeVrfCode(String userIp, String mobile, Response.Listener<MakeVrfCodeBean> successListener);

    void sendVrfCode(String loanOrderId, String userIp, String accNo, String busType, Response.Listener<SendVrfCodeBean> successListener);

    void loanNormalExtensionListQuery(String loanOrderId, String pageSize, String pageNum, Response.Listener<LoanNormalExtensionListQueryBean> successListener);

    void loanOverdueExtensionListQuery(String loanOrderId, String pageSize, String pageNum, Response.Listener<LoanOverdueExtensionListQueryBean> successListener);

    /**
     * Overload of the four-argument costCalculation above, on the same endpoint. It sends renewTerm
     * and repayId where the other sends term, termType and repayPlanId; callers choose by argument
     * count.
     */
    void costCalculation(String loanOrderId, String renewTerm, String repayId, Response.Listener<CostCalculationBean> successListener);

    void customerOrderPayCostCalculation(String loanOrderId, String busType, String loanProductId, String clientVersion, Response.Listener<CustomerOrderPayCostCalculationBean> successListener);

    /**
     * Normal extension here and overdue extension below take the same four values; only the
     * endpoint differs.
     */
    void normalExtensionCostCalculation(String loanOrderId, String repayPlanId, String term, String termType, Response.Listener<NormalExtensionCostCalculationBean> successListener);

    void overdueExtensionCostCalculation(String loanOrderId, String repayPlanId, String term, String termType, Response.Listener<OverdueExtensionCostCalculationBean> successListener);

    void makeOrder(String loanOrderId, String repayPlanId, String term, String termType, String totalAmount, String userIp, String busType, Response.Listener<MakeOrderBean> successListener);

    void pageButtonSwitchValueQuery(String busType, Response.Listener<PageButtonSwitchValueQueryBean> successListener);

    void transResultQuery(String transId, Response.Listener<TransResultQueryBean> successListener);
    //end of lnmts

}
