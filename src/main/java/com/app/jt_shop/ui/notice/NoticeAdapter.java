/*
 * Feeds the parsed notice list into a ListView, one row per entry. getView reuses recycled rows
 * through a ViewHolder stored as the row's tag, then fills the type, date, icon, title and a
 * plain-text preview of the HTML body. Every call reads straight from the NoticeBean given at
 * construction, so the count and the rows follow that object.
 */
package com.app.jt_shop.ui.notice;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.NoticeBean;

public class NoticeAdapter extends BaseAdapter {
    private Context context;
    private NoticeBean noticeBean;

    public NoticeAdapter(Context context, NoticeBean noticeBean) {
        this.context = context;
        this.noticeBean = noticeBean;
    }

    @Override
    public int getCount() {
        // Assumes result and its list are non-null; NoticeActivity only builds the adapter after a
        // 200 code and a non-empty list.
        return noticeBean.getResult().getListDetail().size();
    }

    @Override
    public Object getItem(int position) {
        return noticeBean.getResult().getListDetail().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_notice,null);
            holder= new ViewHolder(convertView);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        holder.noticeType.setText(noticeBean.getResult().getListDetail().get(position).getZA0101());
        holder.noticeDate.setText(noticeBean.getResult().getListDetail().get(position).getZA0105());
        // Only the exact type "公告" gets the notice icon, and any other type gets the other one;
        // both branches set an image, so a recycled row never keeps its old icon.
        if (noticeBean.getResult().getListDetail().get(position).getZA0101().equals("公告")){
            holder.noticeImage.setImageResource(R.drawable.notice);
        }else{
            holder.noticeImage.setImageResource(R.drawable.infomer);
        }
        // A null title or body is set to empty text rather than skipped, so a recycled row drops
        // the earlier entry's text.
        if (noticeBean.getResult().getListDetail().get(position).getZA0102() == null){
            holder.noticeTitle.setText("");
        }else{
            holder.noticeTitle.setText(noticeBean.getResult().getListDetail().get(position).getZA0102());
        }
        if (noticeBean.getResult().getListDetail().get(position).getZA0104() == null){
            holder.noticeContent.setText("");
        }else{
            // Html.fromHtml strips the markup so the preview shows text only, and trim removes
            // leading and trailing whitespace such as newlines left by block tags.
            String content = Html.fromHtml(noticeBean.getResult().getListDetail().get(position).getZA0104()).toString();
            holder.noticeContent.setText(content.trim());
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.notice_type)
        TextView noticeType;
        @BindView(R.id.notice_date)
        TextView noticeDate;
        @BindView(R.id.notice_image)
        ImageView noticeImage;
        @BindView(R.id.notice_title)
        TextView noticeTitle;
        @BindView(R.id.notice_content)
        TextView noticeContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
