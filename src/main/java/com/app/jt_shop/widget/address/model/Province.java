package com.app.jt_shop.widget.address.model;

/**
 * A province that the region picker offers.
 */
public class Province {
    /**
     * Only the name is set, taken from pca.json.
     */
    public String name;
}
