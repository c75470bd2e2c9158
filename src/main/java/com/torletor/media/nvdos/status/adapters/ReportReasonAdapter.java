/*
 * A RecyclerView adapter that lists report reasons as text rows. A tap cancels the supplied dialog
 * if it is showing. It then sets the hint of the comments field, using a detailed-description hint
 * for the last reason and a string resource for every other one. Finally it passes the position
 * and the shown text to the listener. The dialog may be null, but the listener and the comments
 * field are used without a null check.
 */
package com.torletor.media.nvdos.status.adapters;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.views.EditTextFont;
import com.torletor.media.nvdos.status.views.TextViewFont;

import java.util.ArrayList;

public class ReportReasonAdapter extends RecyclerView.Adapter<ReportReasonAdapter.ViewHolderView> {
    Context context;
    ArrayList<String> reasons;
    OnReportItemClickListener reportItemClickListener;
    Dialog dialog;
    private EditTextFont mEdtComments;

    public ReportReasonAdapter(Context context, ArrayList<String> reasons, OnReportItemClickListener reportItemClickListener, Dialog dialog, EditTextFont edtComments) {
        this.context = context;
        this.reasons = reasons;
        this.reportItemClickListener = reportItemClickListener;
        this.dialog = dialog;
        this.mEdtComments = edtComments;
    }

    @Override
    public ViewHolderView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.report_list_item, parent, false);
        return new ViewHolderView(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolderView viewHolder, int position) {
        viewHolder.reasonName.setText(reasons.get(position));
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    public interface OnReportItemClickListener {
        void onReportItemClick(int pos, String value);
    }

    public class ViewHolderView extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextViewFont reasonName;

        public ViewHolderView(View itemView) {
            super(itemView);
            reasonName = itemView.findViewById(R.id.txtReportName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }

            // The last row gets the longer hint: with 5 reasons, that is position 4.
            if (getAdapterPosition() == reasons.size() - 1) {
                mEdtComments.setHint("Report Description \nPlease provide as much detail as possible");
            } else {
                mEdtComments.setHint(context.getResources().getString(R.string.label_report_desc));
            }
            // The value is read from the row's view, so the listener gets exactly the text that
            // was displayed for that position.
            reportItemClickListener.onReportItemClick(getAdapterPosition(), reasonName.getText().toString());
        }
    }
}
