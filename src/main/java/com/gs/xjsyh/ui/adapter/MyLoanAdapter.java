/*
 * Fills a ListView with one row per loan from a GetloanListBean result, showing the apply date,
 * amount, per-term repayment name and status name. getView inflates item_my_loan only when no
 * recycled view is offered. A new ViewHolder caches the four TextViews and stores itself as the
 * view's tag, so a recycled view just hands it back for rebinding.
 */
package com.gs.xjsyh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.mine.GetloanListBean;

import java.util.List;

public class MyLoanAdapter extends BaseAdapter {

    private Context context;
    private List<GetloanListBean.Model.Loan> list;
    private LayoutInflater mInflater;  //获得填充器

    private MyLoanAdapter.ViewHolder vh = null;


    public MyLoanAdapter() {
        super();
    }

    /**
     * This constructor sets list and the inflater, which getCount, getItem and getView all read.
     */
    public MyLoanAdapter(Context context, List<GetloanListBean.Model.Loan> lt) {
        this.context = context;
        list = lt;
        mInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A recycled convertView already carries its holder as a tag, set in the ViewHolder
        // constructor, so the lookups by id run only once per inflated row.
        if (convertView == null) { //判断是否有缓存
            convertView = mInflater.inflate(R.layout.item_my_loan, parent,false);//绑单行布局
            vh = new MyLoanAdapter.ViewHolder(convertView); //绑定view holder;
        }else {
            vh = (MyLoanAdapter.ViewHolder) convertView.getTag();
        }

        vh.setData( list.get(position));

        return convertView;
    }



    class ViewHolder {

        TextView item_my_loan_tv_date;
        TextView item_my_loan_tv_money;
        TextView item_my_loan_tv_limit;
        TextView item_my_loan_tv_status;

        public ViewHolder(View itemView) {

            item_my_loan_tv_date = (TextView)itemView.findViewById(R.id.item_my_loan_tv_date);
            item_my_loan_tv_money = (TextView)itemView.findViewById(R.id.item_my_loan_tv_money);
            item_my_loan_tv_limit = (TextView)itemView.findViewById(R.id.item_my_loan_tv_limit);
            item_my_loan_tv_status = (TextView)itemView.findViewById(R.id.item_my_loan_tv_status);

            itemView.setTag(this);
        }

        public void setData(GetloanListBean.Model.Loan loanData) {

            item_my_loan_tv_date.setText(loanData.getApplyDate());
            // The int cast drops any fraction toward zero, so an amount of 1500.75 shows as 1500元.
            item_my_loan_tv_money.setText( ((int)loanData.getLoanAmount()) +"元");
            item_my_loan_tv_limit.setText(loanData.getEachTermName());//（每期还款期限名称）
            item_my_loan_tv_status.setText(loanData.getStatusName());
        }

        private String loanTermType2String(long loanTermType) {

            String loanTermTypeString = "天";
            // 1 gives 年, 2 gives 月 and 3 gives 周. 4 and any other value, such as 0 or 5, fall back
            // to the initial 天.
            if(1 == loanTermType ) {
                loanTermTypeString = "年";
            }else if(2 == loanTermType) {
                loanTermTypeString = "月";
            }else if(3 == loanTermType) {
                loanTermTypeString = "周";
            }else if(4 == loanTermType) {
                loanTermTypeString = "天";
            }

            return loanTermTypeString;
        }


    }

}
