package com.app.jt_shop.widget.address;

import com.app.jt_shop.widget.address.model.City;
import com.app.jt_shop.widget.address.model.County;
import com.app.jt_shop.widget.address.model.Province;

/**
 * Receives the province, city and county picked in a BottomDialog.
 */
public interface OnAddressSelectedListener {

    /**
     * Called on each county tap; the three objects carry only their names.
     */
    void onAddressSelected(Province province, City city, County county);
}
