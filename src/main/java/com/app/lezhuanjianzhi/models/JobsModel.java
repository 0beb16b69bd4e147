/*
 * One job as the server sends it, id and title, filled in by Gson.
 */
package com.app.lezhuanjianzhi.models;

public class JobsModel {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
