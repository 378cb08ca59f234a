/*
 * Feeds a RecyclerView grid of hot-service entries, where each entry is a map holding an icon
 * resource under "itemImage" and a label under "itemText". Every holder inflates the same cell
 * layout. Binding sets the icon and label and, when a listener is set, forwards card clicks with
 * the row's current layout position.
 */
package com.app.jt_shop.ui.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;

import java.util.HashMap;
import java.util.List;

/**
 * @ProjectName: jt_shop
 * @Package: com.app.jt_shop.ui.main
 * @Description: 主页热门服务适配器
 */
public class MainTopInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context ctx;
    private OnItemClickListener onItemClickListener;
    /**
     * Each map must hold an Integer under "itemImage": another type throws ClassCastException, and
     * a missing key throws NullPointerException when the value is unboxed. The label goes through
     * String.valueOf, so a missing label shows as "null".
     */
    List<HashMap<String, Object>> list;
    public interface OnItemClickListener {
        void onItemClick_Top(View v, int position);
    }
    public MainTopInfoAdapter(Context ctx, List<HashMap<String, Object>>  list) {
        this.ctx = ctx;
        this.list = list;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_main_gv, parent, false);
        return new itemViewHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof itemViewHolder) {
            ((itemViewHolder) holder).topImg.setImageResource((Integer) list.get(position).get("itemImage"));
            ((itemViewHolder) holder).topText.setText(String.valueOf(list.get(position).get("itemText")));
            // Only rows bound after setOnItemClickListener get a click handler, and
            // getLayoutPosition reports the row's position at click time.
            if (onItemClickListener!=null){
                ((itemViewHolder)holder).topCard.setOnClickListener(v ->{
                    onItemClickListener.onItemClick_Top(((itemViewHolder) holder).topCard,holder.getLayoutPosition());
                });
            }
        }
    }
    @Override
    public int getItemCount() {
        // The list must not be null, and an empty list shows no cells.
        return list.size();
    }
    static class itemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_Img)
        ImageView topImg;
        @BindView(R.id.top_Text)
        TextView topText;
        @BindView(R.id.top_Card)
        LinearLayout topCard;
        public itemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Lets code that holds only the cell view get its holder back through getTag.
            itemView.setTag(this);
        }
    }
}
