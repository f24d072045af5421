package com.gs.xjsyh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A ListView adapter over a list kept by reference: every row is one layout, filled from its item
 * by bind. A recycled row is bound again.
 */
public abstract class ListRowAdapter<T> extends BaseAdapter {

    private final List<T> list;
    private final LayoutInflater mInflater;
    private final int layout;

    protected ListRowAdapter(Context context, List<T> list, int layout) {
        this.list = list;
        this.layout = layout;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives an empty list, so the list view never asks for a row.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the parent for its layout params but not attached, because the
            // ListView adds the row itself.
            convertView = mInflater.inflate(layout, parent, false);
        }
        // bind runs for new and recycled rows alike, so it must set every view it may have changed
        // before.
        bind(convertView, list.get(position));
        return convertView;
    }

    /** Fills the row's views from the item. */
    protected abstract void bind(View row, T item);

    /**
     * The id must name a TextView inside the row; another view type fails the cast.
     */
    protected static void setText(View row, int id, CharSequence text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
