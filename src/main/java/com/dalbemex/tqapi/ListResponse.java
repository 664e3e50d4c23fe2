/*
 * List reply that adds paging data to the status fields: the total record count and the cursors
 * for the next and previous pages. ApiUtils reads it and treats a next_cursor above 0 as another
 * page.
 */
package com.dalbemex.tqapi;

public class ListResponse extends DalbemexResponse implements ApiResponseStatus{

    /**
     * 本次列表下一页的游标，为 0 表示到列表的最后一页
     */
    private long next_cursor;

    /**
     * 本次列表记录总数
     */
    private long total_number;

    /**
     * 本次列表上一页的游标
     */
    private long previous_cursor;

    public long getNext_cursor() {
        return next_cursor;
    }

    public long getPrevious_cursor() {
        return previous_cursor;
    }

    public long getTotal_number() {
        return total_number;
    }

    public void setNext_cursor(long next_cursor) {
        this.next_cursor = next_cursor;
    }

    public void setPrevious_cursor(long previous_cursor) {
        this.previous_cursor = previous_cursor;
    }

    public void setTotal_number(long total_number) {
        this.total_number = total_number;
    }
}
