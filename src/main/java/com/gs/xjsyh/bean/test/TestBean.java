package com.gs.xjsyh.bean.test;

import com.gs.xjsyh.bean.base.BaseResponseBean;

/**
 * 测试数据类
 */
public class TestBean extends BaseResponseBean {
}
