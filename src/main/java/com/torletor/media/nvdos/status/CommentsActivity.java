/*
 * Shows the comments on one content item, whose id comes from the "content_id" intent extra, and
 * lets the user post comments and replies. getComments sends a POST built with task code 1.
 * onPostCompleted parses the answer into commentList, where each top-level comment holds its
 * replies. prepareList then flattens that tree into displayList, the list the adapter draws.
 * Posting calls setComments (task code 2) and at once adds a local entry with id 0; a saved post
 * clears commentList and reloads it, while onErrorResponse drops the id-0 entries again.
 */
package com.torletor.media.nvdos.status;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletor.media.nvdos.status.adapters.CommentsAdapter;
import com.torletor.media.nvdos.status.bean.CommentsBean;
import com.torletor.media.nvdos.status.databinding.ActivityCommentsBinding;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.GetURL;
import com.torletor.media.nvdos.status.utils.NSNonLossyASCIIStringEncoding;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import com.torletor.media.nvdos.status.utils.URLs;
import com.torletor.media.nvdos.status.views.ButtonFont;
import com.torletor.media.nvdos.status.views.EditTextFont;
import com.torletor.media.nvdos.status.views.TextViewFont;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentsActivity extends AppCompatActivity implements View.OnClickListener, Response.ErrorListener, Response.Listener<String>, Listeners.POSTMethodListener {
    ActivityCommentsBinding binding;
    /**
     * Top-level comments in server order, each carrying its replies in its child list. Item clicks
     * and replyComment find a thread by its index here, so indexes must match what prepareList
     * last stamped as parent_pos.
     */
    ArrayList<CommentsBean> commentList;
    /**
     * Flat rows for the adapter: each top-level comment followed by its replies. The adapter is
     * built with this same list object, and prepareList clears and refills it in place before
     * passing it to updateResults.
     */
    ArrayList<CommentsBean> displayList;
    CommentsAdapter adapter;
    /**
     * Null when the extra is missing; getComments then sends the text "null", since String.valueOf
     * of a null String gives that.
     */
    String contentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comments);
        displayList = new ArrayList<>();
        commentList = new ArrayList<>();
        contentId = getIntent().getStringExtra("content_id");

        binding.rvComments.setLayoutManager(new LinearLayoutManager(CommentsActivity.this));
        adapter = new CommentsAdapter(CommentsActivity.this, displayList, binding.rvComments);
        binding.rvComments.setAdapter(adapter);

        binding.ivSend.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);

        // The parent id is the row's own parentid when non-zero, else the id of the top-level
        // comment at the row's parent_pos. Example: a row with parentid 42 gives "42"; a row with
        // parentid 0 and parent_pos 3 gives the id of commentList entry 3, which is 0 if that
        // entry is a local one not yet saved.
        adapter.setOnClickListener(new CommentsAdapter.OnClickListener() {
            @Override
            public void onItemClick(int pos) {
                commentOptionPopup("" + displayList.get(pos).getId(), (displayList.get(pos).getParentid() == 0 ? "" + commentList.get(displayList.get(pos).getParent_pos()).getId() : "" + displayList.get(pos).getParentid()), displayList.get(pos).getParent_pos());
            }
        });

        // The list stays empty until onPostCompleted handles the task-1 answer.
        getComments();
    }

    public void commentOptionPopup(String id, String parentId, final int parentPos) {
        final View view = getLayoutInflater().inflate(R.layout.popup_comment_option, null);
        final Dialog dialog = new Dialog(CommentsActivity.this, R.style.MaterialDialogSheet);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        TextViewFont txtReply = view.findViewById(R.id.txt_reply);
        TextViewFont txtReport = view.findViewById(R.id.txt_report);

        txtReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        txtReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                replyComment(parentId, parentPos);
            }
        });
    }


    /**
     * Results are appended to commentList without clearing it, so a caller that reloads must clear
     * it first, as the task-2 branch of onPostCompleted does. The request carries task code 1, the
     * code onPostCompleted treats as a load.
     */
    public void getComments() {
        Map<String, String> params = new HashMap<>();
        params.put("contentid", String.valueOf(contentId));
        params.put("loggeduserid", PreferenceManager.getInstance(CommentsActivity.this).getUserId());
        params.put("refappid", String.valueOf(1));

        StringMethodRequest stringMethodRequest = new StringMethodRequest(this, Request.Method.POST, GetURL.getInstance().getURL(URLs.GET_COMMENTS), params, true, CommentsActivity.this, CommentsActivity.this, CommentsActivity.this, 1);
        MyApplication.getInstance().addToRequestQueue(stringMethodRequest);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_send:
                // Blank or whitespace-only text is refused with a toast; the trimmed text is what
                // gets sent and shown.
                if (binding.chatBottomMessageEdittext.getText().toString().trim().isEmpty()) {
                    CommonUtils.showToast(CommentsActivity.this, "Please enter the comment");
                } else {
                    // Top-level posts send an empty parentid, while replyComment passes the
                    // parent's id.
                    setComments("", binding.chatBottomMessageEdittext.getText().toString().trim());
                    // Shown at once with id 0 and parentid 0, before the server answers; a saved
                    // post reloads the list with the server's ids. The child list must be non-null
                    // because prepareList iterates the replies of every top-level comment.
                    commentList.add(new CommentsBean(PreferenceManager.getInstance(CommentsActivity.this).getUserId(), 0, contentId, binding.chatBottomMessageEdittext.getText().toString().trim(), 0, String.valueOf(Calendar.getInstance().getTimeInMillis()), PreferenceManager.getInstance(CommentsActivity.this).getKeyAccountIdentifier(), PreferenceManager.getInstance(CommentsActivity.this).getStringValue("userImage"), new ArrayList<CommentsBean>()));
                    prepareList();
                    // The field is cleared only after its text has been used for both the request
                    // and the local entry.
                    binding.chatBottomMessageEdittext.setText("");
                }
                break;
        }
    }

    /**
     * Stamps each entry with parent_pos, the index of its top-level comment, which item clicks and
     * replyComment use to reach the thread. Replies get a null child list, so only one level of
     * nesting is shown. Example: commentList [A with replies a1, a2; B] gives rows A, a1, a2, B
     * with parent_pos 0, 0, 0, 1.
     */
    public void prepareList() {
        displayList.clear();
        for (CommentsBean commentsBean : commentList) {
            commentsBean.setParent_pos(commentList.indexOf(commentsBean));
            displayList.add(commentsBean);
            for (CommentsBean child : commentsBean.getChild()) {
                child.setChild(null);
                child.setParent_pos(commentList.indexOf(commentsBean));
                displayList.add(child);
            }
        }
        adapter.updateResults(displayList);
        // The total counts every row, replies included, so the example above shows "4 Comments".
        binding.tvTotal.setText(displayList.size() + " Comments");
        // Skips scrolling when there are no rows, where size() - 1 would be -1; otherwise the last
        // row is scrolled into view.
        if (!displayList.isEmpty()) {
            binding.rvComments.smoothScrollToPosition(displayList.size() - 1);
        }
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        CommonUtils.showToast(CommentsActivity.this, getString(R.string.message_internet_connection));
        // Entries still at id 0 were added locally and never saved.
        commentList.removeIf(comment -> comment.getId() == 0);
        // Local replies sit in their parent's child list, so every top-level comment is searched.
        // Each top-level entry is created with a non-null list, both in onClick and when parsing,
        // so getChild() here is not null.
        for (CommentsBean comment : commentList) {
            comment.getChild().removeIf(reply -> reply.getId() == 0);
        }
        prepareList();
    }

    @Override
    public void onResponse(String response) {

    }

    @Override
    public void onPostCompleted(JSONObject responseObj, int taskCode) throws JSONException {
        if (taskCode == 1) {
            //Get Comments
            if (responseObj.getString("result").equalsIgnoreCase("1")) {
                JSONArray listArray = responseObj.getJSONArray("listDetails");
                for (int i = 0; i < listArray.length(); i++) {
                    JSONObject comment = listArray.getJSONObject(i);
                    // Every top-level entry must carry a childData array, even if empty; each
                    // reply gets an empty child list of its own.
                    JSONArray childArray = comment.getJSONArray("childData");
                    ArrayList<CommentsBean> childCommentsList = new ArrayList<>();
                    for (int j = 0; j < childArray.length(); j++) {
                        JSONObject childComment = childArray.getJSONObject(j);
                        // Descriptions are decoded with decodeFromNonLossyAscii, while entries
                        // added locally hold the plain trimmed text.
                        childCommentsList.add(new CommentsBean(childComment.getString("userid"), childComment.getInt("id"), childComment.getString("contentid"), NSNonLossyASCIIStringEncoding.decodeFromNonLossyAscii(childComment.getString("description")), childComment.getInt("parentid"), childComment.getString("createdon"), childComment.getString("accountIdentifier"), childComment.getString("accountProfileImage"), new ArrayList<CommentsBean>()));
                    }
                    commentList.add(new CommentsBean(comment.getString("userid"), comment.getInt("id"), comment.getString("contentid"), NSNonLossyASCIIStringEncoding.decodeFromNonLossyAscii(comment.getString("description")), comment.getInt("parentid"), comment.getString("createdon"), comment.getString("accountIdentifier"), comment.getString("accountProfileImage"), childCommentsList));
                }
                binding.tvTotal.setText(listArray.length() + " Comments");
                prepareList();
            }
        } else if (taskCode == 2) {
            //Set Comments
            if (responseObj.getString("result").equalsIgnoreCase("1")) {
                // Reloaded so that the local entries get the ids the server gave them.
                commentList.clear();
                getComments();
            }
        } else if (taskCode == 3) {
            if (responseObj.getString("result").equalsIgnoreCase("1")) {

            }
        }
    }


    /**
     * Dialog for writing a reply to the top-level comment at index pos in commentList; parentId is
     * sent as the reply's parentid. The reply is added to that comment's children at once with id
     * 0, so it shows at the end of that thread before the server answers. pos must still index
     * commentList, which the task-2 branch clears before reloading.
     */
    public void replyComment(String parentId, int pos) {
        final View view = getLayoutInflater().inflate(R.layout.report_abuse_popup, null);
        final EditTextFont edtReply = view.findViewById(R.id.edt_comments);
        ButtonFont btnSubmit = view.findViewById(R.id.btn_submit);
        TextViewFont tvTitle = view.findViewById(R.id.tv_title);

        tvTitle.setText("Reply Comment");

        final Dialog dialog = new Dialog(CommentsActivity.this, R.style.MaterialDialogSheet);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtReply.getText().toString().trim().isEmpty()) {
                    CommonUtils.showToast(CommentsActivity.this, "Please enter comment.");
                } else {
                    setComments(parentId, edtReply.getText().toString().trim());
                    // The reply's child list is null; prepareList sets replies' child lists to
                    // null anyway and never iterates them.
                    commentList.get(pos).getChild().add(new CommentsBean(PreferenceManager.getInstance(CommentsActivity.this).getUserId(), 0, contentId, edtReply.getText().toString().trim(), 0, String.valueOf(Calendar.getInstance().getTimeInMillis()), PreferenceManager.getInstance(CommentsActivity.this).getKeyAccountIdentifier(), PreferenceManager.getInstance(CommentsActivity.this).getStringValue("userImage"), null));
                    prepareList();
                    dialog.cancel();
                }
            }
        });
    }


    /**
     * Posts one comment or reply; an empty parentId makes it top-level. The text goes through
     * encodeToNonLossyAscii before sending, while loaded text goes through
     * decodeFromNonLossyAscii. A result of "1" for task code 2 clears commentList and reloads it,
     * replacing the id-0 local entries.
     */
    public void setComments(String parentId, String description) {
        Map<String, String> params = new HashMap<>();
        params.put("contentid", contentId);
        params.put("userid", PreferenceManager.getInstance(CommentsActivity.this).getUserId());
        params.put("description", NSNonLossyASCIIStringEncoding.encodeToNonLossyAscii(description));
        params.put("parentid", parentId);
        params.put("refappid", String.valueOf(1));

        StringMethodRequest stringMethodRequest = new StringMethodRequest(this, Request.Method.POST, GetURL.getInstance().getURL(URLs.SET_COMMENTS), params, false, CommentsActivity.this, CommentsActivity.this, CommentsActivity.this, 2);
        MyApplication.getInstance().addToRequestQueue(stringMethodRequest);
    }
}
