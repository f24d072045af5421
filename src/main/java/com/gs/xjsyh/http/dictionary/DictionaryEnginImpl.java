/*
 * Fetches dictionary data and the app version record by posting string maps to fixed endpoints
 * through postRequestDefalutNoProgress. The parsed ListAllBean or GetAppVersionBean goes to the
 * caller's listener. Before each post, the endpoint is written into the shared url field.
 */
package com.gs.xjsyh.http.dictionary;

import android.content.Context;

import com.android.volley.Response;
import com.gs.xjsyh.bean.dictionary.GetAppVersionBean;
import com.gs.xjsyh.bean.dictionary.ListAllBean;
import com.gs.xjsyh.http.base.BaseEnginImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据字典接口处理
 */
public class DictionaryEnginImpl extends BaseEnginImpl implements DictionaryEngin {
    public DictionaryEnginImpl(Context context) {
        super(context);
    }

    /**
     * Empty override; calling it on this engine has no effect.
     */
    @Override
    public void dismissProgress() {

    }

    String url = "";

    /***********
     * biz:查询全部的数据
     ***********/
    @Override
    public void listAll(Response.Listener<ListAllBean> suceessListener) {
        url ="https://api.lender.example/xjsyh/api/dictionary/listAll";
        Map<String, String> map = new HashMap<String, String>();
        postRequestDefalutNoProgress(url, map, ListAllBean.class,suceessListener);
    }

    /***********
     * biz:获取App版本号
     ***********/
    @Override
    public void getAppVersion(Response.Listener<GetAppVersionBean> suceessListener) {
        url ="https://api.lender.example/xjsyh/api/dictionary/getAppVersion";
        Map<String, String> map = new HashMap<String, String>();
        // type is always the literal "2" here; callers cannot pass another value.
        map.put("type", "2");
        postRequestDefalutNoProgress(url, map, GetAppVersionBean.class,suceessListener);
    }

}
