/*
 * Stand-in of the lender's servers, for running the app here: its in-memory state (tokens, SMS
 * codes, customers, loan orders, payments, and the switches only a test sets) and the rules that
 * move a loan order on by the server's clock.
 */
package standin.lender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {

    static final long MINUTE = 60 * 1000L;
    static final long DAY = 24 * 60 * MINUTE;
    /** An SMS code is good for 5 minutes. */
    static final long CODE_LIFETIME = 5 * MINUTE;
    /** A phone operator check is good for 30 days. */
    static final long MOBILE_AUTH_LIFETIME = 30 * DAY;
    /** A loan refused at review can be applied for again 15 days later. */
    static final long REJECT_WAIT = 15 * DAY;
    /** Overdue penalty per day, as a share of the loan amount. */
    static final double PENALTY_RATE = 0.005;
    /** Membership fee, as a share of the loan amount. */
    static final double MEMBER_FEE_RATE = 0.15;
    /** Times a loan can be extended, by normal or overdue extension. */
    static final int MAX_EXTENSIONS = 3;

    // Loan settings: index i of each list belongs together (amount i; term i with its rates).
    static final String[] AMOUNTS = {"500", "1000"};
    static final String[] TERMS = {"7", "14"};
    /** Service fee taken from the amount when paid out, per term (a share, not a percentage). */
    static final String[] LOAN_RATES = {"0.1", "0.15"};
    /** Interest added to the amount at the repay date, per term. */
    static final String[] REPAY_RATES = {"0.02", "0.04"};
    /** Yearly contract rate, per term. */
    static final String[] CONTRACT_RATES = {"0.24", "0.24"};

    final Set<String> webhubTokens = new HashSet<String>();
    final Map<String, Code> codes = new HashMap<String, Code>();
    /** Times of the SMS-code requests of each number, for the captcha rule. */
    final Map<String, List<Long>> codeRequests = new HashMap<String, List<Long>>();
    /** The captcha text kept for each number. */
    final Map<String, String> captchas = new HashMap<String, String>();
    final Map<String, Customer> customers = new LinkedHashMap<String, Customer>();
    final Map<String, Customer> sessions = new HashMap<String, Customer>();
    /** Phone operator checks in progress, by requestId. */
    final Map<String, Customer> mobileTasks = new HashMap<String, Customer>();
    /** Bank card bindings, by orderId and then also by transId. */
    final Map<String, CardBinding> bindings = new HashMap<String, CardBinding>();
    final Map<String, Payment> payments = new LinkedHashMap<String, Payment>();
    long nextOrderId = 1000001;
    long nextPlanId = 5000001;

    // Set only by a test's call.
    String latestVersion;
    boolean forcedUpdate;
    String rejectInfo;
    String haltNotice;
    String versionUnderReview;
    String reviewDecision = "approve";

    static final class Code {
        final String code;
        final long issuedAt;

        Code(String code, long issuedAt) {
            this.code = code;
            this.issuedAt = issuedAt;
        }
    }

    static final class Customer {
        final String phone;
        final String customerNo;
        /** 1 registered, 2 activated (identity verified). */
        String userStatus = "1";
        String blackBox;
        String baiqishiTokenKey;
        boolean productOpened;
        // identity
        String idAuth = "fail";
        String idCardAuth = "fail";
        String idFaceAuth = "fail";
        String realName = "";
        String idCardNo = "";
        String mobileAuth = "fail";
        long mobileAuthAt;
        String contactAuth = "fail";
        String[][] contacts;
        // personal
        String email = "", qq = "", educationLev = "", maritalStatus = "", area = "", address = "";
        // company
        String companyName = "", averageIncome = "", companyTel = "", companyArea = "", companyAddr = "";
        // bound card
        CardBinding card;
        /** Membership: null, "I" while the fee is due, "S" once paid. */
        String limitApply;
        final List<Order> orders = new ArrayList<Order>();

        Customer(String phone, String customerNo) {
            this.phone = phone;
            this.customerNo = customerNo;
        }

        Order latestOrder() {
            return orders.isEmpty() ? null : orders.get(orders.size() - 1);
        }

        Order order(String id) {
            for (Order o : orders) {
                if (String.valueOf(o.id).equals(id)) {
                    return o;
                }
            }
            return null;
        }
    }

    static final class CardBinding {
        final String orderId;
        final Customer customer;
        final String cardNo, bankCode, bankName, mobile;
        String transId;
        int queries;

        CardBinding(String orderId, Customer customer, String cardNo, String bankCode, String bankName, String mobile) {
            this.orderId = orderId;
            this.customer = customer;
            this.cardNo = cardNo;
            this.bankCode = bankCode;
            this.bankName = bankName;
            this.mobile = mobile;
        }

        String last4() {
            return cardNo.substring(cardNo.length() - 4);
        }

        String masked() {
            return cardNo.substring(0, 6) + "******" + last4();
        }
    }

    /** One extension of a loan, paid by a normal (renewal) or overdue extension. */
    static final class Extension {
        final long paidAt, oldRepayDate, newRepayDate;
        final int term;
        final double penalty, serviceAmount, newRepayAmount;

        Extension(long paidAt, long oldRepayDate, long newRepayDate, int term, double penalty, double serviceAmount,
                  double newRepayAmount) {
            this.paidAt = paidAt;
            this.oldRepayDate = oldRepayDate;
            this.newRepayDate = newRepayDate;
            this.term = term;
            this.penalty = penalty;
            this.serviceAmount = serviceAmount;
            this.newRepayAmount = newRepayAmount;
        }
    }

    static final class Order {
        final long id;
        final long applyTime;
        double amount;
        int term;
        /** "1".."13" as the app names them; "" while the order waits for the membership. */
        String status = "1";
        long signedAt, decidedAt, loanTime, repayDate;
        long planId;
        double repayAmount;
        long repaidAt;
        double repaidAmount;
        String repaidPayType;
        boolean member;
        final List<Extension> normalExtensions = new ArrayList<Extension>();
        final List<Extension> overdueExtensions = new ArrayList<Extension>();

        Order(long id, long applyTime, double amount, int term) {
            this.id = id;
            this.applyTime = applyTime;
            this.amount = amount;
            this.term = term;
        }

        /** Marks a repaying order overdue once its repay date has passed on the server's clock. */
        void refresh(long now) {
            if ("6".equals(status) && now > repayDate) {
                status = "7";
            }
        }

        int overdueDays(long now) {
            return "7".equals(status) ? (int) ((now - repayDate + DAY - 1) / DAY) : 0;
        }

        double penalty(long now) {
            return LenderServer.money(amount * PENALTY_RATE * overdueDays(now));
        }

        /** What is due now: the repay amount plus any penalty; nothing before payout or after repayment. */
        double due(long now) {
            if ("6".equals(status) || "7".equals(status)) {
                return LenderServer.money(repayAmount + penalty(now));
            }
            return 0;
        }

        boolean open() {
            return "".equals(status) || "1".equals(status) || "2".equals(status) || "3".equals(status)
                    || "4".equals(status) || "5".equals(status) || "6".equals(status) || "7".equals(status)
                    || "8".equals(status);
        }

        int extensions() {
            return normalExtensions.size() + overdueExtensions.size();
        }

        /** The contract state the loan detail shows: R001 in review, R003 repaying, R004 closed, R005 refused. */
        String contractStatus() {
            if ("6".equals(status) || "7".equals(status)) {
                return "R003";
            } else if ("8".equals(status)) {
                return "R002";
            } else if ("9".equals(status) || "10".equals(status) || "11".equals(status)) {
                return "R004";
            } else if ("12".equals(status)) {
                return "R005";
            } else if ("13".equals(status)) {
                return "R006";
            }
            return "R001";
        }
    }

    static final class Payment {
        final String transId, busRecoreId, busType;
        final Customer customer;
        final Order order;
        final double amount;
        /** "I" made, "P" confirmed and pending, "S" paid, "F" failed. */
        String status = "I";
        String payType;

        Payment(String transId, String busRecoreId, String busType, Customer customer, Order order, double amount) {
            this.transId = transId;
            this.busRecoreId = busRecoreId;
            this.busType = busType;
            this.customer = customer;
            this.order = order;
            this.amount = amount;
        }
    }

    /**
     * The order the home screen shows: the customer's latest, unless it was refused at review
     * more than 15 days ago. Null when there is none.
     */
    Order currentOrder(Customer c, long now) {
        Order o = c.latestOrder();
        if (o == null || ("12".equals(o.status) && now - o.decidedAt > REJECT_WAIT)) {
            return null;
        }
        o.refresh(now);
        return o;
    }

    /**
     * Moves a signed order one step on; called after each report of the current order, so the
     * home screen sees each state once: 2 (review) is decided by the review decision a test may
     * set (approve: 5; reject: 12; member: the order waits and the customer must pay the
     * membership fee, "I"), and 5 (payout) becomes 6 (repaying) with the repay date set a term
     * from now. A member's order is always approved.
     */
    void step(Customer c, Order o, long now) {
        if ("2".equals(o.status)) {
            o.decidedAt = now;
            if (o.member || "approve".equals(reviewDecision)) {
                o.status = "5";
            } else if ("reject".equals(reviewDecision)) {
                o.status = "12";
            } else {
                o.status = "";
                c.limitApply = "I";
            }
        } else if ("5".equals(o.status)) {
            o.status = "6";
            o.loanTime = now;
            o.repayDate = now + o.term * DAY;
        }
    }

    /** Index of a term in the settings, or -1. */
    static int termIndex(int term) {
        for (int i = 0; i < TERMS.length; i++) {
            if (TERMS[i].equals(String.valueOf(term))) {
                return i;
            }
        }
        return -1;
    }

    static double loanRate(int term) {
        return Double.parseDouble(LOAN_RATES[termIndex(term)]);
    }

    static double repayRate(int term) {
        return Double.parseDouble(REPAY_RATES[termIndex(term)]);
    }
}
