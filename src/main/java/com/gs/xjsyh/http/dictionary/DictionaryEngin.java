package com.gs.xjsyh.http.dictionary;

import com.android.volley.Response;
import com.gs.xjsyh.bean.dictionary.GetAppVersionBean;
import com.gs.xjsyh.bean.dictionary.ListAllBean;
import com.gs.xjsyh.http.base.BaseEngin;

/**
 * 数据字典接口
 */
public interface DictionaryEngin extends BaseEngin {

    /*******
     * biz:查询全部的数据
     *******/
    public void listAll( Response.Listener<ListAllBean> suceessListener) ;

    /*******
     * biz:获取App版本号
     *******/
    public void getAppVersion( Response.Listener<GetAppVersionBean> suceessListener) ;

}
