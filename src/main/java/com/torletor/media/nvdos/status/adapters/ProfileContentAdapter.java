/*
 * Supplies rows for a RecyclerView by inflating whatsapp_status_list_item for each one, and
 * reports a fixed count of 10 rows. The adapter holds a list of strings that updateResults can
 * replace.
 */
package com.torletor.media.nvdos.status.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torletor.media.nvdos.status.R;

import java.util.ArrayList;

public class ProfileContentAdapter extends RecyclerView.Adapter<ProfileContentAdapter.ViewHolderView> {
    Activity activity;
    ArrayList<String> statusList;

    public ProfileContentAdapter(Activity activity, ArrayList<String> statusList) {
        this.activity = activity;
        this.statusList = statusList;
    }

    public interface OnClickListener {
        void onItemClick(int position);
    }


    @Override
    public ViewHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.whatsapp_status_list_item, parent, false);
        return new ViewHolderView(view);
    }

    @Override
    public void onBindViewHolder(final ProfileContentAdapter.ViewHolderView holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public class ViewHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolderView(View itemView) {
            super(itemView);

            // Each holder listens for taps on its whole row.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Replaces the held list and rebinds every row through notifyDataSetChanged, since no
     * finer-grained change is known.
     */
    public void updateResults(ArrayList<String> newList) {
        statusList = newList;
        notifyDataSetChanged();
    }
}
