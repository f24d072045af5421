package com.gs.xjsyh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.lnea.LoanDetailQueryBean;
import com.gs.xjsyh.utils.AccountUtil;
import com.gs.xjsyh.utils.DateUtils;

import java.util.List;

/**
 * 借款详情的还款记录: one row per LoanDetailQueryBean.RepayInfo with its date, amount and the
 * way it was paid. The list is kept by reference.
 */
public class LoanDetailRepayNewAdapter extends BaseAdapter {

    private Context context;
    private List<LoanDetailQueryBean.RepayInfo> list;
    private LayoutInflater mInflater;

    public LoanDetailRepayNewAdapter(Context context, List<LoanDetailQueryBean.RepayInfo> list) {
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
            convertView = mInflater.inflate(R.layout.item_loan_detail_repay, parent, false);
            vh = new ViewHolder(convertView);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.setData(list.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView item_loan_detail_repay_tv_date;
        TextView item_loan_detail_repay_tv_money;
        TextView item_loan_detail_repay_tv_type;

        ViewHolder(View itemView) {
            item_loan_detail_repay_tv_date = (TextView) itemView.findViewById(R.id.item_loan_detail_repay_tv_date);
            item_loan_detail_repay_tv_money = (TextView) itemView.findViewById(R.id.item_loan_detail_repay_tv_money);
            item_loan_detail_repay_tv_type = (TextView) itemView.findViewById(R.id.item_loan_detail_repay_tv_type);
            itemView.setTag(this);
        }

        void setData(LoanDetailQueryBean.RepayInfo repayInfo) {
            item_loan_detail_repay_tv_date.setText(DateUtils.long2StringDate(repayInfo.getRepayTime()));
            item_loan_detail_repay_tv_money.setText(AccountUtil.DoubleToString(repayInfo.getRepayAmount()) + "元");
            item_loan_detail_repay_tv_type.setText(repayType2Name(repayInfo.getRepayType()));
        }

        /**
         * 还款方式: the pay type codes of payTypeQuery, "01" bank card and "03" Alipay; any other
         * value is shown as it is.
         */
        private String repayType2Name(String repayType) {
            if ("01".equals(repayType)) {
                return "银行卡";
            } else if ("03".equals(repayType)) {
                return "支付宝";
            }
            return repayType == null ? "" : repayType;
        }
    }
}
