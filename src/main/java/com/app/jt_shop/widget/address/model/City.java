package com.app.jt_shop.widget.address.model;

/**
 * A city that the region picker offers.
 */
public class City {
    /**
     * Only the name is set, taken from pca.json.
     */
    public String name;
}
