/*
 * Holds the view that a presenter reports to, given at construction; a presenter's callbacks must
 * test mView for null before using it.
 */
package com.app.lezhuanjianzhi.base;

public abstract class BasePresenter<V> {

    /**
     * Null once the screen is destroyed, so a late response reaches no closed screen.
     */
    protected V mView;

    public BasePresenter(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }
}
