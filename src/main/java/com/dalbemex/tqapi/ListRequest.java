/*
 * Paging request: count, action and cursor say how many items to take, which way to move and where
 * to start, alongside the inherited msgid.
 */
package com.dalbemex.tqapi;

public class ListRequest extends DalbemexRequest {

    /**
     * 默认的列表长度，即一次处理的列表项的数量。
     */
    public static final int COUNT_DEFAULT = 50;

    /**
     * Values for action: the top of the list, the next page, or the previous page.
     */
    public static final short ACTION_TOP = 0;
    public static final short ACTION_NEXT = 1;
    public static final short ACTION_PREV = 2;

    public ListRequest () {}

    /**
     * Field initializers run before this body, so the defaults (50, ACTION_TOP, 0) are overwritten
     * by the arguments. No range check is made, so any action value or a count of 0 is stored as
     * given.
     */
    public ListRequest (int count, short action, long cursor){
        this.count = count;
        this.action = action;
        this.cursor = cursor;
    }

    /**
     * 一次处理的列表记录数量
     */
    private int count = COUNT_DEFAULT;

    /**
     * 处理动作，值为 ACTION_TOP，ACTION_NEXT 或 ACTION_PREV
     */
    private short action = ACTION_TOP;

    /**
     * 游标，用来确定本次从哪个位置开始处理列表。
     */
    private long cursor = 0;

    public short getAction() {
        return action;
    }

    public int getCount() {
        return count;
    }

    public long getCursor() {
        return cursor;
    }

    public void setAction(short action) {
        this.action = action;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCursor(long cursor) {
        this.cursor = cursor;
    }
}
