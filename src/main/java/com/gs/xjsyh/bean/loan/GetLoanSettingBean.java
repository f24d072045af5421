/*
 * Response bean for loan settings, with a Model that groups eight settings built from the same
 * Data pair of a data string and a status string. Three settings, closeDays, overdueRate and
 * overdueDays, are a single Data each. contractRate, repayRate, loanRate and loanDays each wrap
 * two numbered Data slots, and moneyLimitation wraps four. Every value stays a String, so callers
 * parse numbers themselves, and any group or slot missing from the payload reads back as null.
 */
package com.gs.xjsyh.bean.loan;

import com.gs.xjsyh.bean.base.BaseResponseBean;

public class GetLoanSettingBean extends BaseResponseBean {


    private Model model;

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    /**
     * Non-static inner class holding the eight settings. Its holder types are in turn non-static
     * inner classes of Model, so each needs an enclosing Model and is created as model.new Data()
     * and likewise.
     */
    public class Model {
        private Data closeDays;
        private ContractRate contractRate;
        private RepayRate repayRate;
        /**
         * overdueRate is a single Data, not a two-slot holder like the other rates.
         */
        private Data overdueRate;
        private Data overdueDays;
        /**
         * Typed as LoanDay and read through getLoanDays.
         */
        private LoanDay loanDays;
        private MoneyLimitation moneyLimitation;
        private LoanRate loanRate;


        public ContractRate getContractRate() {
            return contractRate;
        }

        public void setContractRate(ContractRate contractRate) {
            this.contractRate = contractRate;
        }

        public RepayRate getRepayRate() {
            return repayRate;
        }

        public void setRepayRate(RepayRate repayRate) {
            this.repayRate = repayRate;
        }

        public Data getOverdueRate() {
            return overdueRate;
        }

        public void setOverdueRate(Data overdueRate) {
            this.overdueRate = overdueRate;
        }

        public Data getOverdueDays() {
            return overdueDays;
        }

        public void setOverdueDays(Data overdueDays) {
            this.overdueDays = overdueDays;
        }

        public Data getCloseDays() {
            return closeDays;
        }

        public void setCloseDays(Data closeDays) {
            this.closeDays = closeDays;
        }

        public LoanDay getLoanDays() {
            return loanDays;
        }

        public void setLoanDays(LoanDay loanDays) {
            this.loanDays = loanDays;
        }

        public MoneyLimitation getMoneyLimitation() {
            return moneyLimitation;
        }

        public void setMoneyLimitation(MoneyLimitation moneyLimitation) {
            this.moneyLimitation = moneyLimitation;
        }

        public LoanRate getLoanRate() {
            return loanRate;
        }

        public void setLoanRate(LoanRate loanRate) {
            this.loanRate = loanRate;
        }

        /**
         * Leaf type shared by every setting: data is the raw value and status a second string,
         * both kept unparsed, so comparing or converting them is left to the reader.
         */
        public class Data{
            private String data,status;

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
        /**
         * Two-slot holder; the slot field names end in _1 and _2 and the accessors keep those
         * suffixes, giving the properties contractRate_1 and contractRate_2.
         */
        public class ContractRate{
            private Data contractRate_1,contractRate_2;

            public Data getContractRate_1() {
                return contractRate_1;
            }

            public void setContractRate_1(Data contractRate_1) {
                this.contractRate_1 = contractRate_1;
            }

            public Data getContractRate_2() {
                return contractRate_2;
            }

            public void setContractRate_2(Data contractRate_2) {
                this.contractRate_2 = contractRate_2;
            }
        }
        /**
         * Same two-slot shape as ContractRate, declared as its own class so each group has its own
         * accessor names.
         */
        public class RepayRate {
            private Data repayRate_1, repayRate_2;

            public Data getRepayRate_1() {
                return repayRate_1;
            }

            public void setRepayRate_1(Data repayRate_1) {
                this.repayRate_1 = repayRate_1;
            }

            public Data getRepayRate_2() {
                return repayRate_2;
            }

            public void setRepayRate_2(Data repayRate_2) {
                this.repayRate_2 = repayRate_2;
            }
        }
        /**
         * Same two-slot shape again, for the loanRate_1 and loanRate_2 slots.
         */
        public class LoanRate{
            private Data loanRate_1,loanRate_2;

            public Data getLoanRate_1() {
                return loanRate_1;
            }

            public void setLoanRate_1(Data loanRate_1) {
                this.loanRate_1 = loanRate_1;
            }

            public Data getLoanRate_2() {
                return loanRate_2;
            }

            public void setLoanRate_2(Data loanRate_2) {
                this.loanRate_2 = loanRate_2;
            }
        }
        /**
         * Four-slot holder; a payload that fills only some slots leaves the others null, so
         * callers check each one before reading data.
         */
        public class MoneyLimitation{
            private Data moneyLimitation_1,moneyLimitation_2,moneyLimitation_3,moneyLimitation_4;

            public Data getMoneyLimitation_1() {
                return moneyLimitation_1;
            }

            public void setMoneyLimitation_1(Data moneyLimitation_1) {
                this.moneyLimitation_1 = moneyLimitation_1;
            }

            public Data getMoneyLimitation_2() {
                return moneyLimitation_2;
            }

            public void setMoneyLimitation_2(Data moneyLimitation_2) {
                this.moneyLimitation_2 = moneyLimitation_2;
            }

            public Data getMoneyLimitation_3() {
                return moneyLimitation_3;
            }

            public void setMoneyLimitation_3(Data moneyLimitation_3) {
                this.moneyLimitation_3 = moneyLimitation_3;
            }

            public Data getMoneyLimitation_4() {
                return moneyLimitation_4;
            }

            public void setMoneyLimitation_4(Data moneyLimitation_4) {
                this.moneyLimitation_4 = moneyLimitation_4;
            }
        }
        /**
         * Two-slot holder whose type name is singular while the Model field, getter and slot names
         * say loanDays.
         */
        public class LoanDay{
            private Data loanDays_1,loanDays_2;

            public Data getLoanDays_1() {
                return loanDays_1;
            }

            public void setLoanDays_1(Data loanDays_1) {
                this.loanDays_1 = loanDays_1;
            }

            public Data getLoanDays_2() {
                return loanDays_2;
            }

            public void setLoanDays_2(Data loanDays_2) {
                this.loanDays_2 = loanDays_2;
            }
        }

    }
}
