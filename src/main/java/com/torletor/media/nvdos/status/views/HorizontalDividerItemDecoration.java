/*
 * The Builder collects a colour and a pixel height, and build turns them into a Paint and a size
 * that never change afterwards. getItemOffsets reserves that height under every item, the last one
 * included, and onDraw fills the reserved strip, so the divider sits in empty space rather than
 * over item content.
 */
package com.torletor.media.nvdos.status.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider of one colour and height below each item of a list, leaving that much space.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration
{
    private final Paint paint;
    private final int size;

    private HorizontalDividerItemDecoration(Builder builder)
    {
        paint = new Paint();
        // A Builder whose color was never set leaves 0 here, which draws fully transparent.
        paint.setColor(builder.color);
        size = builder.size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state)
    {
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            View child = parent.getChildAt(i);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }

    public static class Builder
    {
        private final Context context;
        private int color;
        private int size;

        public Builder(Context context)
        {
            this.context = context;
        }

        public Builder color(int color)
        {
            this.color = color;
            return this;
        }

        public Builder sizeResId(@DimenRes int sizeId)
        {
            // Converts the dimension to whole pixels; without this call size stays 0, so no gap is
            // reserved and nothing visible is drawn.
            this.size = context.getResources().getDimensionPixelSize(sizeId);
            return this;
        }

        public HorizontalDividerItemDecoration build()
        {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
