/*
 * Declares the asynchronous calls the client makes to the loan back end: customer login and
 * logout, user and bank-card queries, card binding, saving the applicant's base, job and contact
 * details, sending a device black box and a credit score, dictionary lookups, loan orders and
 * settings, loan application and product sign-up. Every method returns void and takes a Volley
 * Response.Listener as its last parameter, typed to the bean the reply is parsed into, so results
 * arrive through that callback rather than as return values. Many calls take only the listener, so
 * nothing that identifies the customer for them passes through this interface.
 */
package com.gs.xjsyh.http.webhub;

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
import com.gs.xjsyh.http.base.BaseEngin;

/**
 * Card binding is split into two calls: bindCardApply sends the card number, bank code and name,
 * expiry date, CVV, card mobile and an orderNo, and bindCardConfirm takes an orderNo plus a code.
 * saveContactInfo takes exactly three contacts as type, name and phone triples in that order, so a
 * fourth contact means changing this signature and every implementer. saveZmScore replies with
 * CustomerGroupBean, the same bean queryCustomerGroup uses, while the two dictionary queries reply
 * with different beans, QueryDateDictionaryByTypeBean and ListAllBean.
 */
public interface WebHubNewEngin extends BaseEngin {

	/**
	 * 获取贷款流水
	 * 
	 * @param listener
	 */
	public void queryLoanOrder(Response.Listener<QueryLoanOrderBean> listener);

	/**
	 * 获取个贷流水
	 * 
	 * @param listener
	 */
	public void queryCurrentLoanOrder(Response.Listener<QueryCurrentLoanOrderBean> listener);

	/**
	 * 
	 * @param customerNo
	 * @param password
	 * @param listener
	 */
	public void customerLogin(String customerNo, String password,
			Response.Listener<CustomerLoginBean> listener);
	
	/**
	 * 用户注销中心
	 * 
	 * @param listener
	 */
	public void customerLogout(Response.Listener<LogoutBean> listener);

	/**
	 * 获取用户信息
	 * 
	 * @param listener
	 */
	public void getUserInfo(Response.Listener<GetUserBean> listener);
	
	/**
	 * 查询银行卡信息
	 * 
	 * @param customerNo
	 * @param listener
	 */
	public void queryBankCard(String customerNo, Response.Listener<QueryBankCardBean> listener);
	
	/**
	 * 保存个人基本信息
	 */
	public void saveUserBaseCompanyInfo(String name, String IdType,
			String companyName, String education, String marriage, String province, String address, Response.Listener<SaveBaseInfoBean> listener);
	
	/**
	 * 保存联系人信息
	 */
	public void saveContactInfo(String friendType1, String friendName1, String friendPhone1, String friendType2,
								String friendName2, String friendPhone2, String firendType3, String friendName3,
								String friendPhone3, Response.Listener<SaveContactInfoBean> listener);
	
	/**
	 * 保留工作信息
	 * @param companyName
	 * @param telAreaCode
	 * @param addr
	 * @param jobType
	 * @param customerPosition
	 * @param income
	 * @param listener
	 */
	public void saveCompanyInfo(String companyName, String telAreaCode, String addr,
								String jobType, String customerPosition, String income, Response.Listener<SaveJobInfoBean> listener);
	
	

	/**
	 * 发通盾信息
	 * 
	 * @param BlackBox
	 * @param listener
	 */
	public void saveTongDunBlackBox(String BlackBox,
			Response.Listener<SaveTongdunblackBoxBean> listener);

	/**
	 * 保存芝麻信用分值
	 * @param customerNum
	 * @param zmInfo
	 * @param listener
	 */
	public void saveZmScore(String customerNum,String zmInfo,Response.Listener<CustomerGroupBean> listener);
	

	/**
	 * 查询客户分组
	 * @param listener
	 */
	public void queryCustomerGroup(Response.Listener<CustomerGroupBean> listener);
	/**
	 * 查询字典表
	 * @param listener
	 */
	public void queryDateDictionaryByType(Response.Listener<QueryDateDictionaryByTypeBean> listener);
	/**
	 * 查询字典表
	 * @param listener
	 */
	public void queryDataDictionary(Response.Listener<ListAllBean> listener);
	
	/**
	 * 签订借款合同
	 * @param proId
	 * @param apply_money
	 * @param perioa
	 * @param listener
	 */
	public void loanApply(String proId, String apply_money, String perioa, Response.Listener<ApplyLoanBean> listener);
	
	/*
	 * 绑卡申请接口
	 */
	void bindCardApply(String customerNo, String bankCode, String bankName ,
                       String cardNo, String orderNo, String expireDate,String cvv, String cardMobile,Response.Listener<BindCardApplyBean> listener);
	
	/**
	 * 绑卡确认接口
	 * @param orderNo
	 * @param code
	 * @param listener
	 */
	void bindCardConfirm(String orderNo, String code, Response.Listener<BindCardConfirmBean> listener);
	
	 //查询单个放款信息
    void loanDetailQuery(String customerNo,Response.Listener<LoanDetailQueryBean> listener);

    //查询单个客户的业务信息
    void queryLoanSetting(Response.Listener<QueryLoanSettingBean> listener);

    /**
     * 查询支持的银行列表
     */
    void querySupportBanks(Response.Listener<QuerySupportBanksBean> listener);

    /**
     * 自动签约
     */
    void openProductBusiness(Response.Listener<OpenProductBusinessBean> listener);
}
