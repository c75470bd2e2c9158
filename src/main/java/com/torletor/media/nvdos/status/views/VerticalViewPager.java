package com.torletor.media.nvdos.status.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager that pages up and down: pages are moved into a vertical stack while they scroll, and
 * touch coordinates are swapped so a vertical swipe drives the horizontal pager underneath.
 */
public class VerticalViewPager extends ViewPager
{
    public VerticalViewPager(Context context)
    {
        super(context);
        init();
    }

    public VerticalViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        setPageTransformer(true, new ViewPager.PageTransformer()
        {
            @Override
            public void transformPage(View page, float position)
            {
                // Cancels the horizontal slide and moves the page by the same fraction of its
                // height instead.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(position * page.getHeight());
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private MotionEvent swapXY(MotionEvent event)
    {
        float width = getWidth();
        float height = getHeight();
        event.setLocation((event.getY() / height) * width, (event.getX() / width) * height);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // Gives the children the event as it came.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return super.onTouchEvent(swapXY(event));
    }
}
