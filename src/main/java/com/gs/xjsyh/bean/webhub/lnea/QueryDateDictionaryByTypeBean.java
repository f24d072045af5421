/*
 * Returns dictionary entries grouped by category. result is a Model whose thirteen list fields
 * each hold DictionaryDto items, and each item carries id, type, code, value and remark. Reading
 * takes two steps, getResult() and then a category getter such as getSex(), and either step yields
 * null when that object or list was never set. Nothing here looks up or validates entries, so
 * finding the value for a code means scanning the matching list.
 */
package com.gs.xjsyh.bean.webhub.lnea;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.util.List;

/**
 * 字典信息 响应参数
 */
public class QueryDateDictionaryByTypeBean extends BaseResponseBean {

    /**
     * Null until setResult runs, so getResult().getSex() throws NullPointerException when no
     * result was set.
     */
    private Model result;

    public Model getResult() {
        return result;
    }

    public void setResult(Model result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so direct creation needs an enclosing instance, as in dict.new
     * DictionaryDto().
     */
    public class DictionaryDto {
        /**
         * Integer rather than int, so an absent id stays null, and unboxing it into an int throws
         * NullPointerException.
         */
        private Integer id;
        /**
         * Plain string; the class does not check it against the Model list that holds the entry.
         */
        private String type;
        /**
         * code and value form the lookup pair: an entry with code "2" is found by looping over its
         * list and comparing getCode() with "2". Duplicate codes are not prevented, so which entry
         * a search returns depends on how its loop stops.
         */
        private String code;
        private String value;
        private String remark;
        public Integer getId() {
            return id;
        }
        public void setId(Integer id) {
            this.id = id;
        }
        public String getType() {
            return type;
        }
        public void setType(String type) {
            this.type = type;
        }
        public String getCode() {
            return code;
        }
        public void setCode(String code) {
            this.code = code;
        }
        public String getValue() {
            return value;
        }
        public void setValue(String value) {
            this.value = value;
        }
        public String getRemark() {
            return remark;
        }
        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Also a non-static inner class, so it needs an enclosing QueryDateDictionaryByTypeBean. Each
     * list is null until its setter runs, while a present but empty list means that category has
     * no entries.
     */
    public class Model {
        private List<DictionaryDto> yearIncome;
        private List<DictionaryDto> userStatus;
        private List<DictionaryDto> maritalSituation;
        private List<DictionaryDto> educationLevel;
        private List<DictionaryDto> loanAuditType;
        private List<DictionaryDto> loanMoneyStatus;
        private List<DictionaryDto> loanStatus;
        private List<DictionaryDto> repayMoneyStatus;
        private List<DictionaryDto> repayMoneyType;
        private List<DictionaryDto> reContactType;
        private List<DictionaryDto> sex;
        private List<DictionaryDto> soContactType;
        private List<DictionaryDto> termType;

        public List<DictionaryDto> getYearIncome() {
            return yearIncome;
        }

        public void setYearIncome(List<DictionaryDto> yearIncome) {
            this.yearIncome = yearIncome;
        }

        public List<DictionaryDto> getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(List<DictionaryDto> userStatus) {
            this.userStatus = userStatus;
        }

        /**
         * Accessor order here differs from field order, so match getters to fields by name rather
         * than by position when editing.
         */
        public List<DictionaryDto> getEducationLevel() {
            return educationLevel;
        }
        public void setEducationLevel(List<DictionaryDto> educationLevel) {
            this.educationLevel = educationLevel;
        }
        public List<DictionaryDto> getLoanAuditType() {
            return loanAuditType;
        }
        public void setLoanAuditType(List<DictionaryDto> loanAuditType) {
            this.loanAuditType = loanAuditType;
        }
        public List<DictionaryDto> getLoanMoneyStatus() {
            return loanMoneyStatus;
        }
        public void setLoanMoneyStatus(List<DictionaryDto> loanMoneyStatus) {
            this.loanMoneyStatus = loanMoneyStatus;
        }
        public List<DictionaryDto> getLoanStatus() {
            return loanStatus;
        }
        public void setLoanStatus(List<DictionaryDto> loanStatus) {
            this.loanStatus = loanStatus;
        }
        public List<DictionaryDto> getMaritalSituation() {
            return maritalSituation;
        }
        public void setMaritalSituation(List<DictionaryDto> maritalSituation) {
            this.maritalSituation = maritalSituation;
        }
        public List<DictionaryDto> getRepayMoneyStatus() {
            return repayMoneyStatus;
        }
        public void setRepayMoneyStatus(List<DictionaryDto> repayMoneyStatus) {
            this.repayMoneyStatus = repayMoneyStatus;
        }
        public List<DictionaryDto> getRepayMoneyType() {
            return repayMoneyType;
        }
        public void setRepayMoneyType(List<DictionaryDto> repayMoneyType) {
            this.repayMoneyType = repayMoneyType;
        }
        public List<DictionaryDto> getReContactType() {
            return reContactType;
        }
        public void setReContactType(List<DictionaryDto> reContactType) {
            this.reContactType = reContactType;
        }
        public List<DictionaryDto> getSex() {
            return sex;
        }
        public void setSex(List<DictionaryDto> sex) {
            this.sex = sex;
        }
        public List<DictionaryDto> getSoContactType() {
            return soContactType;
        }
        public void setSoContactType(List<DictionaryDto> soContactType) {
            this.soContactType = soContactType;
        }
        public List<DictionaryDto> getTermType() {
            return termType;
        }
        public void setTermType(List<DictionaryDto> termType) {
            this.termType = termType;
        }
    }
}
