package com.gs.xjsyh.information;

import android.view.View;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.information.InformationActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Step 3: a card bound through the SMS code, then shown as bound. */
public class Step3CardTest extends SignFlowCase {
    static final String CARD = "6222 0202 0011 2233 446";

    @Test
    public void cardBoundThroughSmsCode() {
        customerAfterStep2();
        final InformationActivity info = openAtStep3();
        final View root = info.getWindow().getDecorView();
        System.out.println("SCREEN " + screenText(info));
        type(root, R.id.information_step3_et_cardNumber, CARD);
        tap(root, R.id.information_step3_rel_bank);
        pick(0);
        type(root, R.id.information_step3_et_phoneNumber, "139 0000 1111");
        tap(root, R.id.information_step3_tv_getValidateCode);
        waitUntil("code sent", new Condition() {
            public boolean holds() {
                return "验证码发送成功，请留意短信提醒".equals(latestToast());
            }
        });
        type(root, R.id.information_step3_et_validateCode, server.lastSms(PHONE));
        tap(root, R.id.information_step3_tv_next);
        runUntil("step 4", title(info, "确认签约"));
        assertEquals("绑卡成功", latestToast());
        waitUntil("card label", new Condition() {
            public boolean holds() {
                return text(root, R.id.information_step4_tv_cardNumber).length() > 0;
            }
        });
        assertEquals("中国工商银行（****3446）", text(root, R.id.information_step4_tv_cardNumber));

        // Opened again: the bound card is shown, and its "next" leads on to signing.
        InformationActivity again = openAtStep3();
        String shown = screenText(again);
        assertTrue(shown, shown.contains("[中国工商银行][622202******3446]"));
        tap(again.getWindow().getDecorView(), R.id.information_step3_tv_bindNext);
        assertEquals("确认签约", text(again.getWindow().getDecorView(), R.id.tv_title));
    }
}
