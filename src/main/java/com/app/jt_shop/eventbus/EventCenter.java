package com.app.jt_shop.eventbus;

/**
 * What an event carries: a flag that says what happened and, as the poster needs, a list
 * position, a count or a level.
 */
public class EventCenter {

    private int flag;
    private int position;
    private int count;
    /**
     * There are no setters, so an event is fixed once it is built.
     */
    private String level;

    /**
     * The fields a constructor does not take stay 0 or null. An unset position therefore reads as
     * 0, the same as the first row, so the flag has to say which fields mean something.
     */
    public EventCenter(int flag) {
        this.flag = flag;
    }

    public EventCenter(int flag, int position) {
        this.flag = flag;
        this.position = position;
    }

    public EventCenter(int flag, int position, int count) {
        this.flag = flag;
        this.position = position;
        this.count = count;
    }

    public EventCenter(int flag, int position, String level) {
        this.flag = flag;
        this.position = position;
        this.level = level;
    }

    public int getFlag() {
        return flag;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public String getLevel() {
        return level;
    }
}
