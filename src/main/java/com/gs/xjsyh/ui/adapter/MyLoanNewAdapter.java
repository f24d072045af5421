/*
 * Uses the same list-row scheme as the loan list adapter above and reuses the item_my_loan layout,
 * but binds QueryLoanOrderBean.LoanBaseInfo entries. setData formats the fields itself. The apply
 * date goes through DateUtils.long2StringDate and the amount is cast to int with 元 appended. The
 * term gets a 天 suffix and the order status code is mapped to a label. Views are inflated once per
 * new row, and the holder is cached in the view's tag for recycled rows.
 */
package com.gs.xjsyh.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gs.xjsyh.R;
import com.gs.xjsyh.bean.webhub.lnea.QueryLoanOrderBean;
import com.gs.xjsyh.utils.DateUtils;

import java.util.List;

public class MyLoanNewAdapter extends BaseAdapter {

    private Context context;
    private List<QueryLoanOrderBean.LoanBaseInfo> list;
    private LayoutInflater mInflater;  //获得填充器

    private MyLoanNewAdapter.ViewHolder vh = null;


    public MyLoanNewAdapter() {
        super();
    }

    /**
     * Sets list and the inflater that getCount, getItem and getView depend on.
     */
    public MyLoanNewAdapter(Context context, List<QueryLoanOrderBean.LoanBaseInfo> lt) {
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


        // Inflate and build a holder only for a fresh row. The holder constructor tags the view,
        // and the else branch reads that tag back.
        if (convertView == null) { //判断是否有缓存
            convertView = mInflater.inflate(R.layout.item_my_loan, parent,false);//绑单行布局
            vh = new MyLoanNewAdapter.ViewHolder(convertView); //绑定view holder;
        }else {
            vh = (MyLoanNewAdapter.ViewHolder) convertView.getTag();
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

        public void setData(QueryLoanOrderBean.LoanBaseInfo loanBaseInfo) {

            // String concatenation turns a null result into the text null rather than throwing.
            item_my_loan_tv_date.setText(""+DateUtils.long2StringDate(loanBaseInfo.getApplyDate()));
            // The cast drops fractions, so 2999.9 shows as 2999元.
            item_my_loan_tv_money.setText( ((int)loanBaseInfo.getLoanAmount()) +"元");
            // The unit is 天 whatever term type the loan has, so a term of 14 shows as 14天.
            item_my_loan_tv_limit.setText(loanBaseInfo.getPeriodsTerm() + "天");//（每期还款期限）
            // Codes outside the mapped set give an empty label, which leaves the status cell
            // blank.
            item_my_loan_tv_status.setText(""+loanOrderStatus2StatusName(loanBaseInfo.getLoanOrderStatus()));
        }

        private String loanTermType2String(long loanTermType) {

            String loanTermTypeString = "天";
            // Unmatched values, including 0 and 4, keep the default 天.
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

        /**
         * 还款状态值转名字
         */
        private String status2StatusName(String status) {

            String loanTermTypeString = "";
            // Each code is compared with the literal on the left, so a null status matches none
            // and returns the empty string instead of throwing.
            if("R001".equals(status)){
                loanTermTypeString = "审核中";
            }else if("R002".equals(status)){
                loanTermTypeString = "已委外";
            }else if("R003".equals(status)){
                loanTermTypeString = "待还款";
            }else if("R004".equals(status)){
                loanTermTypeString = "已结清";
            }else if("R005".equals(status)){
                loanTermTypeString = "审核被拒";
            }else if("R006".equals(status)){
                loanTermTypeString = "状态错误";
            }
            return loanTermTypeString;
        }

        /**
         * 借款订单状态值转名字
         */
        private String loanOrderStatus2StatusName(String status) {

            String loanTermTypeString = "";
            // Only 1, 2 and 5 through 13 are mapped. 3, 4 and anything else, including null,
            // return an empty string: 7 gives 逾期中, while 3 gives a blank.
            if("1".equals(status)){
                loanTermTypeString = "初始化";
            }else if("2".equals(status)){
                loanTermTypeString = "审核中";
            }else if("5".equals(status)){
                loanTermTypeString = "放款中";
            }else if("6".equals(status)){
                loanTermTypeString = "还款中";
            }else if("7".equals(status)){
                loanTermTypeString = "逾期中";
            }else if("8".equals(status)){
                loanTermTypeString = "坏账中";
            }else if("9".equals(status)){
                loanTermTypeString = "已还款";
            }else if("10".equals(status)){
                loanTermTypeString = "逾期结束";
            }else if("11".equals(status)){
                loanTermTypeString = "坏账结束";
            }else if("12".equals(status)){
                loanTermTypeString = "已拒绝";
            }else if("13".equals(status)){
                loanTermTypeString = "放款处理失败";
            }

            return loanTermTypeString;
        }


    }

}
