/*
 * Sends each loan-service request as a POST. Every public method first writes its endpoint into
 * the shared url field, then builds a new String-to-String map of form keys from its arguments
 * plus fixed values. It passes url, that map, the expected bean class and the caller's success
 * listener to postRequestDefalut inherited from BaseEnginImpl. Device-derived values such as IP,
 * device number, a random serial, device description and app version come from a fresh DeviceInfo
 * built on mContext at each use. Most methods add the fixed key loanProductId "JX-006"; getToken,
 * stgy and queryVersion do not.
 */
package com.gs.xjsyh.http.webhub;

import android.content.Context;
import android.text.TextUtils;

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
import com.gs.xjsyh.http.base.BaseEnginImpl;
import com.gs.xjsyh.utils.ChannelUtil;
import com.gs.xjsyh.utils.webhub.DeviceInfo;
import com.umeng.analytics.AnalyticsConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements every WebHubEngin call by mapping its arguments to form keys, so the request methods
 * never share a map and each call stands alone apart from the url field.
 */
public class WebHubEnginImpl extends BaseEnginImpl implements WebHubEngin {
    /**
     * Holds the common parameter set that initMap builds; it is replaced by a new HashMap on each
     * initMap call rather than cleared.
     */
    private Map<String, String> maps;
    /**
     * Shared by all request methods: each assigns it immediately before posting, so after any call
     * it holds the endpoint of the most recent request made through this instance.
     */
    private String url;

    /**
     * The context is stored by the base class as mContext, which initMap and every DeviceInfo
     * construction below rely on, so it must be usable for the lifetime of this object.
     */
    public WebHubEnginImpl(Context context) {
        super(context);
    }

    /**
     * Rebuilds maps from scratch with fixed system identifiers, a time-based trace id and serial,
     * the analytics channel converted to a channel code, and the current device number.
     */
    private void initMap() {
        maps = new HashMap<>();
        maps.put("sysId", "301");
        maps.put("sysDesc", "xjsyh");
        // traceId and reqSerial read the clock separately, so they are usually equal but may
        // differ by a millisecond, for example 1000 and 1001, if the tick changes between the two
        // calls.
        maps.put("traceId", "" + System.currentTimeMillis());
        maps.put("reqSerial", "" + System.currentTimeMillis());
        // The channel name comes from the analytics configuration for this context and is
        // converted by ChannelUtil before being stored as channelFrom.
        maps.put("channelFrom", ChannelUtil.channelName2ChannelCode(AnalyticsConfig.getChannel(mContext)));
        maps.put("domainId", "GS001");

        // terminalChannel "M" and platformChannel "01011" are the same literals that getBanner
        // sends as termChannel and pfChannel, so changing one set leaves the other unchanged.
        maps.put("terminalChannel", "M");
        maps.put("platformChannel", "01011");
        // DeviceInfo is constructed here only to read the device number; the same pattern of a new
        // instance per value recurs in the request methods.
        maps.put("deviceNum", new DeviceInfo(mContext).getDeviceNum());
        maps.put("appChannel", "001");
        maps.put("loanProductId", "JX-006");
    }

    /**
     * 获取认证token
     *
     * @param appId
     * @param appSecret
     * @param successListener
     */
    @Override
    public void getToken(String appId, String appSecret, Response.Listener<GetTokenBean> successListener) {
        // The token request carries only appId and appSecret, with no loanProductId and no device
        // fields, unlike most other calls here.
        url = "https://webhub.lender.example/webhub/get/token";
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appSecret", appSecret);
        // The listener is typed to GetTokenBean, matching the class passed here, so the class
        // argument and the listener type must change together.
        postRequestDefalut(url, map, GetTokenBean.class, successListener);
    }

    /**
     * Posts the platform channel and current version as given by the caller; like getToken it adds
     * no loanProductId.
     */
    @Override
    public void stgy(String pfChannel, String curVersion, Response.Listener<StgyBean> successListener) {
        url = "https://webhub.lender.example/webhub/ntfct/stgy";
        Map<String, String> map = new HashMap<>();
        map.put("pfChannel", pfChannel);
        map.put("curVersion", curVersion);
        postRequestDefalut(url, map, StgyBean.class, successListener);

    }

    /**
     * Left empty, so callers that invoke it through WebHubEngin see no effect from this
     * implementation.
     */
    @Override
    public void dismissProgress() {
    }

    /**
     * Sends the ten loan signing fields exactly as the caller passes them, all as strings, so
     * amounts and term values are not parsed or checked here.
     */
    @Override
    public void loansign(String loanOrderId, String loanAmount, String sumServiceAmount, String realAmount, String eachTerm, String termType, String sumRepayAmount, String clientIp, String appVersion, String clientChannel, Response.Listener<LoansignBean> suceessListener) {
        url = "https://webhub.lender.example/webhub/lnea/loansign";
        Map<String, String> map=new HashMap<>();
        map.put("loanOrderId", loanOrderId);
        map.put("loanAmount", loanAmount);
        map.put("sumServiceAmount", sumServiceAmount);
        map.put("realAmount", realAmount);
        map.put("eachTerm", eachTerm);
        map.put("termType", termType);
        map.put("sumRepayAmount", sumRepayAmount);
        map.put("clientIp", clientIp);
        map.put("appVersion", appVersion);
        map.put("clientChannel", clientChannel);
        // loanProductId is fixed to "JX-006" rather than taken from an argument, the same as in
        // nearly every request below.
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, LoansignBean.class, suceessListener);
    }

    /**
     * 百奇市同盾接口
     *
     * @param tokenKey
     * @param successListener
     */
    @Override
    public void setbaiqishi(String tokenKey, Response.Listener<SetbaiqishiBean> successListener) {
        // Besides the token key, four device values are gathered, each through its own new
        // DeviceInfo on mContext.
        url = "https://webhub.lender.example/webhub/lnea/setbaiqishi";
        Map<String, String> map = new HashMap<>();
        map.put("tokenKey", tokenKey);
        map.put("ip", new DeviceInfo(mContext).getIPAddress());
        map.put("deviceNum", new DeviceInfo(mContext).getDeviceNum());
        // reqSerial here comes from DeviceInfo.getAppRandom, not from the clock as in initMap.
        map.put("reqSerial", new DeviceInfo(mContext).getAppRandom());
        map.put("deviceInfo", new DeviceInfo(mContext).getDeviceInfo());
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, SetbaiqishiBean.class, successListener);
    }

    /**
     * 获取登录验证码
     *
     * @param telephone
     * @param checkInfos
     * @param successListener
     */
    @Override
    public void getLoginVerificationCode(String telephone, String checkInfos, Response.Listener<GetLoginVerificationCodeBean> successListener) {
        // Uses the same device fields as setbaiqishi (ip, deviceNum, reqSerial, deviceInfo) in
        // addition to the telephone and checkInfos.
        url = "https://webhub.lender.example/webhub/cip/getVerificationCode";
        Map<String, String> map = new HashMap<>();
        map.put("telephone", telephone);
        map.put("checkInfos", checkInfos);
        map.put("ip", new DeviceInfo(mContext).getIPAddress());
        map.put("deviceNum", new DeviceInfo(mContext).getDeviceNum());
        map.put("reqSerial", new DeviceInfo(mContext).getAppRandom());
        map.put("deviceInfo", new DeviceInfo(mContext).getDeviceInfo());
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, GetLoginVerificationCodeBean.class, successListener);
    }

    /**
     * 验证码接口
     *
     * @param telephone
     * @param successListener
     */
    @Override
    public void getCaptcha(String telephone, Response.Listener<GetCaptchaBean> successListener) {

        // Only the telephone and the fixed loanProductId are sent; no device data accompanies this
        // request.
        url = "https://webhub.lender.example/webhub/captcha";
        Map<String, String> map = new HashMap<>();
        map.put("telephone", telephone);
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, GetCaptchaBean.class, successListener);
    }

    /**
     * 通知公告
     *
     * @param reqSerial
     * @param traceId
     * @param sysId
     * @param sysDesc
     * @param pfChannel
     * @param termChannel
     * @param successListener
     */
    @Override
    public void gethaltnotice(String reqSerial, String traceId, String sysId, String sysDesc, String pfChannel, String termChannel, Response.Listener<GethaltnoticeBean> successListener) {
        // Unlike initMap, which fills sysId, sysDesc, traceId and reqSerial itself, this call
        // takes all of those values from the caller.
        url = "https://webhub.lender.example/webhub/ntfct/gethaltnotice";
        Map<String, String> map = new HashMap<>();
        map.put("reqSerial", reqSerial);
        map.put("traceId", traceId);
        map.put("sysId", sysId);
        map.put("sysDesc", sysDesc);
        map.put("pfChannel", pfChannel);
        map.put("termChannel", termChannel);
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, GethaltnoticeBean.class, successListener);
    }

    /**
     * 获取通道信息
     *
     * @param successListener
     */
    @Override
    public void getChannel(Response.Listener<GetChannelBean> successListener) {
        // The map starts empty, so loanProductId is the only key this request sends.
        url = "https://webhub.lender.example/webhub/lnea/auth/getChannel";
        Map<String, String> map = new HashMap<>();

        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, GetChannelBean.class, successListener);
    }

    /**
     * 重试集团发送校验码
     *
     * @param type
     * @param requestId
     * @param successListener
     */
    @Override
    public void getCodeRetry(String type, String requestId, Response.Listener<GetCodeRetryBean> successListener) {
        // type and requestId are passed through unchanged; presumably the same pair later
        // identifies the task in getAuthResult, which takes the same two arguments.
        url = "https://webhub.lender.example/webhub/lnea/auth/getCodeRetry";
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("requestId", requestId);
        map.put("loanProductId", "JX-006");

        postRequestDefalut(url, map, GetCodeRetryBean.class, successListener);

    }

    /**
     * 获取任务结果
     *
     * @param serviceCode
     * @param successListener
     */
    @Override
    public void getTaskChannel(String serviceCode, Response.Listener<GetTaskChannelBean> successListener) {
        // Sends the caller's serviceCode with the fixed loanProductId and nothing else.
        url = "https://webhub.lender.example/webhub/lnea/auth/getTaskChannel";
        Map<String, String> map = new HashMap<>();

        map.put("serviceCode", serviceCode);
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, GetTaskChannelBean.class, successListener);
    }

    /**
     * 查询授权结果
     *
     * @param type
     * @param requestId
     * @param smsCode
     * @param imgCode
     * @param successListener
     */
    @Override
    public void getAuthResult(String type, String requestId, String smsCode, String imgCode, Response.Listener<GetAuthResultBean> successListener) {
        // Builds a map whose size depends on which codes are present: from three keys up to five.
        url = "https://webhub.lender.example/webhub/lnea/auth/getAuthResult";

        Map<String, String> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so an absent code is left out of the
        // form instead of being sent empty; with smsCode "" and imgCode "ab12" the map holds
        // imgCode, type, requestId and loanProductId.
        if (!TextUtils.isEmpty(smsCode)) {
            map.put("smsCode", smsCode);
        }
        if (!TextUtils.isEmpty(imgCode)) {
            map.put("imgCode", imgCode);
        }
        // type and requestId are put without any check, so a null value is passed on to the map as
        // it is.
        map.put("type", type);
        map.put("requestId", requestId);
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, GetAuthResultBean.class, successListener);
    }

    // --------------------------------续借相关接口--------------------------------
    /**
     * 续借费用计算
     *
     * @param loanOrderId     借款id
     * @param renewTerm 续借期限0-最大数，即最长可续借期限；1-指定期限，由renewTermNum指定
     * @param repayId       还款计划id
     * @param successListener
     */
    @Override
    public void costCalculation(String loanOrderId, String renewTerm, String repayId, Response.Listener<CostCalculationBean> successListener) {
        // This overload posts renewTerm and repayId to the renewal cost endpoint.
        url = "https://webhub.lender.example/webhub/lnmts/renew/costCalculation";
        Map<String, String> map = new HashMap<>();
        map.put("loanOrderId", loanOrderId);
        map.put("renewTerm", renewTerm);
        map.put("repayId", repayId);
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, CostCalculationBean.class, successListener);
    }

    /**
     * 展期利息计算 或 续借费用计算    用于获取利息信息
     * @param loanOrderId 借款订单ID
     * @param term 续借期限
     * @param termType 
     * @param repayPlanId 还款计划ID
     * @param successListener
     */
    @Override
    public void costCalculation(String loanOrderId, String term, String termType, String repayPlanId, Response.Listener<CostCalculationBean> successListener) {
        // Posts to the same endpoint as the other costCalculation overload but with different keys
        // (term, termType, repayPlanId), so which overload is chosen decides which form the server
        // receives.
        url = "https://webhub.lender.example/webhub/lnmts/renew/costCalculation";
        Map<String, String> map = new HashMap<>();
        map.put("loanOrderId", loanOrderId);
        map.put("term", term);
        map.put("termType", termType);
        map.put("repayPlanId", repayPlanId);
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, CostCalculationBean.class, successListener);
    }

    /**
     * 获取续借验证码
     *
     * @param userIp
     * @param mobile
     * @param successListener
     */
    @Override
    public void makeVrfCode(String userIp, String mobile, Response.Listener<MakeVrfCodeBean> successListener) {
        // Both the user IP and the mobile number are supplied by the caller here rather than read
        // from DeviceInfo.
        url = "https://webhub.lender.example/webhub/lnmts/renew/makeVrfCode";
        Map<String, String> map = new HashMap<>();
        map.put("userIp", userIp);
        map.put("mobile", mobile);
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, MakeVrfCodeBean.class, successListener);
    }

    @Override
    public void loanRenew(String loanOrderId, String renewTerm, String repayAmount, String repayDate, String serviceAmount, String vrfCode, String mobile, String repayId, String cardId, String userIp, String channel, Response.Listener<LoanRenewBean> successListener) {
        // Posts the eleven renewal fields supplied by the caller plus loanProductId; mobile is
        // included alongside vrfCode.
        url = "https://webhub.lender.example/webhub/lnmts/renew/loanRenew";
        Map<String, String> map = new HashMap<>();
        map.put("loanOrderId", loanOrderId);//借款id
        // Only renewTerm is sent; the renewTermNum named in this comment is never added to the map
        // by this method.
        map.put("renewTerm", renewTerm);//续借期限0-最大数,即最长可续借期限；1-指定期限,由renewTermNum指定
        map.put("repayAmount", repayAmount);//续借还款总金额（本息）
        map.put("repayDate", repayDate);//续借日期
        map.put("serviceAmount", serviceAmount);//续借服务费
        map.put("vrfCode", vrfCode);//续借验证码
        map.put("mobile", mobile);
        map.put("repayId", repayId);//续借还款计划id
        map.put("cardId", cardId);//续借银行卡序列号
        map.put("userIp", userIp);//客户IP
        map.put("channel", channel);//续借银行渠道，参考字段说明
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, LoanRenewBean.class, successListener);
    }

    @Override
    public void loanRenewQuery(String transId, Response.Listener<LoanRenewQueryBean> successListener) {
        // Looks up a renewal by the transaction id alone, plus the fixed loanProductId.
        url = "https://webhub.lender.example/webhub/lnmts/renew/loanRenewQuery";
        Map<String, String> map = new HashMap<>();
        map.put("transId", transId);//续借交易id
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, LoanRenewQueryBean.class, successListener);
    }

    /**
     * 续借还款计划
     *
     * @param loanOrderId
     * @param pageSize
     * @param pageNum
     * @param successListener
     */
    @Override
    public void loanRenewListQuery(String loanOrderId, String pageSize, String pageNum, Response.Listener<LoanRenewListQueryBean> successListener) {
        // pageSize and pageNum stay strings, so the -1 values described below reach the server as
        // the text "-1".
        url = "https://webhub.lender.example/webhub/lnmts/renew/loanRenewListQuery";
        Map<String, String> map = new HashMap<>();
        map.put("loanOrderId", loanOrderId);//借款订单id
        map.put("pageSize", pageSize);//每页记录数,可以传入-1来查询所有数据
        map.put("pageNum", pageNum);//查询页数,如果传入-1则从1开始查询
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, LoanRenewListQueryBean.class, successListener);
    }

    // --------------------------------续借相关接口--------------------------------

    // --------------------------------主动还款相关接口--------------------------------

    /**
     * 主动还款制单操作
     * @param loanOrderId  借款订单ID
     * @param repayPlanId  还款计划ID
     * @param term         按期或提前多长期限还, 用于获取服务费用
     * @param termType     还款期限类型 D-日, M-月
     * @param totalAmount  还款总金额
     * @param userIp       客户IP
     * @param busType      业务类型 
     * @param successListener
     */
    @Override
    public void makeOrder(String loanOrderId, String repayPlanId, String term, String termType, String totalAmount,
                          String userIp, String busType, Response.Listener<MakeOrderBean> successListener) {
        // Posts the repayment order fields as given; busType selects the kind of payment, using
        // the codes listed beside its put.
        url = "https://webhub.lender.example/webhub/lnmts/acing/makeOrder";
        Map<String, String> map = new HashMap<>();
        map.put("loanOrderId", loanOrderId);//借款订单ID
        map.put("repayPlanId", repayPlanId);//还款计划ID
        map.put("term", term);//按期或提前多长期限还, 用于获取服务费用
        map.put("termType", termType);//还款期限类型 D-日, M-月
        map.put("totalAmount", totalAmount);//还款总金额
        map.put("userIp", userIp);//客户IP
        map.put("busType", busType);//	business type: 2-主动还款; 3-展期利息支付; 4-平台息费减免;
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, MakeOrderBean.class, successListener);
    }

    /**
     * 展期利息计算(正常展期)
     * @param loanOrderId  借款订单ID
     * @param repayPlanId  还款计划ID
     * @param term         按期或提前多长期限还,用于获取服务费用
     * @param termType     还款期限类型 D-日,M-月
     * @param successListener
     */
    @Override
    public void normalExtensionCostCalculation(String loanOrderId, String repayPlanId, String term, String termType, Response.Listener<NormalExtensionCostCalculationBean> successListener) {
        // Takes the same order and plan identifiers and term pair as makeOrder, but no amount, IP
        // or business type.
        url = "https://webhub.lender.example/webhub/lnmts/acing/normalExtensionCostCalculation";
        Map<String, String> map = new HashMap<>();
        map.put("loanOrderId", loanOrderId);//借款订单ID
        map.put("repayPlanId", repayPlanId);//还款计划ID
        map.put("term", term);//按期或提前,多长期限还
        map.put("termType", termType);//还款期限类型 D-日,M-月
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, NormalExtensionCostCalculationBean.class, successListener);
    }

    /**
     * 订单确认支付
     * @param transId          支付交易ID
     * @param busRecoreId  wallet: 钱包账号ID
     * @param payType      支付类型
     * @param accNo        银行卡号
     * @param vrfCode      验证码
     * @param userIp       客户IP
     * @param busType      	business type: 2-主动还款; 3-展期利息支付; 4-平台息费减免;
     * @param successListener
     */
    @Override
    public void orderConfirmPay(String transId, String busRecoreId, String payType, String accNo, String vrfCode,
                                String userIp, String busType, Response.Listener<OrderConfirmPayBean> successListener) {
        // Confirms payment for a transaction id; the busType codes here match those used by
        // makeOrder.
        url = "https://webhub.lender.example/webhub/lnmts/acing/orderConfirmPay";
        Map<String, String> map = new HashMap<>();
        map.put("transId", transId);//支付交易ID
        map.put("busRecoreId", busRecoreId);//wallet: 钱包账号ID
        map.put("payType", payType);//支付类型
        map.put("accNo", accNo);//银行卡号
        map.put("vrfCode", vrfCode);//验证码
        map.put("userIp", userIp);//客户IP
        map.put("busType", busType);//业务类型
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, OrderConfirmPayBean.class, successListener);
    }

    /**
     * 展期利息计算(逾期展期)
     * @param loanOrderId
     * @param repayPlanId
     * @param term
     * @param termType
     * @param successListener
     */
    @Override
    public void overdueExtensionCostCalculation(String loanOrderId, String repayPlanId, String term, String termType, Response.Listener<OverdueExtensionCostCalculationBean> successListener) {
        // Has the same parameters and keys as normalExtensionCostCalculation and differs only in
        // endpoint and result bean.
        url = "https://webhub.lender.example/webhub/lnmts/acing/overdueExtensionCostCalculation";
        Map<String, String> map = new HashMap<>();
        map.put("loanOrderId", loanOrderId);//借款订单ID
        map.put("repayPlanId", repayPlanId);//还款计划ID
        map.put("term", term);//按期或提前,多长期限还
        map.put("termType", termType);//还款期限类型 D-日,M-月
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, OverdueExtensionCostCalculationBean.class, successListener);
    }

    /**
     * 发送验证码
     * @param loanOrderId 借款订单ID
     * @param userIp      客户IP
     * @param accNo       银行卡号
     * @param busType     业务类型 
     * @param successListener
     */
    @Override
    public void sendVrfCode(String loanOrderId, String userIp, String accNo, String busType, Response.Listener<SendVrfCodeBean> successListener) {
        // Sends the order id, IP, card number and business type as the caller provides them; no
        // device fields are added.
        url = "https://webhub.lender.example/webhub/lnmts/acing/sendVrfCode";
        Map<String, String> map = new HashMap<>();
        map.put("loanOrderId", loanOrderId);//借款订单ID
        map.put("userIp", userIp);//客户IP
        map.put("accNo", accNo);//银行卡号
        map.put("busType", busType);//业务类型
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, SendVrfCodeBean.class, successListener);
    }

    /**
     * 正常展期还款计划记录查询
     * @param loanOrderId  借款ID
     * @param pageSize    每页大小
     * @param pageNum     查询页码
     * @param successListener
     */
    @Override
    public void loanNormalExtensionListQuery(String loanOrderId, String pageSize, String pageNum, Response.Listener<LoanNormalExtensionListQueryBean> successListener) {
        // Paging values are forwarded as strings with no default, so a null pageSize or pageNum is
        // put into the map as null.
        url = "https://webhub.lender.example/webhub/lnmts/acingQuery/loanNormalExtensionListQuery";
        Map<String, String> map = new HashMap<>();
        map.put("loanOrderId", loanOrderId);//借款ID
        map.put("pageSize", pageSize);//每页大小
        map.put("pageNum", pageNum);//查询页码
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, LoanNormalExtensionListQueryBean.class, successListener);
    }

    /**
     * 逾期展期还款计划记录查询
     * @param loanOrderId  借款ID
     * @param pageSize    每页大小
     * @param pageNum     查询页码
     * @param successListener
     */
    @Override
    public void loanOverdueExtensionListQuery(String loanOrderId, String pageSize, String pageNum, Response.Listener<LoanOverdueExtensionListQueryBean> successListener) {
        // Same keys as loanNormalExtensionListQuery, sent to the overdue list endpoint.
        url = "https://webhub.lender.example/webhub/lnmts/acingQuery/loanOverdueExtensionListQuery";
        Map<String, String> map = new HashMap<>();
        map.put("loanOrderId", loanOrderId);//借款ID
        map.put("pageSize", pageSize);//每页大小
        map.put("pageNum", pageNum);//查询页码
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, LoanOverdueExtensionListQueryBean.class, successListener);
    }

    /**
     * 获取支付方式
     * @param clientType  APP-app; WEB-web
     * @param busType     业务类型-2-主动还款; 3-展期利息支付; 4-平台息费减免;6-续借;
     * @param successListener
     */
    @Override
    public void payTypeQuery(String clientType, String busType, Response.Listener<PayTypeQueryBean> successListener) {
        // Besides the fixed loanProductId, only the client type and business type are sent.
        url = "https://webhub.lender.example/webhub/lnmts/acingQuery/payTypeQuery";
        Map<String, String> map = new HashMap<>();
        map.put("clientType", clientType);//APP-app; WEB-web
        map.put("busType", busType);//业务类型
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, PayTypeQueryBean.class, successListener);
    }

    /**
     * 交易结果查询
     * @param transId     交易ID createId
     * @param successListener
     */
    @Override
    public void transResultQuery(String transId, Response.Listener<TransResultQueryBean> successListener) {
        // Only the transaction id and the fixed loanProductId are sent.
        url = "https://webhub.lender.example/webhub/lnmts/acingQuery/transResultQuery";
        Map<String, String> map = new HashMap<>();
        map.put("transId", transId);//交易ID
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, TransResultQueryBean.class, successListener);
    }

    // --------------------------------主动还款相关相应接口--------------------------------

    /**
     * 身份证图片上传
     *
     * @param businessName
     * @param channel
     * @param fileName
     * @param imageData
     * @param successListener
     */
    @Override
    public void idcardUpload(String businessName, String channel, String fileName, String imageData, Response.Listener<IdcardUploadBean> successListener) {
        // imageData is put in as a string as the caller provides it; no encoding step happens in
        // this method.
        url = "https://webhub.lender.example/webhub/idcard/upload";
        Map<String, String> map = new HashMap<>();
        map.put("businessName", businessName);//客户名称
        map.put("channel", channel);//通道类型
        map.put("fileName", fileName);//文件名
        // The whole image string becomes one form value, so the request body grows with the image
        // size.
        map.put("imageData", imageData);//base64加密后的照片材料数据
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, IdcardUploadBean.class, successListener);
    }

    /**
     * 上传头像图片
     *
     * @param businessName
     * @param channel
     * @param fileName
     * @param imageData
     * @param idcardName
     * @param idcardNumber
     * @param delta
     * @param successListener
     */
    @Override
    public void faceidUpload(String businessName, String channel, String fileName, String imageData, String idcardName, String idcardNumber, String delta, Response.Listener<FaceidUploadBean> successListener) {
        // Adds the holder's name, id number and delta to the same upload fields idcardUpload uses.
        url = "https://webhub.lender.example/webhub/faceid/upload";
        Map<String, String> map = new HashMap<>();
        map.put("businessName", businessName);//客户名称
        map.put("channel", channel);//通道类型
        map.put("fileName", fileName);//文件名
        map.put("imageData", imageData);//base64加密后的照片材料数据
        map.put("idcardName", idcardName);//客户姓名
        map.put("idcardNumber", idcardNumber);//身份证号
        map.put("delta", delta);//活体检测有效期
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, FaceidUploadBean.class, successListener);
    }

    /**
     * 获取Banner
     * @param bannerPosition
     * @param successListener
     */
    @Override
    public void getBanner(String bannerPosition, Response.Listener<GetBannerBean> successListener) {
        // Sends the requested banner position with a random serial from DeviceInfo and fixed
        // channel codes.
        url = "https://webhub.lender.example/webhub/ntfct/getBanner";
        Map<String, String> map = new HashMap<>();
        map.put("bannerPosition", bannerPosition);
        map.put("reqSerial", new DeviceInfo(mContext).getAppRandom());
        // pfChannel and termChannel are written as literals here instead of being read from
        // initMap's map.
        map.put("pfChannel", "01011");
        map.put("termChannel", "M");
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, GetBannerBean.class, successListener);
    }

    /**
     * 获取首页押金借款,优惠按钮及其值
     * @param busType
     * @param successListener
     */
    @Override
    public void pageButtonSwitchValueQuery(String busType, Response.Listener<PageButtonSwitchValueQueryBean> successListener) {
        // Sends the business type with a random serial from DeviceInfo and the fixed
        // loanProductId.
        url = "https://webhub.lender.example/webhub/lnmts/lnomsQuery/pageButtonSwitchValueQuery";
        Map<String, String> map = new HashMap<>();
        map.put("busType", busType);
        map.put("reqSerial", new DeviceInfo(mContext).getAppRandom());
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, PageButtonSwitchValueQueryBean.class, successListener);
    }

    /**
     * 活动借款状态
     * @param appVersion
     * @param appDevType
     * @param loanProductId
     * @param successListener
     */
    @Override
    public void activityLoanStatus(String appVersion, String appDevType, String loanProductId,Response.Listener<ActivityLoanStatusBean> successListener) {
        // The request body holds exactly three keys: appVersion, appDevType and loanProductId.
        url = "https://webhub.lender.example/webhub/lnea/activityLoanStatus";
        Map<String, String> map = new HashMap<>();
        // appVersion is read from DeviceInfo on mContext, and loanProductId below is the fixed
        // "JX-006", so the form carries those values rather than the like-named arguments.
        map.put("appVersion", new DeviceInfo(mContext).getAppVersion());
        map.put("appDevType", "1");// appDevType 1- 安卓; 2- iOS 3- web
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, ActivityLoanStatusBean.class, successListener);

    }

    /**
     * APP端版本发布信息
     * @param appVersion
     * @param successListener
     */
    @Override
    public void queryVersion(String appVersion, Response.Listener<QueryVersionBean> successListener) {
        // This call has no loanProductId key; the form carries appVersion alone.
        url = "https://webhub.lender.example/webhub/lnea/queryVersion";
        Map<String, String> map = new HashMap<>();
        // The version sent is the one DeviceInfo reports for this app.
        map.put("appVersion", new DeviceInfo(mContext).getAppVersion());
        postRequestDefalut(url, map, QueryVersionBean.class, successListener);
    }

    /**
     * 综合费用计算
     */
    @Override
    public void customerOrderPayCostCalculation(String loanOrderId, String busType, String loanProductId, String clientVersion,Response.Listener<CustomerOrderPayCostCalculationBean> successListener) {
        // The request sends three keys: loanOrderId, the caller's busType, and the fixed
        // loanProductId "JX-006"; neither the loanProductId nor the clientVersion argument is
        // written into the map.
        url = "https://webhub.lender.example/webhub/lnmts/customerOrderPayCostCalculation";
        Map<String, String> map = new HashMap<>();
        map.put("loanOrderId", loanOrderId);//借款ID
        map.put("busType", busType);//业务类型 2: 还款; 3: 展期; 4: 续借
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, CustomerOrderPayCostCalculationBean.class, successListener);
    }

    /**
     * 查询可提额金额
     * loanOrderId 借款订单号
     * successListener
     */
    @Override
    public void loanLimitExtract(String loanOrderId, Response.Listener<LoanLimitExtractBean> successListener) {
        // Queries the extractable limit by order id alone, plus the fixed loanProductId.
        url = "https://webhub.lender.example/webhub/lnmts/loanLimitExtract";
        Map<String, String> map = new HashMap<>();
        map.put("loanOrderId", loanOrderId);//借款订单号
        map.put("loanProductId", "JX-006");
        postRequestDefalut(url, map, LoanLimitExtractBean.class, successListener);
    }
}
