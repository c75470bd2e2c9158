package com.torletor.media.nvdos.status.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The app's text, used in its layouts; it keeps the theme's font.
 */
public class TextViewFont extends AppCompatTextView
{
    public TextViewFont(Context context)
    {
        super(context);
    }

    public TextViewFont(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TextViewFont(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
