/*
 * Centered dialog as wide as the screen, with a title, a message and an image loaded through
 * Universal Image Loader, and no buttons. While it shows, neither an outside touch nor the back
 * key closes it, so it stays until code calls dismiss or cancel. The setters return the same
 * dialog for chaining.
 */
package com.gs.xjsyh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.utils.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 带标题的无按钮的弹框
 */
public class DialogHaveTitleNoButton extends Dialog {

    private TextView dialog_tv_title, dialog_tv_content; // 标题 内容
    private ImageView dialog_iv_prompt; // 提示图片

    DialogHaveTitleNoButton instance = this;

    public DialogHaveTitleNoButton(Context context) {
        super(context, R.style.dialogWrong);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
        setContentView(R.layout.dialog_have_title_no_button);
        // The params are changed again after setContentView and applied once more, so the window
        // spans the full width and its height wraps the content.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        dialog_tv_title = (TextView) findViewById(R.id.dialog_tv_title);
        dialog_tv_content = (TextView) findViewById(R.id.dialog_tv_content);
        dialog_iv_prompt = (ImageView) findViewById(R.id.dialog_iv_prompt);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 标题
     */
    public DialogHaveTitleNoButton setTitle(String title) {
        // Overloads Dialog.setTitle(CharSequence): a String argument fills the layout's title
        // view, not the window title.
        dialog_tv_title.setText(title);
        return instance;
    }

    /**
     * 内容
     */
    public DialogHaveTitleNoButton setContent(String wrongDese) {
        dialog_tv_content.setText(wrongDese);
        return instance;
    }

    /**
     * 图片
     */
    public DialogHaveTitleNoButton setImage(String image) {
        // The image string goes to the shared loader together with the helper's display options,
        // which fill the prompt view.
        ImageLoader.getInstance().displayImage(image, dialog_iv_prompt, ImageLoaderHelper.getOptions());
        return instance;
    }

    @Override
    public void onBackPressed() {
        if (instance == null || !instance.isShowing()) { // 显示时屏蔽返回键
            super.onBackPressed();
        }
    }
}
