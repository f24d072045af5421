/*
 * Stand-in of the lender's servers, for running the app here: the customer's record as the
 * verification steps fill it (identity with the ID card and face check, phone operator check,
 * contacts, personal and work info, bank card binding) and getUserInfo that reads it back.
 */
package standin.lender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class VerifyApi implements LenderServer.Area {

    /** Supported banks: code, name, most per payment. */
    static final String[][] BANKS = {{"ICBC", "中国工商银行", "50000"}, {"ABC", "中国农业银行", "50000"},
            {"BOC", "中国银行", "50000"}, {"CCB", "中国建设银行", "50000"}, {"COMM", "交通银行", "20000"},
            {"CMB", "招商银行", "50000"}, {"CIB", "兴业银行", "20000"}, {"PSBC", "中国邮政储蓄银行", "20000"}};
    /** Relations of the first contact and of the other two: code, name. */
    static final String[][] RELATIVES = {{"1", "父母"}, {"2", "配偶"}, {"3", "子女"}, {"4", "兄弟姐妹"}};
    static final String[][] SOCIAL = {{"5", "朋友"}, {"6", "同事"}, {"7", "同学"}, {"8", "其他"}};
    /** The failure ResultActivity reads as "not finished, try again". */
    static final String FACE_INCOMPLETE = "060012";
    /** The failure ResultActivity reads as a refusal. */
    static final String FACE_REFUSED = "060013";

    private final LenderServer server;
    private final State state;

    VerifyApi(LenderServer server) {
        this.server = server;
        this.state = server.state;
        String[] paths = {"getUserInfo", "idcard/upload", "faceid/upload", "lnea/auth/getChannel",
                "lnea/auth/getTaskChannel", "lnea/auth/getAuthResult", "lnea/auth/getCodeRetry", "saveContactInfo",
                "saveUserBaseCompanyInfo", "saveCompanyInfo", "cip/bindCardApply", "cip/bindCardConfirm",
                "cip/queryBankCard"};
        for (String path : paths) {
            server.route(path, LenderServer.Access.CUSTOMER, this);
        }
        server.route("cip/querySupportBanks", LenderServer.Access.APP, this);
    }

    @Override
    public Object answer(String path, LenderServer.Call call) {
        State.Customer c = call.customer;
        if ("getUserInfo".equals(path)) {
            return userInfo(c);
        } else if ("idcard/upload".equals(path)) {
            if (call.get("imageData").isEmpty()) {
                return LenderServer.reply(LenderServer.BAD_FIELD, "未获取到身份证照片");
            }
            // No recognition here: the name and number are left for the customer to fill in.
            Map<String, Object> model = LenderServer.obj();
            model.put("name", "");
            model.put("certid", "");
            Map<String, Object> m = LenderServer.ok("上传成功");
            m.put("model", model);
            return m;
        } else if ("faceid/upload".equals(path)) {
            return face(call);
        } else if ("lnea/auth/getChannel".equals(path)) {
            if (!"success".equals(c.idAuth)) {
                return LenderServer.reply(LenderServer.BAD_FIELD, "请先进行身份认证");
            }
            Map<String, Object> model = LenderServer.obj();
            model.put("mobile", c.phone.substring(0, 3) + "****" + c.phone.substring(7));
            Map<String, Object> m = LenderServer.ok("查询成功");
            m.put("model", model);
            return m;
        } else if ("lnea/auth/getTaskChannel".equals(path)) {
            return mobileTask(call);
        } else if ("lnea/auth/getAuthResult".equals(path)) {
            return mobileResult(call);
        } else if ("lnea/auth/getCodeRetry".equals(path)) {
            return mobileRetry(call);
        } else if ("saveContactInfo".equals(path)) {
            return contacts(call);
        } else if ("saveUserBaseCompanyInfo".equals(path)) {
            return personal(call);
        } else if ("saveCompanyInfo".equals(path)) {
            return company(call);
        } else if ("cip/querySupportBanks".equals(path)) {
            return banks();
        } else if ("cip/bindCardApply".equals(path)) {
            return bindApply(call);
        } else if ("cip/bindCardConfirm".equals(path)) {
            return bindConfirm(call);
        }
        return bindQuery(call);
    }

    /** getUserInfo: model.identity/personal/company/contact, and bankInfo once a card is bound. */
    private Map<String, Object> userInfo(State.Customer c) {
        Map<String, Object> identity = LenderServer.obj();
        identity.put("idAuth", c.idAuth);
        identity.put("mobileAuth", c.mobileAuth);
        identity.put("contactAuth", c.contactAuth);
        identity.put("realName", maskName(c.realName));
        identity.put("realNameReal", c.realName);
        identity.put("idCardNo", maskId(c.idCardNo));
        identity.put("idCardAuth", c.idCardAuth);
        identity.put("idFaceAuth", c.idFaceAuth);

        Map<String, Object> personal = LenderServer.obj();
        personal.put("email", c.email);
        personal.put("qq", c.qq);
        personal.put("educationLev", c.educationLev);
        personal.put("educationLevName", nameOrEmpty(HomeApi.EDUCATION, c.educationLev));
        personal.put("maritalStatus", c.maritalStatus);
        personal.put("maritalStatusName", nameOrEmpty(HomeApi.MARITAL, c.maritalStatus));
        personal.put("area", c.area);
        personal.put("address", c.address);

        Map<String, Object> company = LenderServer.obj();
        company.put("companyName", c.companyName);
        company.put("averageIncome", c.averageIncome);
        company.put("averageIncomeName", nameOrEmpty(HomeApi.YEAR_INCOME, c.averageIncome));
        company.put("companyArea", c.companyArea);
        company.put("companyAddr", c.companyAddr);
        company.put("companyTel", c.companyTel);

        Map<String, Object> contact = LenderServer.obj();
        String[][] contacts = c.contacts != null ? c.contacts : new String[][]{{"", "", ""}, {"", "", ""}};
        contact.put("relativesTypeName", contacts[0][0]);
        contact.put("relativesName", contacts[0][1]);
        contact.put("relativesMobile", contacts[0][2]);
        contact.put("socialTypeName", contacts[1][0]);
        contact.put("socialName", contacts[1][1]);
        contact.put("socialPhone", contacts[1][2]);

        Map<String, Object> model = LenderServer.obj();
        model.put("identity", identity);
        model.put("personal", personal);
        model.put("company", company);
        model.put("contact", contact);
        if (c.card != null) {
            Map<String, Object> bank = LenderServer.obj();
            bank.put("bankCode", c.card.bankCode);
            bank.put("bankName", c.card.bankName);
            bank.put("bankImgUrl", bankLogo(c.card.bankCode));
            bank.put("accNo", c.card.masked());
            bank.put("bankId", c.card.orderId);
            bank.put("cardHolder", c.realName);
            bank.put("bankIdCard", maskId(c.idCardNo));
            bank.put("mobile", c.card.mobile);
            model.put("bankInfo", bank);
        }
        Map<String, Object> m = LenderServer.ok("查询成功");
        m.put("model", model);
        return m;
    }

    /**
     * faceid/upload: 060012 when the liveness data is missing; a refusal (060013, and the order
     * being applied for is refused) when the name is empty or the ID number fails GB 11643;
     * otherwise the identity is verified and the customer activated.
     */
    private Map<String, Object> face(LenderServer.Call call) {
        State.Customer c = call.customer;
        if (call.get("imageData").isEmpty() || call.get("delta").isEmpty()) {
            return LenderServer.reply(FACE_INCOMPLETE, "人脸识别未完成，请重新认证");
        }
        String name = call.get("idcardName");
        String id = call.get("idcardNumber").toUpperCase();
        if (name.isEmpty() || !validId(id)) {
            State.Order o = state.currentOrder(c, server.now());
            if (o != null && "1".equals(o.status)) {
                o.status = "12";
                o.decidedAt = server.now();
            }
            return LenderServer.reply(FACE_REFUSED, "身份信息核验未通过");
        }
        c.realName = name;
        c.idCardNo = id;
        c.idAuth = "success";
        c.idCardAuth = "success";
        c.idFaceAuth = "success";
        c.userStatus = "2";
        return LenderServer.ok("身份认证成功");
    }

    /** An 18-character ID number whose last character is the GB 11643 check of the first 17. */
    static boolean validId(String id) {
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == id.charAt(17);
    }

    /**
     * lnea/auth/getTaskChannel: a service password of at least 6 characters starts a check that
     * is answered with an SMS challenge (223401) to the customer's number; 223403 otherwise.
     */
    private Map<String, Object> mobileTask(LenderServer.Call call) {
        State.Customer c = call.customer;
        if (!"success".equals(c.idAuth)) {
            return LenderServer.reply(LenderServer.BAD_FIELD, "请先进行身份认证");
        }
        if (call.get("serviceCode").replace(" ", "").length() < 6) {
            return LenderServer.reply("223403", "服务密码不正确，请重新输入");
        }
        String requestId = server.newId(24);
        state.mobileTasks.put(requestId, c);
        return challenge(c, requestId, "请输入手机收到的短信验证码");
    }

    private Map<String, Object> challenge(State.Customer c, String requestId, String msg) {
        server.sendSms(c.phone, "mobileAuth|" + requestId, "您正在进行手机认证，验证码{code}，5分钟内有效。");
        Map<String, Object> model = LenderServer.obj();
        model.put("type", "sms");
        model.put("requestId", requestId);
        model.put("imgCode", "");
        Map<String, Object> m = LenderServer.reply("223401", msg);
        m.put("model", model);
        return m;
    }

    /** lnea/auth/getAuthResult: checks the challenge's code; success records mobileAuth. */
    private Map<String, Object> mobileResult(LenderServer.Call call) {
        State.Customer c = call.customer;
        String requestId = call.get("requestId");
        if (state.mobileTasks.get(requestId) != c) {
            return LenderServer.reply("223402", "认证任务不存在，请重新认证");
        }
        String wrong = server.checkSms(c.phone, "mobileAuth|" + requestId, call.get("smsCode"));
        if (wrong != null) {
            return LenderServer.reply("223403", wrong);
        }
        state.mobileTasks.remove(requestId);
        c.mobileAuth = "success";
        c.mobileAuthAt = server.now();
        return LenderServer.ok("手机认证成功");
    }

    /** lnea/auth/getCodeRetry: a new SMS challenge for the same check. */
    private Map<String, Object> mobileRetry(LenderServer.Call call) {
        String requestId = call.get("requestId");
        if (state.mobileTasks.get(requestId) != call.customer) {
            return LenderServer.reply("223402", "认证任务不存在，请重新认证");
        }
        return challenge(call.customer, requestId, "验证码已重新发送");
    }

    /**
     * saveContactInfo: three contacts, each with a relation code (the first a relative 1-4, the
     * others social 5-8), a name and a mobile number of its own; kept with the relation's name.
     */
    private Map<String, Object> contacts(LenderServer.Call call) {
        State.Customer c = call.customer;
        String[][] contacts = new String[3][];
        for (int i = 0; i < 3; i++) {
            String n = String.valueOf(i + 1);
            String who = i == 0 ? "第一联系人" : i == 1 ? "第二联系人" : "第三联系人";
            String type = HomeApi.name(i == 0 ? RELATIVES : SOCIAL, call.get("friendType" + n));
            String phone = digits(call.get("friendPhone" + n));
            String wrong = null;
            if (type == null) {
                wrong = "请选择" + who + "的关系";
            } else if (call.get("friendName" + n).isEmpty()) {
                wrong = "请填写" + who + "的姓名";
            } else if (!LoginApi.isPhone(phone)) {
                wrong = who + "的手机号码不正确";
            } else if (phone.equals(c.phone)) {
                wrong = "联系人不能是本人";
            }
            for (int j = 0; j < i && wrong == null; j++) {
                if (contacts[j][2].equals(phone)) {
                    wrong = "联系人手机号码不能重复";
                }
            }
            if (wrong != null) {
                return LenderServer.reply(LenderServer.BAD_FIELD, wrong);
            }
            contacts[i] = new String[]{type, call.get("friendName" + n), phone};
        }
        c.contacts = contacts;
        c.contactAuth = "success";
        return LenderServer.ok("保存成功");
    }

    /** The digits of a number as typed or picked, without a leading 86. */
    private static String digits(String s) {
        String d = s.replaceAll("\\D", "");
        return d.length() == 13 && d.startsWith("86") ? d.substring(2) : d;
    }

    /** saveUserBaseCompanyInfo: the personal info of step 2, checked in the screen's order. */
    private Map<String, Object> personal(LenderServer.Call call) {
        String email = call.get("email");
        String qq = call.get("qq");
        String edu = call.get("educationLevel");
        String marital = call.get("maritalSituation");
        String wrong = null;
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            wrong = "请填写正确的邮箱地址";
        } else if (!qq.matches("\\d{5,12}")) {
            wrong = "请填写正确的QQ号码";
        } else if (HomeApi.name(HomeApi.EDUCATION, edu) == null) {
            wrong = "请选择您的教育程度";
        } else if (HomeApi.name(HomeApi.MARITAL, marital) == null) {
            wrong = "请选择您的婚姻状况";
        } else if (call.get("residentialArea").isEmpty()) {
            wrong = "请选择您的居住地区";
        } else if (call.get("residentialAddress").isEmpty()) {
            wrong = "请填写您的详细居住地址";
        }
        if (wrong != null) {
            return LenderServer.reply(LenderServer.BAD_FIELD, wrong);
        }
        State.Customer c = call.customer;
        c.email = email;
        c.qq = qq;
        c.educationLev = edu;
        c.maritalStatus = marital;
        c.area = call.get("residentialArea");
        c.address = call.get("residentialAddress");
        return LenderServer.ok("保存成功");
    }

    /** saveCompanyInfo: company name, yearly income code, phone "area,number,extension", area, address. */
    private Map<String, Object> company(LenderServer.Call call) {
        String[] tel = (call.get("companyPhone") + ",,,").split(",", -1);
        String wrong = null;
        if (call.get("companyName").isEmpty()) {
            wrong = "请填写您的公司名称";
        } else if (HomeApi.name(HomeApi.YEAR_INCOME, call.get("yearIncome")) == null) {
            wrong = "请选择您的年均收入";
        } else if (!tel[0].trim().matches("\\d{2,5}") || !tel[1].trim().matches("\\d{5,10}") || !tel[2].trim().matches("\\d{0,6}")) {
            wrong = "请填写正确的公司电话";
        } else if (call.get("workArea").isEmpty()) {
            wrong = "请选择您的工作地区";
        } else if (call.get("workAddress").isEmpty()) {
            wrong = "请填写您的公司地址";
        }
        if (wrong != null) {
            return LenderServer.reply(LenderServer.BAD_FIELD, wrong);
        }
        State.Customer c = call.customer;
        c.companyName = call.get("companyName");
        c.averageIncome = call.get("yearIncome");
        c.companyTel = tel[0].trim() + "," + tel[1].trim() + "," + tel[2].trim();
        c.companyArea = call.get("workArea");
        c.companyAddr = call.get("workAddress");
        return LenderServer.ok("保存成功");
    }

    private Map<String, Object> banks() {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < BANKS.length; i++) {
            Map<String, Object> b = LenderServer.obj();
            b.put("bankName", BANKS[i][1]);
            b.put("bankCode", BANKS[i][0]);
            b.put("logUrl", bankLogo(BANKS[i][0]));
            b.put("seq", i + 1);
            b.put("singerMaxAmount", Double.parseDouble(BANKS[i][2]));
            list.add(b);
        }
        Map<String, Object> m = LenderServer.ok("查询成功");
        m.put("supportBankInfoList", list);
        return m;
    }

    static String bankLogo(String bankCode) {
        return "https://static.lender.example/bank/" + bankCode + ".png";
    }

    /** cip/bindCardApply: checks the card, bank and reserved mobile, and sends the code to that mobile. */
    private Map<String, Object> bindApply(LenderServer.Call call) {
        State.Customer c = call.customer;
        String card = call.get("bankCard").replace(" ", "");
        String mobile = call.get("mobile").replace(" ", "");
        String code = call.get("bankCode");
        String wrong = null;
        if (!"success".equals(c.idAuth)) {
            wrong = "请先完成身份认证";
        } else if (!card.matches("\\d{12,19}")) {
            wrong = "银行卡号格式不正确";
        } else if (!call.get("bankName").equals(HomeApi.name(bankNames(), code))) {
            wrong = "请选择开户银行";
        } else if (!LoginApi.isPhone(mobile)) {
            wrong = "预留手机号码格式不正确";
        }
        if (wrong != null) {
            return LenderServer.reply(LenderServer.BAD_FIELD, wrong);
        }
        String orderId = "B" + server.newId(15);
        state.bindings.put(orderId, new State.CardBinding(orderId, c, card, code, call.get("bankName"), mobile));
        server.sendSms(mobile, "bindCard|" + orderId, "您正在绑定尾号" + card.substring(card.length() - 4) + "的银行卡，验证码{code}，5分钟内有效。");
        Map<String, Object> m = LenderServer.ok("验证码已发送");
        m.put("orderId", orderId);
        return m;
    }

    private static String[][] bankNames() {
        String[][] names = new String[BANKS.length][];
        for (int i = 0; i < BANKS.length; i++) {
            names[i] = new String[]{BANKS[i][0], BANKS[i][1]};
        }
        return names;
    }

    /** cip/bindCardConfirm: checks the code sent to the reserved mobile, and starts the binding. */
    private Map<String, Object> bindConfirm(LenderServer.Call call) {
        State.CardBinding b = state.bindings.get(call.get("orderId"));
        if (b == null || b.customer != call.customer || b.transId != null) {
            return LenderServer.reply("215310", "绑卡申请不存在，请重新获取验证码");
        }
        String wrong = server.checkSms(b.mobile, "bindCard|" + b.orderId, call.get("vrfCode"));
        if (wrong != null) {
            return LenderServer.reply("215311", wrong);
        }
        b.transId = "T" + server.newId(19);
        state.bindings.put(b.transId, b);
        Map<String, Object> m = LenderServer.ok("绑卡处理中");
        m.put("organCode", b.bankCode);
        m.put("transId", b.transId);
        m.put("thirdTransId", b.orderId);
        return m;
    }

    /**
     * cip/queryBankCard: "C" (in progress) on the first query of a binding; then "N" and the card
     * becomes the customer's when its number passes the Luhn check, "U" when it does not.
     */
    private Map<String, Object> bindQuery(LenderServer.Call call) {
        State.CardBinding b = state.bindings.get(call.get("transId"));
        if (b == null || b.customer != call.customer || !call.get("transId").equals(b.transId)) {
            return LenderServer.reply("215312", "绑卡记录不存在");
        }
        Map<String, Object> m;
        if (b.queries++ == 0) {
            m = LenderServer.ok("绑卡处理中");
            m.put("status", "C");
        } else if (luhn(b.cardNo)) {
            b.customer.card = b;
            m = LenderServer.ok("绑卡成功");
            m.put("status", "N");
        } else {
            m = LenderServer.ok("银行卡校验未通过，请核对卡号后重新绑定");
            m.put("status", "U");
        }
        return m;
    }

    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static String nameOrEmpty(String[][] codes, String code) {
        String name = HomeApi.name(codes, code);
        return name == null ? "" : name;
    }

    private static String maskName(String name) {
        if (name.length() < 2) {
            return name;
        }
        StringBuilder sb = new StringBuilder(name.substring(0, 1));
        for (int i = 1; i < name.length(); i++) {
            sb.append('*');
        }
        return sb.toString();
    }

    static String maskId(String id) {
        return id.length() < 18 ? id : id.substring(0, 3) + "***********" + id.substring(14);
    }
}
