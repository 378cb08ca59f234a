/*
 * Shows one card per meeting in a ConferenceBean and turns a card tap into an EventBus post that
 * ConferenceActivity handles. The adapter keeps the bean it was built with, so new data needs a
 * new adapter. Each row reads the meeting at its own position for the name, the date and a remote
 * flag.
 */
package com.app.jt_shop.ui.conference;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.ConferenceBean;
import com.app.jt_shop.eventbus.EventCenter;

import org.simple.eventbus.EventBus;

public class ConferenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ConferenceBean conferenceBean;
    private Context ctx;

    public ConferenceAdapter(Context ctx, ConferenceBean conferenceBean) {
        this.ctx = ctx;
        this.conferenceBean = conferenceBean;
        EventBus.getDefault().register(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_conference, parent, false);
        return new ConferenceAdapter.itemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof itemViewHolder) {
            itemViewHolder row = (ConferenceAdapter.itemViewHolder) holder;
            row.itemName.setText(conferenceBean.getResult().getMeetings().get(position).getZa0101());
            // A null date shows as blank text.
            if (conferenceBean.getResult().getMeetings().get(position).getZa0102() == null) {
                row.itemDate.setText("");
            } else {
                // Drops the date's last two characters; for example, a 12-character value shows
                // its first 10.
                row.itemDate.setText(conferenceBean.getResult().getMeetings().get(position).getZa0102().substring(0, conferenceBean.getResult().getMeetings().get(position).getZa0102().length() - 2));
            }
            // A value of exactly "0" shows 是; any other value shows 否.
            if (conferenceBean.getResult().getMeetings().get(position).getZa0103().equals("0")) {
                row.itemIsRemote.setText("是");
            } else {
                row.itemIsRemote.setText("否");
            }
            // Posts flag 1 with this row's position under the tag conferenceStatus, which
            // ConferenceActivity maps back to the meeting.
            row.itemRoot.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter(1, position), "conferenceStatus"));
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the meetings list, the same list that onBindViewHolder
        // indexes by position.
        return conferenceBean.getResult().getMeetings().size();
    }

    static
    class itemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_root)
        CardView itemRoot;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_isRemote)
        TextView itemIsRemote;

        public itemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Stores the holder as the item view's tag, so it can be read back from the view
            // itself.
            itemView.setTag(this);
        }
    }

}
