package com.gs.xjsyh.manager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base fragment of the home tabs and the information steps: keeps the hosting context in mContext
 * and handles clicks for the views that the subclass passes setOnClickListener(this).
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * 全局上下文
     */
    protected Context mContext;

    /**
     * Set on attach, before onCreateView, because subclasses build their engines with it there.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Empty, so a subclass that registers no clicks needs no override; subclasses switch on the
     * view id.
     */
    @Override
    public void onClick(View v) {

    }
}
