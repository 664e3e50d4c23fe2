/*
 * Static helpers for checking API replies. Each helper that takes a response accepts null and
 * returns a fixed fallback instead of throwing.
 */
package com.dalbemex.tqapi;

public final class ApiUtils {

    /**
     * Inclusive range check: 10000 and 999999 pass, while 9999 and 1000000 fail, so only five- and
     * six-digit positive values are accepted.
     */
    public static boolean isValidId(int id){
        return id >= 10000 && id <= 999999;
    }

    public static boolean hasNextPage(ListResponse response){

        // A null response counts as having another page. Otherwise more pages exist only when
        // next_cursor is positive, so a cursor of 0 or any negative value ends paging.
        return response == null || (response.getNext_cursor() > 0);
    }

    /**
     * 判断 API 调用是否成功。
     */
    public static boolean isSuccess(ApiResponseStatus response){

        // A null reply counts as failure, and so does any nonzero ret, positive or negative.
        return response != null && response.getRet() == 0;
    }

    /**
     * 获取列表查询结果中的列表记录总数
     */
    public static long getTotalNumber(ListResponse response){
        return response != null ? response.getTotal_number() : 0;
    }

    public static String describeListResponse (ListResponse response){

        if(response != null) {
            return "total_number=" +
                    response.getTotal_number() +
                    ",next_cursor=" + response.getNext_cursor() +
                    ",previous_cursor=" + response.getPrevious_cursor();
        }

        return "ListResponse is null";
    }
}
