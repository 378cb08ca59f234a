package com.app.jt_shop.widget.address.model;

/**
 * A county (district) that the region picker offers.
 */
public class County {
    /**
     * Only the name is set, taken from pca.json.
     */
    public String name;
}
