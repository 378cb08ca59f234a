/*
 * Renders each entry of an address result list as a row showing receiver, phone, the joined
 * address, a default marker and edit/delete buttons. Row actions change no data here. Each click
 * posts an AddressEventBus message tagged "addressOperation" with the row position and a flag: 1
 * from delete, 2 from edit (which also carries the entry), and 3 from the default toggle. Every
 * call reads addressBean's result list afresh, so that list must be non-null. The constructor
 * registers the adapter with the default EventBus.
 */
package com.app.jt_shop.ui.setting.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.AddressBean;
import com.app.jt_shop.eventbus.AddressEventBus;

import org.simple.eventbus.EventBus;

public class AddressAdapter extends BaseAdapter {

    private Context context;
    private AddressBean addressBean;
    /**
     * Position of the row that shows the blank spacer under it. This takes effect only when the
     * value is above 3.
     */
    private int lastPosition;

    public AddressAdapter(Context context, AddressBean addressBean, int lastPosition) {
        this.context = context;
        this.addressBean = addressBean;
        this.lastPosition = lastPosition;
        EventBus.getDefault().register(this);
    }

    @Override
    public int getCount() {
        // A null result list makes this throw, so the bean must hold a list, even if it is empty.
        return addressBean.getResult().size();
    }

    @Override
    public Object getItem(int position) {
        return addressBean.getResult().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if entries move.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view. The ViewHolder constructor
        // stores itself as the view's tag, and that tag is what the else branch reads back.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_address, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The animation is reloaded and restarted on every bind, including for recycled rows, so
        // it replays as rows scroll into view.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_recycler_item_show);
        viewHolder.addressLl.startAnimation(animation);
        viewHolder.addressReceivername.setText(addressBean.getResult().get(position).getReceivername());
        viewHolder.addressMobile.setText(addressBean.getResult().get(position).getMobile());
        // The parts are joined with no separator: province "P", city "C", area "A" and street "S"
        // give "PCAS".
        viewHolder.addressContent.setText(addressBean.getResult().get(position).getProvince() + addressBean.getResult().get(position).getCity() +
                addressBean.getResult().get(position).getArea() + addressBean.getResult().get(position).getStreet());
        // A missing active value is treated as not default, and delete stays available.
        if (addressBean.getResult().get(position).getActive() == null) {
            viewHolder.addressIsactiveIv.setImageResource(R.drawable.editpage_unselected_btn);
            viewHolder.addressDelete.setVisibility(View.VISIBLE);
        } else {
            // parseInt throws on a non-numeric value. Numbers other than -1 and 1 leave the icon
            // and the delete visibility as a recycled row last had them.
            if (Integer.parseInt(addressBean.getResult().get(position).getActive()) == -1) {
                viewHolder.addressIsactiveIv.setImageResource(R.drawable.editpage_unselected_btn);
                viewHolder.addressDelete.setVisibility(View.VISIBLE);
            } else if (Integer.parseInt(addressBean.getResult().get(position).getActive()) == 1) {
                viewHolder.addressIsactiveIv.setImageResource(R.drawable.editpage_selected_btn);
                // The default address cannot be deleted while other addresses exist. When it is
                // the only one, delete stays visible.
                if (getCount() > 1) {
                    viewHolder.addressDelete.setVisibility(View.GONE);
                } else {
                    viewHolder.addressDelete.setVisibility(View.VISIBLE);
                }
            }
        }
        // With lastPosition 5, only row 5 shows the spacer. With lastPosition 3 or less, no row
        // shows it.
        if (lastPosition > 3) {
            if (position == lastPosition) {
                viewHolder.addressBlank.setVisibility(View.VISIBLE);
            } else {
                viewHolder.addressBlank.setVisibility(View.GONE);
            }
        } else {
            viewHolder.addressBlank.setVisibility(View.GONE);
        }
        // Listeners are set again on each bind so that the captured position matches the row a
        // recycled view now shows.
        viewHolder.addressDelete.setOnClickListener(v -> {
            AddressEventBus addressEventBus = new AddressEventBus();
            addressEventBus.setFlag(1);
            addressEventBus.setPosition(position);
            EventBus.getDefault().post(addressEventBus, "addressOperation");
        });
        viewHolder.addressEdit.setOnClickListener(v -> {
            AddressEventBus addressEventBus = new AddressEventBus();
            addressEventBus.setFlag(2);
            addressEventBus.setPosition(position);
            // Only the edit event carries the entry itself, so the receiver can fill its form
            // without a lookup.
            addressEventBus.setData(addressBean.getResult().get(position));
            EventBus.getDefault().post(addressEventBus, "addressOperation");
        });
        viewHolder.addressIsactiveLl.setOnClickListener(v -> {
            AddressEventBus addressEventBus = new AddressEventBus();
            addressEventBus.setFlag(3);
            addressEventBus.setPosition(position);
            EventBus.getDefault().post(addressEventBus, "addressOperation");
        });
        return convertView;
    }

    /**
     * Holds the row's bound views. Its constructor binds them and attaches the holder to the row
     * view.
     */
    static
    class ViewHolder {

        @BindView(R.id.address_receivername)
        TextView addressReceivername;
        @BindView(R.id.address_mobile)
        TextView addressMobile;
        @BindView(R.id.address_content)
        TextView addressContent;
        @BindView(R.id.address_isactive_iv)
        ImageView addressIsactiveIv;
        @BindView(R.id.address_isactive_ll)
        LinearLayout addressIsactiveLl;
        @BindView(R.id.address_edit)
        LinearLayout addressEdit;
        @BindView(R.id.address_delete)
        LinearLayout addressDelete;
        @BindView(R.id.address_ll)
        LinearLayout addressLl;
        @BindView(R.id.address_blank)
        LinearLayout addressBlank;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The tag is how getView recovers this holder from a recycled convertView.
            view.setTag(this);
        }
    }
}
