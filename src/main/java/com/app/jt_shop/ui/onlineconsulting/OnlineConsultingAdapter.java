/*
 * Supplies a ListView with one row for each entry in the bean's result detail list, reading that
 * list on every call rather than keeping a copy. getView inflates item_onlineconsulting only when
 * no recycled row is passed in, attaches a ViewHolder through the row's tag, and reuses that
 * holder when a row is recycled. Every call writes all seven text views, so a recycled row never
 * keeps text from the position it showed before.
 */
package com.app.jt_shop.ui.onlineconsulting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.OnlineConsultingBean;

public class OnlineConsultingAdapter extends BaseAdapter {
    private Context context;
    /**
     * getCount, getItem and getView all read through this bean, so the adapter holds no list of
     * its own.
     */
    private OnlineConsultingBean onlineConsultingBean;

    public OnlineConsultingAdapter(Context context, OnlineConsultingBean onlineConsultingBean) {
        this.context = context;
        this.onlineConsultingBean = onlineConsultingBean;
    }

    @Override
    public int getCount() {
        return onlineConsultingBean.getResult().getListDetail().size();
    }

    @Override
    public Object getItem(int i) {
        return onlineConsultingBean.getResult().getListDetail().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is also used as the id, so ids do not stay with an entry when the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means there is no row to recycle. A non-null view was built in this method
        // earlier and already carries its ViewHolder as its tag.
        if(view == null) {
            view = View.inflate(context, R.layout.item_onlineconsulting, null);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.consultSubject.setText(onlineConsultingBean.getResult().getListDetail().get(i).getF());
        viewHolder.consultType.setText(onlineConsultingBean.getResult().getListDetail().get(i).getB1());
        viewHolder.consultShopNo.setText(onlineConsultingBean.getResult().getListDetail().get(i).getC());
        viewHolder.consultCustomName.setText(onlineConsultingBean.getResult().getListDetail().get(i).getKHXM());
        viewHolder.consultLeaveDate.setText(onlineConsultingBean.getResult().getListDetail().get(i).getE());
        // Null values for the return date and return person are replaced with an empty string
        // before setText is called. The other five values are passed to setText as they are.
        viewHolder.consultReturnDate.setText(onlineConsultingBean.getResult().getListDetail().get(i).getJ() != null ? onlineConsultingBean.getResult().getListDetail().get(i).getJ() : "");
        viewHolder.consultReturnPerson.setText(onlineConsultingBean.getResult().getListDetail().get(i).getK() != null ? onlineConsultingBean.getResult().getListDetail().get(i).getK() : "");
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.consult_subject)
        TextView consultSubject;
        @BindView(R.id.consult_type)
        TextView consultType;
        @BindView(R.id.consult_shopNo)
        TextView consultShopNo;
        @BindView(R.id.consult_customName)
        TextView consultCustomName;
        @BindView(R.id.consult_leaveDate)
        TextView consultLeaveDate;
        @BindView(R.id.consult_returnDate)
        TextView consultReturnDate;
        @BindView(R.id.consult_returnPerson)
        TextView consultReturnPerson;

        /**
         * Binding and tagging happen together, so every inflated row carries a fully bound holder
         * that getView can fetch later.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
