package com.torletor.media.nvdos.status.views;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Grid thumbnail type that HashTagAdapter reads; the grid's layout uses its square subclass.
 */
public class ProportionalImageView extends AppCompatImageView
{
    public ProportionalImageView(Context context)
    {
        super(context);
    }

    public ProportionalImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ProportionalImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
