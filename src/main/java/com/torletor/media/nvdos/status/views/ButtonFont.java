package com.torletor.media.nvdos.status.views;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * The app's button, used in its layouts; it keeps the theme's font.
 */
public class ButtonFont extends AppCompatButton
{
    public ButtonFont(Context context)
    {
        super(context);
    }

    public ButtonFont(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ButtonFont(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
