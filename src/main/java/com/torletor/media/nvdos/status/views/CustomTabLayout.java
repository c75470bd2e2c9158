package com.torletor.media.nvdos.status.views;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The app's tab strip: a TabLayout that the category screen fills with custom tab views.
 */
public class CustomTabLayout extends TabLayout
{
    public CustomTabLayout(Context context)
    {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
