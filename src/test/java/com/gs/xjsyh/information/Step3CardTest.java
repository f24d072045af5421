package com.gs.xjsyh.information;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.activity.information.InformationActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Step 3: a card bound through the SMS code; then shown as bound, and its "next" leads on. */
public class Step3CardTest extends SignFlowCase {

    @Test
    public void cardBoundThroughSmsCode() {
        afterStep2();
        InformationActivity info = confirmCard();
        runUntil("step 4", title(info, "确认签约"));
        assertEquals("绑卡成功", latestToast());
        // The card shows as bank name and last four digits: 6222020200112233446 ends in 3446.
        waitRow(info, R.id.information_step4_tv_cardNumber, "中国工商银行（****3446）");

        InformationActivity again = openAtStep3();
        // Once bound, the number shows its first six and last four digits with the rest masked.
        showing(again, "[中国工商银行][622202******3446]");
        tap(again, R.id.information_step3_tv_bindNext);
        assertEquals("确认签约", text(again, R.id.tv_title));
    }

    /** The wizard destroyed (e.g. rotated) while the binding polls: the poll ends with it. */
    @Test
    public void destroyedWhileTheBindingPolls() {
        afterStep2();
        confirmCard();
        // Lets the first answers arrive so the binding poll has started before the wizard is
        // destroyed.
        waitForAnswers();
        wizard.pause().stop().destroy();
        // No request may go out after destroy; a poll still running would send one.
        sendsNothingMore();
    }

    /** Step 3 filled in with the card and the SMS code sent to its mobile, then confirmed. */
    private InformationActivity confirmCard() {
        // Returns right after confirming; callers wait for the binding's result themselves.
        InformationActivity info = openAtStep3();
        type(info, R.id.information_step3_et_cardNumber, "6222 0202 0011 2233 446");
        tap(info, R.id.information_step3_rel_bank);
        pick(0);
        type(info, R.id.information_step3_et_phoneNumber, "138 1234 5678");
        tap(info, R.id.information_step3_tv_getValidateCode);
        waitToast("验证码发送成功，请留意短信提醒");
        type(info, R.id.information_step3_et_validateCode, server.lastSms(PHONE));
        tap(info, R.id.information_step3_tv_next);
        return info;
    }
}
