package com.gs.xjsyh.http.loan;

import com.android.volley.Response;
import com.gs.xjsyh.bean.loan.ApplyLoanBean;
import com.gs.xjsyh.bean.loan.GetLoanSettingBean;
import com.gs.xjsyh.bean.loan.GetUserCurrentLoanInfoBean;
import com.gs.xjsyh.bean.loan.LoanRequestBean;
import com.gs.xjsyh.bean.loan.SaveBaseInfoBean;
import com.gs.xjsyh.bean.loan.SaveContactInfoBean;
import com.gs.xjsyh.bean.loan.SaveIdCardAuthInfoBean;
import com.gs.xjsyh.bean.loan.SaveJobInfoBean;
import com.gs.xjsyh.http.base.BaseEngin;

/**
 * 贷款接口
 */
public interface LoanEngin extends BaseEngin {

    /*******
     * biz:获取用户当前贷款信息
     *******/
    public void getUserCurrentLoanInfo( Response.Listener<GetUserCurrentLoanInfoBean> suceessListener) ;

    /*******
     * biz:申请贷款
     * 入参: loanAmount-借款金额,serviceRate-服务费率,eachTerm-每期的天数,appDevType-设备类型:0-未知,1-ANDROID,2-IOS,3-H5
     *
     *******/
    public void applyLoan( String loanAmount, String serviceRate, String eachTerm, String appDevType,
                                 Response.Listener<ApplyLoanBean> suceessListener) ;

    /*******
     * biz:申请贷款V2
     * 入参: loanAmount-借款金额,serviceRate-服务费率,eachTerm-每期的天数,appDevType-设备类型:0-未知,1-ANDROID,2-IOS,3-H5
     *
     *******/
    public void applyLoanV2( String loanAmount, String serviceRate, String eachTerm, String appDevType,
                           String appVersion, String productId, Response.Listener<ApplyLoanBean> suceessListener) ;

    /*******
     * biz:保存基本信息
     * 入参: loanOrderId-订单号,email-邮箱,qq-QQ号,educationLevel-学历,maritalSituation-婚姻状况,residentialArea-居住区域(二级用,分割),residentialAddress-居住地址
     *
     *******/
    public void saveBaseInfo( String loanOrderId, String email, String qq,String educationLevel,String maritalSituation,
                              String residentialArea,String residentialAddress,
                              Response.Listener<SaveBaseInfoBean> suceessListener) ;

    /*******
     * biz:保存工作信息
     * 入参: loanOrderId-订单号,companyName-公司名称,yearIncome-年薪,companyPhone-单位电话,workArea-工作区域,
     *
     *******/
    public void saveJobInfo(String loanOrderId, String companyName, String yearIncome, String companyPhone,String workArea,
                            String workAddress, Response.Listener<SaveJobInfoBean> suceessListener);

    /*******
     * biz:保存联系人信息
     * 入参: loanOrderId-订单号,relativesName-亲属姓名,relativesMobile-亲属手机号,relativesType-亲属关系,socialName-朋友名称,socialPhone-朋友电话,socialType-朋友关系
     *
     *******/
    public void saveContactInfo(String loanOrderId, String relativesName, String relativesMobile,String relativesType,
                              String socialName,String socialPhone,String socialType,String contactList,
                              Response.Listener<SaveContactInfoBean> suceessListener) ;

    /*******
     * biz:获取贷款配置信息
     *
     *******/
    public void getLoanSetting( Response.Listener<GetLoanSettingBean> suceessListener) ;

    /*******
     * biz:保存身份证认证信息
     * 入参: realName-真实姓名,idCard-身份证号
     *
     *******/
    public void saveIdCardAuthInfo( String realName, String idCard,Response.Listener<SaveIdCardAuthInfoBean> suceessListener) ;

    /*******
     * biz:提交借款请求
     *******/
    public void loanRequest(String loanId, String loanAmount, String sumServiceAmount,String realAmount,String eachTerm,
                            String termType,String sumRepayAmount, Response.Listener<LoanRequestBean> suceessListener);

}
