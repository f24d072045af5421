/*
 * Response bean for a dictionary lookup that adds a Model to the shared status fields. The Model
 * holds twelve lists, each grouping the DicData entries of one category; each entry carries code,
 * type, value, remark and a numeric id. The getters and setters are plain field accessors with no
 * copying or defaulting, so a category absent from the payload reads back as null rather than an
 * empty list.
 */
package com.gs.xjsyh.bean.dictionary;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.util.List;

public class ListAllBean extends BaseResponseBean {
    private Model model;

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    /**
     * Non-static inner class, so each Model instance is tied to an enclosing ListAllBean; code
     * outside the bean must create one as bean.new Model().
     */
    public class Model{
        /**
         * The accessors keep the underscored names, so the bean property derived from
         * getRe_contact_type is re_contact_type, the same as the field. The lists are stored and
         * returned by reference, so a caller that mutates a returned list changes the bean's
         * contents.
         */
        private List<DicData> re_contact_type,
                so_contact_type,
                loan_status,
                repay_money_status,
                user_status,
                marital_situation,
                year_income,
                sex,
                education_level,
                term_type,
                loan_money_status,
                repay_money_type;

        public List<DicData> getRe_contact_type() {
            return re_contact_type;
        }

        public void setRe_contact_type(List<DicData> re_contact_type) {
            this.re_contact_type = re_contact_type;
        }

        public List<DicData> getSo_contact_type() {
            return so_contact_type;
        }

        public void setSo_contact_type(List<DicData> so_contact_type) {
            this.so_contact_type = so_contact_type;
        }

        public List<DicData> getLoan_status() {
            return loan_status;
        }

        public void setLoan_status(List<DicData> loan_status) {
            this.loan_status = loan_status;
        }

        public List<DicData> getRepay_money_status() {
            return repay_money_status;
        }

        public void setRepay_money_status(List<DicData> repay_money_status) {
            this.repay_money_status = repay_money_status;
        }

        public List<DicData> getUser_status() {
            return user_status;
        }

        public void setUser_status(List<DicData> user_status) {
            this.user_status = user_status;
        }

        public List<DicData> getMarital_situation() {
            return marital_situation;
        }

        public void setMarital_situation(List<DicData> marital_situation) {
            this.marital_situation = marital_situation;
        }

        public List<DicData> getYear_income() {
            return year_income;
        }

        public void setYear_income(List<DicData> year_income) {
            this.year_income = year_income;
        }

        public List<DicData> getSex() {
            return sex;
        }

        public void setSex(List<DicData> sex) {
            this.sex = sex;
        }

        public List<DicData> getEducation_level() {
            return education_level;
        }

        public void setEducation_level(List<DicData> education_level) {
            this.education_level = education_level;
        }

        public List<DicData> getTerm_type() {
            return term_type;
        }

        public void setTerm_type(List<DicData> term_type) {
            this.term_type = term_type;
        }

        public List<DicData> getLoan_money_status() {
            return loan_money_status;
        }

        public void setLoan_money_status(List<DicData> loan_money_status) {
            this.loan_money_status = loan_money_status;
        }

        public List<DicData> getRepay_money_type() {
            return repay_money_type;
        }

        public void setRepay_money_type(List<DicData> repay_money_type) {
            this.repay_money_type = repay_money_type;
        }
    }

    /**
     * Also a non-static inner class of ListAllBean, not of Model, so entries need an enclosing
     * ListAllBean instance rather than a Model.
     */
    public class DicData{
        private String code,type;
        private String value,remark;
        /**
         * Primitive long, so an entry with no id reads as 0 rather than null, unlike the four
         * String fields.
         */
        private long id;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
