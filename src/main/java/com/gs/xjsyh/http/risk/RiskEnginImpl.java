/*
 * Implements the risk-check requests. Each method points the shared url field at a fixed endpoint
 * and copies its arguments into a new map under keys named exactly like the parameters. It then
 * posts through the inherited postRequestDefalut with the bean class the listener expects.
 * updateMobileAuthStatus and getFaceChannel send empty maps. ocridcard and verify share the
 * frontPhotoBase64 key.
 */
package com.gs.xjsyh.http.risk;

import android.content.Context;

import com.android.volley.Response;
import com.gs.xjsyh.bean.risk.GetFaceChannelBean;
import com.gs.xjsyh.bean.risk.OcridcardBean;
import com.gs.xjsyh.bean.risk.UpdateMobileAuthStatusBean;
import com.gs.xjsyh.bean.risk.VerifyBean;
import com.gs.xjsyh.bean.risk.tongdun.SaveTongdunblackBoxBean;
import com.gs.xjsyh.http.base.BaseEnginImpl;

import java.util.HashMap;
import java.util.Map;

public class RiskEnginImpl extends BaseEnginImpl implements RiskEngin {
    public RiskEnginImpl(Context mContext) {
        super(mContext);
    }

    /**
     * Every method reassigns this before use, so it reflects only the endpoint of the last request
     * started.
     */
    String url = "";

    @Override
    public void updateMobileAuthStatus(Response.Listener<UpdateMobileAuthStatusBean> sucessListener) {
        url = "https://api.loanapp.example/xjsyh/api/risk/junyufr/updateMobileAuthStatus";
        Map<String, String> pars = new HashMap<String, String>();

        postRequestDefalut(url, pars, UpdateMobileAuthStatusBean.class, sucessListener);
    }

    @Override
    public void ocridcard(String frontPhotoBase64, Response.Listener<OcridcardBean> sucessListener) {
        url = "https://api.loanapp.example/xjsyh/api/risk/faceid/ocridcard";
        Map<String, String> pars = new HashMap<String, String>();
        // The whole Base64 image goes into a single map value, so the request grows with the size
        // of the photo.
        pars.put("frontPhotoBase64", frontPhotoBase64);

        postRequestDefalut(url, pars, OcridcardBean.class, sucessListener);
    }

    @Override
    public void getFaceChannel(Response.Listener<GetFaceChannelBean> sucessListener) {
        url = "https://api.loanapp.example/xjsyh/api/risk/getFaceChannel";
        Map<String, String> pars = new HashMap<String, String>();

        postRequestDefalut(url, pars, GetFaceChannelBean.class, sucessListener);
    }

    @Override
    public void verify(String frontPhotoBase64, String dataPhotoBase64, String delta, String userName, String idCard, Response.Listener<VerifyBean> sucessListener) {
        url = "https://api.loanapp.example/xjsyh/api/risk/faceid/verify";
        Map<String, String> pars = new HashMap<String, String>();
        pars.put("frontPhotoBase64", frontPhotoBase64);
        pars.put("dataPhotoBase64", dataPhotoBase64);
        // delta is forwarded unchanged as a string, and nothing here checks or decodes it.
        pars.put("delta", delta);
        pars.put("userName", userName);
        pars.put("idCard", idCard);

        postRequestDefalut(url, pars, VerifyBean.class, sucessListener);
    }

    @Override
    public void saveTongdunblackBox(String blackBox, Response.Listener<SaveTongdunblackBoxBean> sucessListener) {
        url = "https://api.loanapp.example/xjsyh/api/risk/tongdun/saveTongdunblackBox";
        Map<String, String> pars = new HashMap<String, String>();
        // blackBox is put into the map as given, so an empty or null string is still passed along.
        pars.put("blackBox", blackBox);

        postRequestDefalut(url, pars, SaveTongdunblackBoxBean.class, sucessListener);
    }

    @Override
    public void dismissProgress() {

    }
}
