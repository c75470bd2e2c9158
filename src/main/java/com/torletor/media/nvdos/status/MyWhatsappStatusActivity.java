/*
 * Shows the .mp4 files from Constants.STATUS_DIRECTORY, newest first, in a four-column grid. The
 * user ticks them one by one or all at once, and ticked files are copied into
 * Constants.STATUS_TEMP_DOWNLOAD_DIRECTORY by a background task. The same statuses list is shared
 * by the activity, the adapter and that copy task. The download button is enabled only while at
 * least one Status is selected, and the toolbar shows selectedCount.
 */
package com.torletor.media.nvdos.status;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.torletor.media.nvdos.status.adapters.MyWhatsappStatusAdapter;
import com.torletor.media.nvdos.status.bean.Status;
import com.torletor.media.nvdos.status.databinding.ActivityMyWhatsappStatusBinding;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

public class MyWhatsappStatusActivity extends BaseActivity implements View.OnClickListener {
    ActivityMyWhatsappStatusBinding binding;
    MyWhatsappStatusAdapter adapter;
    /**
     * Changed by ±1 on each per-item toggle and reset by selectUnselect. It is never recounted
     * from the list.
     */
    int selectedCount;
    ArrayList<Status> statuses;

    /**
     * Runs downloadWhatsappStatus on a worker thread behind a modal progress dialog. Params and
     * result are unused, so onPostExecute always receives null.
     */
    public class saveWhatsappStatus extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        public saveWhatsappStatus() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(MyWhatsappStatusActivity.this);
            this.progressDialog.setMessage("Saving");
            // Not cancelable, so the dialog stays up until the copy loop returns.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            MyWhatsappStatusActivity.this.downloadWhatsappStatus();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            onDownloadFinished(s);
        }

        protected void onDownloadFinished(String s) {
            // The parent's onPostExecute is called from here, after onPostExecute has forwarded
            // the result.
            super.onPostExecute(s);
            this.progressDialog.cancel();
            // This toast appears whatever CommonUtils.copy returned for each file.
            CommonUtils.showToast(MyWhatsappStatusActivity.this, "File saved to gallery.");
        }
    }

    // Sorts files newest first
    private static final Comparator lastModifiedComparator = new Comparator() {
        @Override
        public int compare(Object lhs, Object rhs) {
            long lhsTime = ((File) lhs).lastModified();
            long rhsTime = ((File) rhs).lastModified();
            if (lhsTime > rhsTime) {
                return -1;
            }
            // Returns 0 for equal times, so files modified at the same moment keep their listing
            // order, since Arrays.sort on objects is stable. Example: lhs at 2000 and rhs at 1000
            // give -1, so lhs comes first.
            return lhsTime < rhsTime ? 1 : 0;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarRequired(true);
        setToolbarTitle(getResources().getString(R.string.label_my_whatsapp_status));
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_my_whatsapp_status);
        // The list must exist before genStatuses fills it. The adapter then gets this same
        // instance, so later flag changes are seen by both.
        this.statuses = new ArrayList<>();
        genStatuses();
        this.binding.rvVideos.setLayoutManager(new GridLayoutManager(this, 4));
        this.binding.rvVideos.setHasFixedSize(true);
        // Without an item animator, notifyItemChanged calls from the copy loop redraw rows without
        // a change animation.
        this.binding.rvVideos.setItemAnimator(null);
        this.adapter = new MyWhatsappStatusAdapter(this, this.statuses);
        this.binding.rvVideos.setAdapter(this.adapter);
        this.adapter.setOnCheckedChangeListener(new MyWhatsappStatusAdapter.onCheckedChangeListener() {
            @Override
            public void onChecked(boolean isSelected) {
                // The button state is read from the Status flags, while the count is only
                // adjusted. Example: two ticked, one unticked gives "1 selected".
                MyWhatsappStatusActivity.this.binding.btnDownload.setEnabled(MyWhatsappStatusActivity.this.checkOneRequested());
                MyWhatsappStatusActivity.this.selectedCount += isSelected ? 1 : -1;
                MyWhatsappStatusActivity.this.toolbar.setTitle(MyWhatsappStatusActivity.this.selectedCount + " selected");
            }
        });
        this.binding.checkboxSelectall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                MyWhatsappStatusActivity.this.selectUnselect(isChecked);
            }
        });
        this.binding.btnDownload.setOnClickListener(this);
    }

    /**
     * Sets every flag, redraws, then sets the count to the list size or 0. Example: 7 files and
     * select all gives "7 selected". With an empty list the button stays disabled and the toolbar
     * shows "0 selected".
     */
    public void selectUnselect(boolean selectedAll) {
        Iterator it = this.statuses.iterator();
        while (it.hasNext()) {
            ((Status) it.next()).setSelected(selectedAll);
        }
        this.adapter.updateResults(this.statuses);
        this.binding.btnDownload.setEnabled(checkOneRequested());
        this.selectedCount = selectedAll ? this.statuses.size() : 0;
        this.toolbar.setTitle(this.selectedCount + " selected");
    }

    private void genStatuses() {
        // A missing directory leaves the list empty, and so does one whose listing is null or
        // empty.
        if (Constants.STATUS_DIRECTORY.exists()) {
            File[] files = Constants.STATUS_DIRECTORY.listFiles();
            if (files != null && files.length > 0) {
                // Sorting before filtering keeps the kept .mp4 files newest first.
                Arrays.sort(files, lastModifiedComparator);
                for (File file : files) {
                    Status status = new Status(file, file.getName(), file.getAbsolutePath());
                    // The suffix test is case-sensitive, so "clip.MP4" is skipped. A Status is
                    // built for every file but added only for matches.
                    if (file.getName().endsWith(".mp4")) {
                        this.statuses.add(status);
                    }
                }
            }
        }
    }

    /**
     * Stops at the first selected item. An empty list gives false.
     */
    public boolean checkOneRequested() {
        Iterator it = this.statuses.iterator();
        while (it.hasNext()) {
            if (((Status) it.next()).isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_download) {
            // An empty array is passed because doInBackground ignores its arguments.
            new saveWhatsappStatus().execute(new String[0]);
        }
    }

    /**
     * Runs on the AsyncTask's worker thread and walks the list by index. The target directory is
     * created only once a selected file is reached, and each copy keeps the source file name.
     */
    public void downloadWhatsappStatus() {
        for (int i = 0; i < this.statuses.size(); i++) {
            if (this.statuses.get(i).isSelected()) {
                File file = this.statuses.get(i).getFile();
                if (!Constants.STATUS_TEMP_DOWNLOAD_DIRECTORY.exists()) {
                    Constants.STATUS_TEMP_DOWNLOAD_DIRECTORY.mkdirs();
                }
                if (CommonUtils.copy(file, new File(Constants.STATUS_TEMP_DOWNLOAD_DIRECTORY, file.getName()))) {
                    // The lambda needs a final copy of i. The adapter is touched through
                    // runOnUiThread because RecyclerView must be changed on the main thread.
                    final int position = i;
                    runOnUiThread(() -> this.adapter.notifyItemChanged(position));
                }
            }
        }
    }
}
