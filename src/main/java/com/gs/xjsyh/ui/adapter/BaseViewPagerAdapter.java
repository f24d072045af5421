package com.gs.xjsyh.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Base of the pager adapters built from a list: the subclass sets mContext and mList, returns its
 * list and builds each page in getItemView, which also adds the page to the container.
 */
public abstract class BaseViewPagerAdapter extends PagerAdapter {

    protected Context mContext;
    protected List mList;

    /**
     * Called twice per getCount; a null list gives zero pages.
     */
    protected abstract List getAdapterList();

    /**
     * Must add the page to the container and return that same view, since isViewFromObject
     * compares by identity and destroyItem removes it.
     */
    protected abstract View getItemView(ViewGroup container, int position);

    @Override
    public int getCount() {
        return getAdapterList() == null ? 0 : getAdapterList().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return getItemView(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
