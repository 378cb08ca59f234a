package com.app.jt_shop.eventbus;

import com.app.jt_shop.bean.AddressBean;

/**
 * An operation on a row of the address list: flag 1 delete, 2 edit (with the row), 3 make default, 4 reload.
 */
public class AddressEventBus {
    private int flag;
    /**
     * The index of the row in the address list.
     */
    private int position;
    /**
     * Set only for flag 2. For the other flags it stays null.
     */
    private AddressBean.ResultBean data;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public AddressBean.ResultBean getData() {
        return data;
    }

    public void setData(AddressBean.ResultBean data) {
        this.data = data;
    }
}
