/*
 * Declares the risk-check requests. ocridcard and verify take photos as Base64 strings, and verify
 * also takes delta, a user name and an ID card value. saveTongdunblackBox takes a blackBox string,
 * while updateMobileAuthStatus and getFaceChannel take no arguments. Each result arrives through a
 * success listener typed to its bean.
 */
package com.gs.xjsyh.http.risk;

import com.android.volley.Response;
import com.gs.xjsyh.bean.risk.GetFaceChannelBean;
import com.gs.xjsyh.bean.risk.OcridcardBean;
import com.gs.xjsyh.bean.risk.UpdateMobileAuthStatusBean;
import com.gs.xjsyh.bean.risk.VerifyBean;
import com.gs.xjsyh.bean.risk.tongdun.SaveTongdunblackBoxBean;
import com.gs.xjsyh.http.base.BaseEngin;

public interface RiskEngin extends BaseEngin {
    void updateMobileAuthStatus(Response.Listener<UpdateMobileAuthStatusBean> sucessListener);

    void ocridcard(String frontPhotoBase64, Response.Listener<OcridcardBean> sucessListener);

    void getFaceChannel(Response.Listener<GetFaceChannelBean> sucessListener);

    void verify(String frontPhotoBase64, String dataPhotoBase64, String delta, String userName, String idCard, Response.Listener<VerifyBean> sucessListener);

    void saveTongdunblackBox(String blackBox, Response.Listener<SaveTongdunblackBoxBean> sucessListener);
}
