/*
 * Lists the banks on offer as SupportBankInfo entries, each with a name, a code, an icon URL, a
 * sort key and an amount limit. The setter stores the list object as given and the getter returns
 * that same object, with no sorting or copying, so any ordering by seq is left to whoever reads
 * it.
 */
package com.gs.xjsyh.bean.webhub.cip;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.util.List;

public class QuerySupportBanksBean extends BaseResponseBean {
    private List<SupportBankInfo> supportBankInfoList;

    public List<SupportBankInfo> getSupportBankInfoList() {
        return supportBankInfoList;
    }

    public void setSupportBankInfoList(List<SupportBankInfo> supportBankInfoList) {
        this.supportBankInfoList = supportBankInfoList;
    }

    /**
     * Non-static inner class, so creating one directly needs an enclosing instance, as in
     * banks.new SupportBankInfo().
     */
    public class SupportBankInfo {
        private String bankName; //银行名称
        private String bankCode; //银行代码
        private String logUrl; //银行图标url
        /**
         * Primitive long, so an entry whose value was never set reads 0 and comes ahead of one
         * with seq 1.
         */
        private long seq; //顺序，越小越在前
        private double singerMaxAmount; //银行额度
        public String getBankCode() {
            return bankCode;
        }
        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }
        public String getBankName() {
            return bankName;
        }
        public void setBankName(String bankName) {
            this.bankName = bankName;
        }
        public String getLogUrl() {
            return logUrl;
        }
        public void setLogUrl(String logUrl) {
            this.logUrl = logUrl;
        }
        public long getSeq() {
            return seq;
        }
        public void setSeq(long seq) {
            this.seq = seq;
        }
        public double getSingerMaxAmount() {
            return singerMaxAmount;
        }
        public void setSingerMaxAmount(double singerMaxAmount) {
            this.singerMaxAmount = singerMaxAmount;
        }
    }
}
