package com.gs.xjsyh.repayment;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.android.volley.Response;
import com.gs.xjsyh.AppTestCase;
import com.gs.xjsyh.bean.loan.ApplyLoanBean;
import com.gs.xjsyh.bean.loan.SaveContactInfoBean;
import com.gs.xjsyh.bean.webhub.FaceidUploadBean;
import com.gs.xjsyh.bean.webhub.GetAuthResultBean;
import com.gs.xjsyh.bean.webhub.GetTaskChannelBean;
import com.gs.xjsyh.bean.webhub.LoansignBean;
import com.gs.xjsyh.bean.webhub.cip.BindCardApplyBean;
import com.gs.xjsyh.bean.webhub.cip.BindCardConfirmBean;
import com.gs.xjsyh.bean.webhub.cip.QueryBankCardBean;
import com.gs.xjsyh.bean.webhub.lnea.QueryCurrentLoanOrderBean;
import com.gs.xjsyh.ui.activity.home.HomeActivity;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A customer with a disbursed 1000-yuan, 14-day loan, reached through the app's own engines. */
public abstract class PaymentTestCase extends AppTestCase {
    protected static final String PHONE = "13800000000";
    protected static final String CARD_MOBILE = "13900000009";

    protected String loanOrderId;

    /** Logs in, applies, passes every check, binds a card, signs; the review approves and pays out. */
    protected void disbursedLoan() {
        signLoan();
        // Each report of the current order moves it on: review (2), payout (5), repaying (6).
        for (int i = 0; i < 3; i++) {
            currentOrder();
        }
    }

    /** As disbursedLoan, but the review makes the loan wait for the membership fee. */
    protected void memberFeeDue() {
        server.setReviewDecision("member");
        signLoan();
        currentOrder();
        currentOrder();
    }

    private void signLoan() {
        loginAs(PHONE);
        loanOrderId = await(new Call<ApplyLoanBean>() {
            public void send(Response.Listener<ApplyLoanBean> l) {
                webHubNew().loanApply("1000", "14", "1", l);
            }
        }).getLoanOrderId();
        ok(await(new Call<FaceidUploadBean>() {
            public void send(Response.Listener<FaceidUploadBean> l) {
                webHub().faceidUpload("finance", "faceid", "android_faceid", "aW1n", "张三", "11010519491231002X", "ZGVsdGE=", l);
            }
        }).code);
        final String requestId = await(new Call<GetTaskChannelBean>() {
            public void send(Response.Listener<GetTaskChannelBean> l) {
                webHub().getTaskChannel("123456", l);
            }
        }).getModel().getRequestId();
        ok(await(new Call<GetAuthResultBean>() {
            public void send(Response.Listener<GetAuthResultBean> l) {
                webHub().getAuthResult("sms", requestId, server.lastSms(PHONE), "", l);
            }
        }).code);
        ok(await(new Call<SaveContactInfoBean>() {
            public void send(Response.Listener<SaveContactInfoBean> l) {
                webHubNew().saveContactInfo("1", "张父", "13900000001", "5", "李友", "13900000002", "6", "王同", "13900000003", l);
            }
        }).code);
        final String orderId = await(new Call<BindCardApplyBean>() {
            public void send(Response.Listener<BindCardApplyBean> l) {
                webHubNew().bindCardApply("", "", "", "6222020200112233446", "", "ICBC", "中国工商银行", CARD_MOBILE, l);
            }
        }).getOrderId();
        final String transId = await(new Call<BindCardConfirmBean>() {
            public void send(Response.Listener<BindCardConfirmBean> l) {
                webHubNew().bindCardConfirm(orderId, server.lastSms(CARD_MOBILE), l);
            }
        }).getTransId();
        for (int i = 0; i < 2; i++) {
            ok(await(new Call<QueryBankCardBean>() {
                public void send(Response.Listener<QueryBankCardBean> l) {
                    webHubNew().queryBankCard(transId, l);
                }
            }).respCode);
        }
        ok(await(new Call<LoansignBean>() {
            public void send(Response.Listener<LoansignBean> l) {
                webHub().loansign(loanOrderId, "1000", "150", "850", "14", "1", "1040", "", "", "01011", l);
            }
        }).code);
    }

    protected QueryCurrentLoanOrderBean currentOrder() {
        return await(new Call<QueryCurrentLoanOrderBean>() {
            public void send(Response.Listener<QueryCurrentLoanOrderBean> l) {
                webHubNew().queryCurrentLoanOrder(l);
            }
        });
    }

    private static void ok(String code) {
        assertEquals("000000", code);
    }

    /** The home screen, once its panel shows the text. */
    protected HomeActivity home(final String text) {
        final HomeActivity home = launch(HomeActivity.class, HomeActivity.getReturnIntent(app, ""));
        waitUntil("home showing " + text, new Condition() {
            public boolean holds() {
                runFor(100);
                return screenText(home).contains(text);
            }
        });
        return home;
    }

    /** The screen the given one starts once the stand-in has answered, launched. */
    protected static <T extends Activity> T next(final Activity from, Class<T> type) {
        waitUntil(type.getSimpleName(), new Condition() {
            public boolean holds() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return follow(from, type);
    }

    /** Waits until the screen shows the text (its pay types or card loaded). */
    protected static <T extends Activity> T showing(final T screen, final String text) {
        waitUntil(text, new Condition() {
            public boolean holds() {
                return screenText(screen).contains(text);
            }
        });
        return screen;
    }

    protected static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    protected static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void toast(final String text) {
        waitUntil("toast " + text, new Condition() {
            public boolean holds() {
                return text.equals(latestToast());
            }
        });
    }

    protected static <T extends Dialog> T dialog(final Class<T> type) {
        waitUntil(type.getSimpleName(), new Condition() {
            public boolean holds() {
                return type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** Asks for the SMS code on a pay screen and types the one the stand-in sent to the card's mobile. */
    protected void code(Activity pay, int getCode, int field) {
        tap(pay, getCode);
        toast("验证码发送成功，请留意短信提醒");
        type(pay, field, server.lastSms(CARD_MOBILE));
    }

    /**
     * Confirms, and waits for the screen's own loading dialog that the pending answer ("P") opens
     * (the request's dialog, shown at the tap, is another one).
     */
    protected static Dialog confirm(Activity pay, int commit) {
        tap(pay, commit);
        final Dialog request = ShadowDialog.getLatestDialog();
        waitUntil("the pending answer", new Condition() {
            public boolean holds() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != request && d.isShowing() && text(d.getWindow().getDecorView()).contains("加载中");
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Settles the pending payment as the test's own call, and waits for the screen's poll to end it. */
    protected void settleAndPoll(final Activity pay, String status) {
        server.settle(server.lastTransId(PHONE), status);
        waitUntil("the poll's answer", new Condition() {
            public boolean holds() {
                runFor(100);
                return pay.isFinishing();
            }
        });
    }
}
