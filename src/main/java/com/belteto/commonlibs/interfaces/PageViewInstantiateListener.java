package com.belteto.commonlibs.interfaces;

import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the view of one pager page. The returned view is the page's content; the pager adapter
 * adds it to the container.
 */
public interface PageViewInstantiateListener<T> {

    /**
     * @param container  the pager the page goes into
     * @param position   page index
     * @param pageEntity the page whose view is wanted
     * @return the page view
     */
    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
