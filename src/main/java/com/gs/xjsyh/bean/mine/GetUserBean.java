/*
 * Models the user-profile response as a tree: the bean holds one Model, and the Model holds five
 * parts (identity, personal, company, contact and bank card), each a set of String fields with
 * plain getters and setters. Every nested type is a non-static inner class, so each instance keeps
 * a hidden reference to the instance that encloses it. Writing one part to an Intent as
 * Serializable therefore also writes its Model and the outer bean. No method here checks or
 * converts a value, so any field that was never set reads null.
 */
package com.gs.xjsyh.bean.mine;

import com.gs.xjsyh.bean.base.BaseResponseBean;

import java.io.Serializable;

/**
 * The user's profile (WebHubNewEngin.getUserInfo). The parts travel in Intents as
 * Serializable, and they are inner classes, so every enclosing class is Serializable too.
 */
public class GetUserBean extends BaseResponseBean implements Serializable {
    /**
     * This is the single root of the profile and stays null until it is set, so every path down
     * the tree starts with a null check on getModel().
     */
    private Model model;

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    /**
     * Being an inner class, a Model can only be built from an existing bean, as bean.new Model(),
     * and that bean is carried along whenever the Model is serialized.
     */
    public class Model implements Serializable {
        /**
         * Each of the five parts may be null on its own; for example, a profile can have identity
         * filled but no bank card yet. Check each getter before reading into it.
         */
        private Identity identity;
        private Personal personal;
        private Company company;
        private Contact contact;
        private BankInfo bankInfo;

        public Identity getIdentity() {
            return identity;
        }

        public void setIdentity(Identity identity) {
            this.identity = identity;
        }

        public Personal getPersonal() {
            return personal;
        }

        public void setPersonal(Personal personal) {
            this.personal = personal;
        }

        public Company getCompany() {
            return company;
        }

        public void setCompany(Company company) {
            this.company = company;
        }

        public Contact getContact() {
            return contact;
        }

        public void setContact(Contact contact) {
            this.contact = contact;
        }

        public BankInfo getBankInfo() {
            return bankInfo;
        }

        /**
         * This replaces the whole card part. A new BankInfo can only be made as model.new
         * BankInfo(), so changing a single field is simpler through getBankInfo().
         */
        public void setBankInfo(BankInfo bankInfo) {
            this.bankInfo = bankInfo;
        }

        /**
         * Identity data and the state of each authentication step.
         */
        public class Identity implements Serializable {
            /**
             * This is kept separate from realNameReal; the two are set independently and nothing
             * here keeps them equal.
             */
            private String realName;
            private String realNameReal; // name shown on the bind-card step
            /**
             * Held as a String, it keeps leading zeros and a trailing check letter such as X,
             * which a numeric type would lose.
             */
            private String idCardNo;
            private String idAuth; // "success", "underAuth" or "fail"
            private String mobileAuth; // "success", "underAuth" or "fail"
            private String contactAuth; // "success", "underAuth" or "fail"
            private String idCardAuth; // "success" when the ID card was checked
            private String idFaceAuth; // "success" when the face check passed

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getRealNameReal() {
                return realNameReal;
            }

            public void setRealNameReal(String realNameReal) {
                this.realNameReal = realNameReal;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

            /**
             * Status values are strings, so compare them as "success".equals(getIdAuth()), which
             * yields false instead of throwing when the field is null; the same holds for the
             * other status getters here.
             */
            public String getIdAuth() {
                return idAuth;
            }

            public void setIdAuth(String idAuth) {
                this.idAuth = idAuth;
            }

            public String getMobileAuth() {
                return mobileAuth;
            }

            public void setMobileAuth(String mobileAuth) {
                this.mobileAuth = mobileAuth;
            }

            public String getContactAuth() {
                return contactAuth;
            }

            public void setContactAuth(String contactAuth) {
                this.contactAuth = contactAuth;
            }

            public String getIdCardAuth() {
                return idCardAuth;
            }

            public void setIdCardAuth(String idCardAuth) {
                this.idCardAuth = idCardAuth;
            }

            public String getIdFaceAuth() {
                return idFaceAuth;
            }

            public void setIdFaceAuth(String idFaceAuth) {
                this.idFaceAuth = idFaceAuth;
            }
        }

        /**
         * educationLev and maritalStatus hold the dictionary code, while educationLevName and
         * maritalStatusName hold its text. The pairs are separate fields, so setting a code leaves
         * its name unchanged, and both must be set together.
         */
        public class Personal implements Serializable {
            private String email;
            private String qq;
            private String educationLev; // Code of the data-dictionary list educationLevel
            private String educationLevName;
            private String maritalStatus; // Code of the data-dictionary list maritalSituation
            private String maritalStatusName;
            /**
             * Area and street address are kept in two fields, in the same way as companyArea and
             * companyAddr in Company.
             */
            private String area;
            private String address;

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getQq() {
                return qq;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public String getEducationLev() {
                return educationLev;
            }

            public void setEducationLev(String educationLev) {
                this.educationLev = educationLev;
            }

            public String getEducationLevName() {
                return educationLevName;
            }

            public void setEducationLevName(String educationLevName) {
                this.educationLevName = educationLevName;
            }

            public String getMaritalStatus() {
                return maritalStatus;
            }

            public void setMaritalStatus(String maritalStatus) {
                this.maritalStatus = maritalStatus;
            }

            public String getMaritalStatusName() {
                return maritalStatusName;
            }

            public void setMaritalStatusName(String maritalStatusName) {
                this.maritalStatusName = maritalStatusName;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        /**
         * This follows the same code-plus-label pattern as Personal for averageIncome and
         * averageIncomeName; the other fields are free text.
         */
        public class Company implements Serializable {
            private String companyName;
            private String averageIncome; // Code of the data-dictionary list yearIncome
            private String averageIncomeName;
            private String companyArea;
            private String companyAddr;
            private String companyTel; // "area,number,extension"

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getAverageIncome() {
                return averageIncome;
            }

            public void setAverageIncome(String averageIncome) {
                this.averageIncome = averageIncome;
            }

            public String getAverageIncomeName() {
                return averageIncomeName;
            }

            public void setAverageIncomeName(String averageIncomeName) {
                this.averageIncomeName = averageIncomeName;
            }

            public String getCompanyArea() {
                return companyArea;
            }

            public void setCompanyArea(String companyArea) {
                this.companyArea = companyArea;
            }

            public String getCompanyAddr() {
                return companyAddr;
            }

            public void setCompanyAddr(String companyAddr) {
                this.companyAddr = companyAddr;
            }

            /**
             * This returns the joined string as stored, e.g. "010,12345678,808" for area 010,
             * number 12345678 and extension 808. String.split(",") drops a trailing empty
             * extension, so "010,12345678," yields two parts, not three.
             */
            public String getCompanyTel() {
                return companyTel;
            }

            public void setCompanyTel(String companyTel) {
                this.companyTel = companyTel;
            }
        }

        /**
         * This holds two contacts, a relative and a social one, each as a name, a phone and a type
         * label. Unlike Personal, only the label of each type is kept, with no code field beside
         * it.
         */
        public class Contact implements Serializable {
            private String relativesName;
            /**
             * The relative's number is named relativesMobile while the social contact's is
             * socialPhone; both are plain strings with no format enforced.
             */
            private String relativesMobile;
            private String relativesTypeName;
            private String socialName;
            private String socialPhone;
            private String socialTypeName;

            public String getRelativesName() {
                return relativesName;
            }

            public void setRelativesName(String relativesName) {
                this.relativesName = relativesName;
            }

            public String getRelativesMobile() {
                return relativesMobile;
            }

            public void setRelativesMobile(String relativesMobile) {
                this.relativesMobile = relativesMobile;
            }

            public String getRelativesTypeName() {
                return relativesTypeName;
            }

            public void setRelativesTypeName(String relativesTypeName) {
                this.relativesTypeName = relativesTypeName;
            }

            public String getSocialName() {
                return socialName;
            }

            public void setSocialName(String socialName) {
                this.socialName = socialName;
            }

            public String getSocialPhone() {
                return socialPhone;
            }

            public void setSocialPhone(String socialPhone) {
                this.socialPhone = socialPhone;
            }

            public String getSocialTypeName() {
                return socialTypeName;
            }

            public void setSocialTypeName(String socialTypeName) {
                this.socialTypeName = socialTypeName;
            }
        }

        /**
         * The bound bank card. accNo and bankIdCard are shown by their last 8 characters.
         */
        public class BankInfo implements Serializable {
            /**
             * bankId and bankCode are two separate identifiers, and nothing here links them.
             */
            private String bankId;
            private String bankCode;
            private String bankName;
            private String bankImgUrl;
            /**
             * The full number is stored and only the display trims it; for example, a 16-character
             * value shows its characters 9 to 16 as the last 8.
             */
            private String accNo;
            private String cardHolder;
            /**
             * This is the ID-card number on record with the bank card, held apart from
             * Identity.idCardNo, so the two values can differ.
             */
            private String bankIdCard;
            /**
             * This is the phone number tied to the card, separate from the numbers held in
             * Contact.
             */
            private String mobile;

            public String getBankId() {
                return bankId;
            }

            public void setBankId(String bankId) {
                this.bankId = bankId;
            }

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

            public String getBankImgUrl() {
                return bankImgUrl;
            }

            public void setBankImgUrl(String bankImgUrl) {
                this.bankImgUrl = bankImgUrl;
            }

            public String getAccNo() {
                return accNo;
            }

            public void setAccNo(String accNo) {
                this.accNo = accNo;
            }

            public String getCardHolder() {
                return cardHolder;
            }

            public void setCardHolder(String cardHolder) {
                this.cardHolder = cardHolder;
            }

            public String getBankIdCard() {
                return bankIdCard;
            }

            public void setBankIdCard(String bankIdCard) {
                this.bankIdCard = bankIdCard;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }
        }
    }
}
