/*
 * Shared activity base that can wrap a layout with a toolbar that serves as the action bar.
 * Subclasses set the title, the toolbar flag and the back-key flag first, then call
 * setContentView. setContentView reads those fields once to find the toolbar, title it, add the up
 * arrow and tint the status bar. Pressing that up arrow hides the keyboard and closes the
 * activity.
 */
package com.torletor.media.nvdos.status;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.torletor.media.nvdos.status.utils.CommonUtils;

/**
 * Base activity for maintain all generic functions in one class
 *
 */
public class BaseActivity extends AppCompatActivity
{
    public Toolbar toolbar;
    private String toolbarTitle;
    private boolean isToolbarRequired;
    private boolean isBackKeyNotReq;

    /**
     * Takes effect only if called before setContentView, because that is where the title is copied
     * onto the toolbar.
     */
    protected void setToolbarTitle(String title)
    {
        this.toolbarTitle = title;
    }
    public String getToolbarTitle()
    {
        return toolbarTitle;
    }
    public boolean isBackKeyNotReq()
    {
        return isBackKeyNotReq;
    }
    public boolean isToolbarRequired()
    {
        return isToolbarRequired;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // android.R.id.home is the up arrow enabled in setContentView; the event is still passed
        // to super afterwards.
        if (item.getItemId() == android.R.id.home)
        {
            CommonUtils.hideKeyboard(this);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    public void setBackKeyNotReq(boolean backKeyNotReq)
    {
        isBackKeyNotReq = backKeyNotReq;
    }
    @Override
    public void setContentView(@LayoutRes int layoutResID)
    {
        if (isToolbarRequired)
        {
            // Inflated by hand with no parent so the toolbar can be found and configured before
            // the view is attached through super.setContentView.
            View contentView = getLayoutInflater().inflate(layoutResID, null);
            // The layout must contain a view with id tool_bar. If it is missing, findViewById
            // returns null and toolbar.setTitle throws.
            this.toolbar = contentView.findViewById(R.id.tool_bar);
            toolbar.setTitle(toolbarTitle);
            setSupportActionBar(toolbar);
            // The up arrow is shown by default; calling setBackKeyNotReq(true) before
            // setContentView suppresses it.
            if (!isBackKeyNotReq)
            {
                if (getSupportActionBar() != null)
                {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowHomeEnabled(true);
                }
            }
            // Status bar tint is applied before the content is attached, and only on the toolbar
            // path.
            CommonUtils.setStatusBarColor(this);
            super.setContentView(contentView);
        }
        else
            super.setContentView(layoutResID);
    }

    public void setToolbarRequired(boolean toolbarRequired)
    {
        isToolbarRequired = toolbarRequired;
    }
}
