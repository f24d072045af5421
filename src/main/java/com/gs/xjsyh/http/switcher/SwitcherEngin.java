/*
 * Declares the switch-state request, whose result is delivered as a StatusBean to the given
 * success listener.
 */
package com.gs.xjsyh.http.switcher;

import com.android.volley.Response;
import com.gs.xjsyh.bean.switcher.StatusBean;
import com.gs.xjsyh.http.base.BaseEngin;

public interface SwitcherEngin extends BaseEngin {
    /**
     * 获取开关状态
     */
    void status(Response.Listener<StatusBean> successListener);
}
