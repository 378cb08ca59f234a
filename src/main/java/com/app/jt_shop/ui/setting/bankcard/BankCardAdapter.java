/*
 * RecyclerView adapter that shows one card row for each entry in a bank card result list. It
 * alternates two background colours and masks each card number to its last four characters; for
 * example, a number ending 7890 shows as "**** **** **** 7890", and one shorter than four, such as
 * 123, appears whole after the stars. Rows whose active value is "1" get an indicator image, and
 * all others have it cleared so a reused holder keeps no stale icon. A tap reports the row's card
 * view and its current layout position to the screen's listener.
 */
package com.app.jt_shop.ui.setting.bankcard;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.BankCardBean;

public class BankCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private Context ctx;
  private BankCardBean bankCardBean;
  private OnItemClickListener onItemClickListener;

  /**
   * Only rows bound after this call get click handling, because the listener is attached during
   * binding.
   */
  public void setOnItemClickListener(OnItemClickListener onItemClickListener){
    this.onItemClickListener = onItemClickListener;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(ctx).inflate(R.layout.item_bankcard_rv, parent, false);
      return new itemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    if(holder instanceof itemViewHolder) {
      // Every bind replays the show animation on the card, including when a recycled holder is
      // bound again.
      Animation showAnimation = AnimationUtils.loadAnimation(ctx, R.anim.anim_recycler_item_show);
      ((itemViewHolder) holder).bankcardCv.startAnimation(showAnimation);
      // Even positions get the grey colour and odd positions the red; for example, rows 0, 1 and 2
      // come out grey, red, grey.
      if (position % 2 == 0){
        ((itemViewHolder) holder).bankcardCv.setCardBackgroundColor(ctx.getResources().getColor(R.color.deepGery));
      } else {
        ((itemViewHolder) holder).bankcardCv.setCardBackgroundColor(ctx.getResources().getColor(R.color.deepRed));
      }

      // The card number is masked down to its last four digits
      if (bankCardBean.getResult().get(position).getActive().equals("1")){
        ((itemViewHolder) holder).bankcardName.setText(bankCardBean.getResult().get(position).getBankName());
        ((itemViewHolder) holder).bankcardUser.setText(bankCardBean.getResult().get(position).getBankUser());
        ((itemViewHolder) holder).bankcardNum.setText("**** **** **** "+(String.valueOf(bankCardBean.getResult().get(position).getCardNumber()).length()<4?bankCardBean.getResult().get(position).getCardNumber():String.valueOf(bankCardBean.getResult().get(position).getCardNumber()).substring(String.valueOf(bankCardBean.getResult().get(position).getCardNumber()).length()-4,String.valueOf(bankCardBean.getResult().get(position).getCardNumber()).length())));
        ((itemViewHolder) holder).bankcardIsActive.setImageResource(R.drawable.open_up);
      } else {
        ((itemViewHolder) holder).bankcardName.setText(bankCardBean.getResult().get(position).getBankName());
        ((itemViewHolder) holder).bankcardUser.setText(bankCardBean.getResult().get(position).getBankUser());
        ((itemViewHolder) holder).bankcardNum.setText("**** **** **** "+(String.valueOf(bankCardBean.getResult().get(position).getCardNumber()).length()<4?bankCardBean.getResult().get(position).getCardNumber():String.valueOf(bankCardBean.getResult().get(position).getCardNumber()).substring(String.valueOf(bankCardBean.getResult().get(position).getCardNumber()).length()-4,String.valueOf(bankCardBean.getResult().get(position).getCardNumber()).length())));
        ((itemViewHolder) holder).bankcardIsActive.setImageDrawable(null);
      }
      // The listener is read at bind time, so no click handler is installed if none has been set
      // yet.
      if (onItemClickListener!=null){
        ((itemViewHolder) holder).bankcardCv.setOnClickListener((v)->{
          // The position is read when the tap happens rather than captured at bind time, so it
          // matches the row's current place in the layout.
          int layoutPosition = holder.getLayoutPosition();
          onItemClickListener.onItemClick(((itemViewHolder) holder).bankcardCv,layoutPosition);
        });
      }
    }
  }

  @Override
  public int getItemCount() {
    // The count comes straight from the bean, so the bean's result list must be non-null.
    return bankCardBean.getResult().size();
  }

  /**
   * Holder for one card row; tagging the item view with the holder lets code that has only the
   * view get the holder back.
   */
  static class itemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.bankcard_name)
    TextView bankcardName;
    @BindView(R.id.bankcard_user)
    TextView bankcardUser;
    @BindView(R.id.bankcard_num)
    TextView bankcardNum;
    @BindView(R.id.bankcard_cv)
    CardView bankcardCv;
    @BindView(R.id.bankcard_isActive)
    ImageView bankcardIsActive;
    public itemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this,itemView);
      itemView.setTag(this);
    }
  }

  /**
   * The context inflates rows, loads the show animation and reads the two card colours.
   */
  public BankCardAdapter(Context ctx, BankCardBean bankCardBean) {
    this.ctx = ctx;
    this.bankCardBean = bankCardBean;
  }

  /**
   * Receives the tapped card view and its layout position.
   */
  public interface OnItemClickListener{
    void onItemClick(View v, int position);
  }
}
