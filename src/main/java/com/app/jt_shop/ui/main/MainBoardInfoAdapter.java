/*
 * Fills a RecyclerView with home-board rows, one row per entry in the result list of a single
 * UserBoardBean. onCreateViewHolder inflates the same row layout for every position, and the
 * holder binds its views through Butter Knife. onBindViewHolder then sets the icon, texts, colours
 * and order-strip visibility according to the entry's banner title. getItemCount and every bind
 * read the bean's list when they run. A registered click listener receives the card view and the
 * holder's layout position.
 */
package com.app.jt_shop.ui.main;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.UserBoardBean;
import com.app.jt_shop.utils.DateUtil;

/**
 * @ProjectName: jt_shop
 * @Package: com.app.jt_shop.ui.main
 * @Description: 动态申报信息适配器
 */
public class MainBoardInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to inflate rows and to load the row show animation.
     */
    private Context ctx;
    /**
     * Stays null until setOnItemClickListener is called, and binds done while it is null attach no
     * click handler.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * The source of every row. getItemCount and onBindViewHolder call size and get on its result
     * list directly, so that list must not be null.
     */
    private UserBoardBean userBoardBean;
    public interface OnItemClickListener {
        void onItemClick_Board(View v, int position);
    }
    public MainBoardInfoAdapter(Context ctx, UserBoardBean userBoardBean) {
        this.ctx = ctx;
        this.userBoardBean = userBoardBean;
    }
    /**
     * This only affects rows bound after the call, because the listener is attached inside
     * onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row root's layout params are resolved, and false leaves
        // adding the view to the RecyclerView itself.
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_main_bottom, parent, false);
        return new itemViewHolder(v);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every bind restarts the show animation on the card, so a recycled row animates again
        // each time it is rebound while scrolling.
        if (holder instanceof itemViewHolder) {
            ((itemViewHolder) holder).boardCard.startAnimation(AnimationUtils.loadAnimation(ctx,R.anim.anim_recycler_item_show));
            // A title other than the three cases leaves the row as the recycled holder left it.
            // Text sizes are never reset, so a size from an earlier case can carry over.
            switch (userBoardBean.getResult().get(position).getBannerTitle()){
                // The notice row is the only case that guards against a null time, title or
                // content, showing an empty string for each.
                case "公告":
                    ((itemViewHolder) holder).boardImage.setImageResource(R.drawable.homepage_declare_ico);
                    ((itemViewHolder) holder).boardTips.setText(userBoardBean.getResult().get(position).getBannerTitle());
                    ((itemViewHolder) holder).boardTime.setText(userBoardBean.getResult().get(position).getTime() == null? "":DateUtil.formatDate(userBoardBean.getResult().get(position).getTime()));
                    if(userBoardBean.getResult().get(position).getTitle() == null){
                        ((itemViewHolder) holder).boardTitle.setText("");
                    }else {
                        ((itemViewHolder) holder).boardTitle.setText(userBoardBean.getResult().get(position).getTitle());
                    }

                    if(userBoardBean.getResult().get(position).getContent() == null){
                        ((itemViewHolder) holder).boardContent.setText("");
                    }else {
                        // fromHtml turns the HTML content into styled text, and toString drops the
                        // styling, leaving only the characters. trim removes surrounding
                        // whitespace, such as the blank lines that paragraph tags leave at the
                        // end.
                        String content = Html.fromHtml(userBoardBean.getResult().get(position).getContent()).toString();
                        ((itemViewHolder) holder).boardContent.setText(content.trim());
                    }
                    ((itemViewHolder) holder).boardTitle.setTextSize(20);
                    ((itemViewHolder) holder).boardContent.setTextColor(Color.parseColor("#cccccc"));
                    ((itemViewHolder) holder).boardRMB.setText("");
                    ((itemViewHolder) holder).boardOrder.setVisibility(View.GONE);
                    break;
                // The account row reads time, title and money without null checks. Money must be a
                // decimal string, because a null or non-numeric value makes Float.parseFloat
                // throw.
                case "账户":
                    ((itemViewHolder) holder).boardImage.setImageResource(R.drawable.homepage_account_ico);
                    ((itemViewHolder) holder).boardTips.setText(userBoardBean.getResult().get(position).getBannerTitle());
                    ((itemViewHolder) holder).boardTime.setText(DateUtil.formatDate(userBoardBean.getResult().get(position).getTime()));
                    ((itemViewHolder) holder).boardTitle.setText(userBoardBean.getResult().get(position).getTitle());
                    ((itemViewHolder) holder).boardRMB.setText("￥：");
                    // Amounts below 1 display as "0". For example, "0.5" parses to 0.5, which is
                    // less than 1, so the row shows "0", while "12.30" is shown exactly as sent.
                    // Negative amounts also show "0". The order case below shows money without
                    // this check.
                    if(Float.parseFloat(userBoardBean.getResult().get(position).getMoney()) < 1){
                        ((itemViewHolder) holder).boardContent.setText("0");
                    }else {
                        ((itemViewHolder) holder).boardContent.setText(userBoardBean.getResult().get(position).getMoney());
                    }
                    ((itemViewHolder) holder).boardContent.setTextSize(20);
                    ((itemViewHolder) holder).boardContent.setTextColor(Color.parseColor("#666666"));
                    ((itemViewHolder) holder).boardOrder.setVisibility(View.GONE);
                    break;
                // The order case is the only one that shows boardOrder; the other two hide it.
                case "订单":
                    ((itemViewHolder) holder).boardImage.setImageResource(R.drawable.homepage_lists_ico);
                    ((itemViewHolder) holder).boardTips.setText(userBoardBean.getResult().get(position).getBannerTitle());
                    ((itemViewHolder) holder).boardTime.setText(DateUtil.formatDate(userBoardBean.getResult().get(position).getTime()));
                    ((itemViewHolder) holder).boardTitle.setText(userBoardBean.getResult().get(position).getTitle());
                    ((itemViewHolder) holder).boardRMB.setText("￥：");
                    ((itemViewHolder) holder).boardContent.setText(userBoardBean.getResult().get(position).getMoney());
                    ((itemViewHolder) holder).boardContent.setTextSize(20);
                    ((itemViewHolder) holder).boardContent.setTextColor(Color.parseColor("#666666"));
                    ((itemViewHolder) holder).boardOrder.setVisibility(View.VISIBLE);
                    ((itemViewHolder) holder).orderType.setText(userBoardBean.getResult().get(position).getOrderType());
                    ((itemViewHolder) holder).orderStatus.setText(userBoardBean.getResult().get(position).getOrderStatus());
                    break;
            }

            // The position is read with getLayoutPosition at click time, so a row that moved after
            // binding reports where it is now, not the position captured during the bind.
            if (onItemClickListener!=null){
                ((itemViewHolder)holder).boardCard.setOnClickListener(v ->{
                    onItemClickListener.onItemClick_Board(((itemViewHolder) holder).boardCard,holder.getLayoutPosition());
                });
            }
        }
    }
    /**
     * The row count follows the size of the result list, so an empty list shows no rows.
     */
    @Override
    public int getItemCount() {
        return userBoardBean.getResult().size();
    }
    static class itemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.board_card)
        LinearLayout boardCard;
        @BindView(R.id.board_tips)
        TextView boardTips;
        @BindView(R.id.board_time)
        TextView boardTime;
        @BindView(R.id.board_image)
        ImageView boardImage;
        @BindView(R.id.board_title)
        TextView boardTitle;
        @BindView(R.id.board_content)
        TextView boardContent;
        @BindView(R.id.board_rmb)
        TextView boardRMB;
        @BindView(R.id.board_order)
        LinearLayout boardOrder;
        @BindView(R.id.orderType)
        TextView orderType;
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        public itemViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding class, which throws if
            // any id is missing from the row layout.
            ButterKnife.bind(this,itemView);
            // Lets code that holds only the row view get its holder back through getTag.
            itemView.setTag(this);
        }
    }
}
