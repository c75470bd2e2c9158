package com.torletor.media.nvdos.status.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The app's text field, used in its layouts; it keeps the theme's font.
 */
public class EditTextFont extends AppCompatEditText
{
    public EditTextFont(Context context)
    {
        super(context);
    }

    public EditTextFont(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public EditTextFont(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
