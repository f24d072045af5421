/*
 * Bottom-anchored dialog holding a city picker with cancel and OK buttons. It keeps the picker's
 * city string in a field, read once when the dialog is built and again each time the picker
 * reports a selection. OK passes that string to the listener's right callback, and cancel calls
 * its left callback. The listener must be set before either button is tapped, and neither button
 * closes the dialog itself.
 */
package com.gs.xjsyh.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.ui.view.city.CityPicker;

/**
 * 选择区域的
 */
public class DialogAreaButtom extends Dialog {

    private String city; // 城市
    private TextView city_tv_cancel; // 取消
    private OnDoubleClickListener mdouble; // double监听
    private TextView city_tv_ok; // ok
    private final CityPicker city_picker; // 城市选择器

    /**
     * Returned by the setter so calls can be chained.
     */
    DialogAreaButtom instance; // 实例对象

    public DialogAreaButtom(Context context) {
        super(context, R.style.dialogWrong);
        instance = this;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Anchors the window to the bottom edge, centered across.
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(params);
        setContentView(R.layout.dialog_city);
        city_tv_cancel = (TextView) findViewById(R.id.city_tv_cancel);
        city_tv_ok = (TextView) findViewById(R.id.city_tv_ok);
        city_picker = (CityPicker) findViewById(R.id.city_picker);
        initListener();
    }

    public DialogAreaButtom setOnDoubleClickListener(OnDoubleClickListener doubl) {
        this.mdouble = doubl;
        return instance;
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // Read once here so OK hands over the picker's starting city even if the user never
        // scrolls it.
        city = city_picker.getCity_string();
        city_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is left open; closing it is up to the listener.
                mdouble.excuteLeft();
            }
        });
        city_tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mdouble.excuteRight(city);
            }
        });
        city_picker.setOnSelectingListener(new CityPicker.OnSelectingListener() {
            @Override
            public void selected(boolean selected) {
                // Re-read on every selecting event, whatever the flag says.
                city = city_picker.getCity_string();
            }
        });
    }

    public interface OnDoubleClickListener {
        // 交互事件接口
        // 点击左边按钮执行
        void excuteLeft();

        // 点击右边按钮执行
        void excuteRight(String citytype);
    }
}
