/*
 * Holds a page's root view and decides how a pager page is produced. If a
 * PageViewInstantiateListener is set, instantiateItem delegates to it and passes this entity.
 * Otherwise it returns the stored root view.
 */
package com.belteto.commonlibs.entity;

import android.view.View;
import android.view.ViewGroup;

import com.belteto.commonlibs.interfaces.PageViewInstantiateListener;

public class PageEntity <T extends PageEntity> implements PageViewInstantiateListener<T>
{
    protected View mRootView;
    protected PageViewInstantiateListener mPageViewInstantiateListener;

    public void setIPageViewInstantiateItem(PageViewInstantiateListener listener)
    {
        this.mPageViewInstantiateListener = listener;
    }

    public View getRootView()
    {
        return mRootView;
    }

    public void setRootView(View pRootView)
    {
        this.mRootView = pRootView;
    }
    public PageEntity()
    {
    }

    public PageEntity(View pRootView)
    {
        this.mRootView = pRootView;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position, T pageEntity)
    {
        // The pageEntity argument is not used; this entity is passed instead. With no listener
        // set, the result is null if no root view was set.
        return mPageViewInstantiateListener != null
                ? mPageViewInstantiateListener.instantiateItem(container, position, this)
                : getRootView();
    }
}
