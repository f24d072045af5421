/*
 * Orders loan settings by setting code in natural string order, so "A10" sorts before "A9". Both
 * arguments must be QueryLoanSettingBean.LoanSetting, or a ClassCastException is thrown.
 */
package com.gs.xjsyh.utils.sort;

import com.gs.xjsyh.bean.webhub.lnmts.QueryLoanSettingBean;

import java.util.Comparator;

public class SortComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        String code001 = ((QueryLoanSettingBean.LoanSetting) lhs).getSettingCode();
        String code002 = ((QueryLoanSettingBean.LoanSetting) rhs).getSettingCode();

        // A null code on the left throws NullPointerException.
        return code001.compareTo(code002);
    }
}
