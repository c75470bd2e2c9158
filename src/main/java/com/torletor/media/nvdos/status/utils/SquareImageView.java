package com.torletor.media.nvdos.status.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.torletor.media.nvdos.status.views.ProportionalImageView;

/**
 * Grid thumbnail as tall as it is wide. It is a ProportionalImageView so that the grids that read
 * profile_list_item's thumbnail as either type share the layout.
 */
public class SquareImageView extends ProportionalImageView
{
    public SquareImageView(Context context)
    {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
