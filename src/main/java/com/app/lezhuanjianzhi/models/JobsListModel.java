/*
 * Data part of a jobs answer: one page of jobs, plus a flag telling whether a further page exists.
 */
package com.app.lezhuanjianzhi.models;

import java.util.List;

public class JobsListModel {

    private List<JobsModel> list;
    private Pagination pagination;

    public List<JobsModel> getList() {
        return list;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public static class Pagination {

        /**
         * Stays false when the JSON has no hasNext field.
         */
        private boolean hasNext;

        public boolean isHasNext() {
            return hasNext;
        }
    }
}
