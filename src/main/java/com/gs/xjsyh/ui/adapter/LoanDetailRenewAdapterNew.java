package com.gs.xjsyh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.lnmts.LoanNormalExtensionListQueryBean;
import com.gs.xjsyh.utils.AccountUtil;
import com.gs.xjsyh.utils.DateUtils;

import java.util.List;

/**
 * 借款详情的展期记录: one row per normal extension (renewal) with the day it was made, its days,
 * its fee and the repay date it moved the loan to. The list is kept by reference.
 */
public class LoanDetailRenewAdapterNew extends BaseAdapter {

    private Context context;
    private List<LoanNormalExtensionListQueryBean.LoanNormalExtensionDetail> list;
    private LayoutInflater mInflater;

    public LoanDetailRenewAdapterNew(Context context, List<LoanNormalExtensionListQueryBean.LoanNormalExtensionDetail> list) {
        this.context = context;
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        ViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_loan_detail_renew, parent, false);
            vh = new ViewHolder(convertView);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.setData(list.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView item_loan_detail_renew_tv_date;
        TextView item_loan_detail_renew_tv_term;
        TextView item_loan_detail_renew_tv_money;
        TextView item_loan_detail_renew_tv_repayDate;

        ViewHolder(View itemView) {
            item_loan_detail_renew_tv_date = (TextView) itemView.findViewById(R.id.item_loan_detail_renew_tv_date);
            item_loan_detail_renew_tv_term = (TextView) itemView.findViewById(R.id.item_loan_detail_renew_tv_term);
            item_loan_detail_renew_tv_money = (TextView) itemView.findViewById(R.id.item_loan_detail_renew_tv_money);
            item_loan_detail_renew_tv_repayDate = (TextView) itemView.findViewById(R.id.item_loan_detail_renew_tv_repayDate);
            itemView.setTag(this);
        }

        void setData(LoanNormalExtensionListQueryBean.LoanNormalExtensionDetail detail) {
            item_loan_detail_renew_tv_date.setText(DateUtils.long2StringDate(detail.getExtensionTime()));
            item_loan_detail_renew_tv_term.setText(detail.getExtensionTerm() + "天");
            item_loan_detail_renew_tv_money.setText(AccountUtil.DoubleToString(detail.getExtensionServiceAmount()) + "元");
            item_loan_detail_renew_tv_repayDate.setText(DateUtils.long2StringDate(detail.getExtensionRepayDate()));
        }
    }
}
