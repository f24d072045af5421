package com.gs.xjsyh.own;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.android.volley.Response;
import com.gs.xjsyh.AppTestCase;
import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.base.BaseResponseBean;
import com.gs.xjsyh.bean.loan.ApplyLoanBean;
import com.gs.xjsyh.bean.webhub.GetTaskChannelBean;
import com.gs.xjsyh.bean.webhub.cip.BindCardApplyBean;
import com.gs.xjsyh.bean.webhub.cip.BindCardConfirmBean;
import com.gs.xjsyh.bean.webhub.lnmts.MakeOrderBean;
import com.gs.xjsyh.ui.activity.home.HomeActivity;
import com.gs.xjsyh.ui.fragment.home.OwnFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Base of the "me" tab's tests: a customer brought to a signed loan through the app's own engines
 * (as the apply and verification screens call them), and the "me" tab of the home screen.
 */
abstract class OwnTestCase extends AppTestCase {
    static final String PHONE = "13912345678";
    static final String ID_NO = "11010519491231002X";
    static final String CARD_NO = "6222020200112345679";

    /**
     * Logs in, applies for 500 for 7 days, does each check the signing needs (identity and face,
     * phone operator, contacts, bank card) and signs: the order is under review. Returns its id.
     */
    String signedLoan() {
        loginAs(PHONE);
        final ApplyLoanBean apply = await(new Call<ApplyLoanBean>() {
            public void send(Response.Listener<ApplyLoanBean> l) {
                webHubNew().loanApply("500", "7", "1", l);
            }
        });
        ok(await(new Call<BaseResponseBean>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void send(Response.Listener l) {
                webHub().faceidUpload("", "", "face.jpg", "aW1n", "张三", ID_NO, "ZGVsdGE=", l);
            }
        }));
        final GetTaskChannelBean task = await(new Call<GetTaskChannelBean>() {
            public void send(Response.Listener<GetTaskChannelBean> l) {
                webHub().getTaskChannel("123456", l);
            }
        });
        ok(await(new Call<BaseResponseBean>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void send(Response.Listener l) {
                webHub().getAuthResult("sms", task.getModel().getRequestId(), server.lastSms(PHONE), "", l);
            }
        }));
        ok(await(new Call<BaseResponseBean>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void send(Response.Listener l) {
                webHubNew().saveContactInfo("1", "张父", "13800000001", "5", "李友", "13800000002", "6", "王同", "13800000003", l);
            }
        }));
        final BindCardApplyBean bind = await(new Call<BindCardApplyBean>() {
            public void send(Response.Listener<BindCardApplyBean> l) {
                webHubNew().bindCardApply("", "", "", CARD_NO, "", "ICBC", "中国工商银行", PHONE, l);
            }
        });
        final BindCardConfirmBean confirm = await(new Call<BindCardConfirmBean>() {
            public void send(Response.Listener<BindCardConfirmBean> l) {
                webHubNew().bindCardConfirm(bind.getOrderId(), server.lastSms(PHONE), l);
            }
        });
        for (int i = 0; i < 2; i++) {
            ok(await(new Call<BaseResponseBean>() {
                @SuppressWarnings({"unchecked", "rawtypes"})
                public void send(Response.Listener l) {
                    webHubNew().queryBankCard(confirm.getTransId(), l);
                }
            }));
        }
        ok(await(new Call<BaseResponseBean>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void send(Response.Listener l) {
                webHub().loansign(apply.getLoanOrderId(), "500", "", "", "7", "1", "", "", "", "", l);
            }
        }));
        return apply.getLoanOrderId();
    }

    /** A signed loan that the home screen's reports moved on to paid out and repaying (6). */
    String paidOutLoan() {
        String id = signedLoan();
        // review (2) to payout (5), payout to repaying (6)
        for (int i = 0; i < 2; i++) {
            ok(await(new Call<BaseResponseBean>() {
                @SuppressWarnings({"unchecked", "rawtypes"})
                public void send(Response.Listener l) {
                    webHubNew().queryCurrentLoanOrder(l);
                }
            }));
        }
        return id;
    }

    /**
     * Pays for a renewal (busType 01) or an overdue extension (06) of the order with the bound
     * card, as the renew screens do, and settles the payment.
     */
    void extend(final String orderId, final String busType) {
        final MakeOrderBean order = await(new Call<MakeOrderBean>() {
            public void send(Response.Listener<MakeOrderBean> l) {
                webHub().makeOrder(orderId, "", "7", "D", "", "", busType, l);
            }
        });
        ok(order);
        ok(await(new Call<BaseResponseBean>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void send(Response.Listener l) {
                webHub().sendVrfCode(orderId, "", "5679", busType, l);
            }
        }));
        ok(await(new Call<BaseResponseBean>() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            public void send(Response.Listener l) {
                webHub().orderConfirmPay(order.getTransId(), order.getBusRecoreId(), "01", "5679",
                        server.lastSms(PHONE), "", busType, l);
            }
        }));
        server.settle(order.getTransId(), "S");
    }

    static void ok(BaseResponseBean reply) {
        assertNotNull(reply);
        String code = reply.code != null ? reply.code : reply.respCode;
        assertEquals(reply.msg + reply.memo, "000000", code);
    }

    /** Chooses the home screen's "me" tab; returns the tab's fragment. */
    OwnFragment ownTab(HomeActivity home) {
        home.findViewById(R.id.home_rb_own).performClick();
        runFor(100);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof OwnFragment) {
                return (OwnFragment) f;
            }
        }
        throw new AssertionError("no OwnFragment");
    }

    /** Taps a row of the "me" tab and launches the screen it starts. */
    <T extends Activity> T openRow(HomeActivity home, int rowId, Class<T> type) {
        View row = ownTab(home).getView().findViewById(rowId);
        row.performClick();
        return follow(home, type);
    }
}
