/*
 * Shows a fixed list of seven loan-purpose labels in a RecyclerView and highlights one of them as
 * selected. The selected index lives in the static BaseApplication.selectItem, so it is shared
 * beyond this adapter. Each bind reads that index. A tap writes it, reports the tap to the
 * registered listener and redraws every row, so only the new choice stays highlighted.
 */
package com.gs.xjsyh.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.manager.BaseApplication;

import java.util.HashMap;
import java.util.Map;

public class HomeLoanUseAdapter extends RecyclerView.Adapter<HomeLoanUseAdapter.ListHolder> {

    private Context context;

    private long current;
    /**
     * The item count and each row's text both come from this array.
     */
    private String[] types = new String[]{"旅游消费","房租水电","电子数码","家用电器","教育进修","医疗服务","家具家电"};
    private Map<Integer, Boolean> map = new HashMap<>();

    public HomeLoanUseAdapter(Context context) {
        this.context = context;
        for (int i = 0; i < types.length; i++) {
            if (i==0){
                map.put(0, true);
            }else {
                map.put(i, false);
            }
        }
    }

    @Override
    public HomeLoanUseAdapter.ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_loan_use, parent,false);
        HomeLoanUseAdapter.ListHolder listHolder = new HomeLoanUseAdapter.ListHolder (view,mOnItemClickListener);

        return listHolder;
    }

    @Override
    public void onBindViewHolder(final ListHolder holder, final int position) {

        // Read on every bind rather than once, so a change made elsewhere to selectItem shows on
        // the next redraw.
        current = BaseApplication.selectItem;

        holder.setData(position);

        // The int position widens to long for the compare. With selectItem at 2, the third label,
        // 电子数码, gets the orange background and text color and the others get gray.
        if (current == position){
            holder.item_home_tv_loan_use.setBackgroundResource(R.drawable.share_white_bg_orange_radius);
            holder.item_home_tv_loan_use.setTextColor(Color.parseColor("#fe7411"));
        }else {
            holder.item_home_tv_loan_use.setBackgroundResource(R.drawable.share_white_bg_gray_radius);
            holder.item_home_tv_loan_use.setTextColor(Color.parseColor("#999999"));
        }

        holder.item_home_tv_loan_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Store the choice before notifying, so a listener that reads selectItem sees the
                // new value. The listener must be set before any tap, because it is called without
                // a null check.
                BaseApplication.selectItem = position;
                mOnItemClickListener.onItemClick(v, position);
                // Rebinds every row so the previously selected one reverts to gray, which a
                // single-item notify would not do.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return types.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view,int position);
    }



    class ListHolder extends RecyclerView.ViewHolder{

        private OnRecyclerViewItemClickListener mListener ;

        TextView item_home_tv_loan_use;


        public ListHolder(View itemView, OnRecyclerViewItemClickListener mOnItemClickListener) {
            super(itemView);
            mListener = mOnItemClickListener;
            item_home_tv_loan_use = (TextView)itemView.findViewById(R.id.item_home_tv_loan_use);
        }


        public void setData(int position){
            item_home_tv_loan_use.setText(types[position]);
        }
    }
}
