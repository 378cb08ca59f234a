package com.app.jt_shop.common;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The freight by amount band and province: a province that no group lists ships for 0. */
public class CalcLogisticsFeeTest {

    @Test
    public void anUnlistedProvinceShipsFor0AfterAListedOne() {
        // One instance serves a listed province and then an unlisted one, so a fee left from the
        // first call must not carry into the second.
        CalcLogisticsFee fee = new CalcLogisticsFee();
        assertEquals("6", fee.calculation("山东省", 100));
        assertEquals("0", fee.calculation("香港特别行政区", 100));
        assertEquals("0", new CalcLogisticsFee().calculation("香港特别行政区", 100));
    }
}
