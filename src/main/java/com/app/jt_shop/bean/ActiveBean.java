package com.app.jt_shop.bean;

/**
 * A home-screen activity notice; the screen receives it and shows nothing of it.
 */
public class ActiveBean {
}
