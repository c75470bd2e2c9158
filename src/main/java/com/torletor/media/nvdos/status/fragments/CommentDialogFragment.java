/*
 * Shows the comments on one content item in a full-screen dialog, loads them page by page from the
 * server, and lets the user post, reply to, report and delete comments. Every request names this
 * fragment as its listener, and onPostCompleted branches on the request code: 1 loads, 2 posts, 3
 * reports and 4 deletes. parentComments is the shared state: it holds the top-level comments, and
 * each one owns its own list of replies. prepareList flattens that state into displayedComments,
 * which the adapter draws, and tags each row with parent_pos. A delete stores its target in the
 * pending fields because the server answer arrives later.
 */
package com.torletor.media.nvdos.status.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletor.media.nvdos.status.LoginActivity;
import com.torletor.media.nvdos.status.MyApplication;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.adapters.CommentsAdapter;
import com.torletor.media.nvdos.status.adapters.ReportReasonAdapter;
import com.torletor.media.nvdos.status.bean.CommentsBean;
import com.torletor.media.nvdos.status.interfaces.CommentListeners;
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

public class CommentDialogFragment extends DialogFragment implements View.OnClickListener,
        Response.ErrorListener, Response.Listener<String>, ReportReasonAdapter.OnReportItemClickListener, Listeners.POSTMethodListener
{
    /**
     * Bundle keys that newInstance writes and onCreate reads back. The fragment's arguments are
     * the only place these values come from.
     */
    private static final String ARG_CONTENT_ID = "param1";
    private static final String ARG_SCREEN_SOURCE_TYPE = "param2";
    private static final String ARG_MEDIA_TYPE = "param3";
    CommentsAdapter commentsAdapter;
    View rootLayoutView;
    LinearLayout rootView;
    String contentId;
    /**
     * Top-level comments in the order they arrive, with pages appended. Each holds its replies as
     * children. Tap, reply and delete handling all use indices into this list.
     */
    ArrayList<CommentsBean> parentComments;
    /**
     * Flat rows shown by the adapter, which receives this same list object. prepareList clears and
     * refills it in place. While a further page loads, the list may end with a null progress row.
     */
    ArrayList<CommentsBean> displayedComments;
    TextViewFont totalCommentsText;
    TextViewFont noCommentsText;
    ImageView closeButton;
    RecyclerView commentsRecyclerView;
    ImageView sendButton;
    EditTextFont messageEditText;
    /**
     * Index into parentComments, not displayedComments. It is kept because the delete answer (code
     * 4) arrives later and must know the top-level comment that is, or holds, the deleted one.
     */
    int pendingDeletePosition;
    /**
     * Id of the comment whose delete answer is awaited: the top-level comment itself or one of its
     * replies.
     */
    String pendingDeleteId;
    CommentListeners.CommentListener commentListener;
    /**
     * screenSourceType 2 selects the "For You" analytics labels. For mediaType, 1 means videos, 2
     * means images and any other value means quotes.
     */
    int screenSourceType, mediaType;
    /**
     * Built once per view. Its "action" entry is overwritten before each logged event, so later
     * events carry the latest action.
     */
    Map<String, String> analyticsParams;


    private BottomSheetBehavior<View> behavior;

    public CommentDialogFragment() {
        // Required empty public constructor
    }

    public static CommentDialogFragment newInstance(String contentId, int screenSourceType, int mediaType)
    {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CONTENT_ID, contentId);
        args.putInt(ARG_SCREEN_SOURCE_TYPE, screenSourceType);
        args.putInt(ARG_MEDIA_TYPE, mediaType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contentId = getArguments().getString(ARG_CONTENT_ID);
            screenSourceType = getArguments().getInt(ARG_SCREEN_SOURCE_TYPE);
            mediaType = getArguments().getInt(ARG_MEDIA_TYPE);
        }
        // No frame and a translucent full-screen theme, so the layout itself draws the sheet over
        // the screen behind it.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootLayoutView = inflater.inflate(R.layout.activity_comments, container, false);
        analyticsParams = new HashMap<>();
        analyticsParams.put("ContentId", contentId);
        analyticsParams.put("Event", "Click");
        // For example, screenSourceType 2 with mediaType 2 gives "For You(Images)", and
        // screenSourceType 1 with mediaType 3 gives "Status Quotes Screen".
        if (screenSourceType == 2) {
            if (mediaType == 1)
                analyticsParams.put("Type", "For You(Videos)");
            else if (mediaType == 2)
                analyticsParams.put("Type", "For You(Images)");
            else
                analyticsParams.put("Type", "For You(Quotes)");
        } else {

            if (mediaType == 1)
                analyticsParams.put("Type", "Status Videos Screen");
            else if (mediaType == 2)
                analyticsParams.put("Type", "Status Images Screen");
            else
                analyticsParams.put("Type", "Status Quotes Screen");

        }
        rootView = rootLayoutView.findViewById(R.id.root_view);
        totalCommentsText = rootLayoutView.findViewById(R.id.tv_total);
        noCommentsText = rootLayoutView.findViewById(R.id.txtNotFound);
        closeButton = rootLayoutView.findViewById(R.id.iv_close);
        commentsRecyclerView = rootLayoutView.findViewById(R.id.rv_comments);
        sendButton = rootLayoutView.findViewById(R.id.iv_send);
        messageEditText = rootLayoutView.findViewById(R.id.chat_bottom_message_edittext);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // The empty view is one fifth of the screen height; a 1920 px tall display gives 384 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height / 5);
        rootLayoutView.findViewById(R.id.emptyView).setLayoutParams(layoutParams);
        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    // An empty stored user id means nobody is signed in. Focusing the message box
                    // then hides the keyboard and opens LoginActivity with request code 7 instead
                    // of allowing typing.
                    if (PreferenceManager.getInstance(getActivity()).getUserId().equals("")) {
                        CommonUtils.hideKeyboard(getActivity());
                        startActivityForResult(new Intent(getActivity(), LoginActivity.class).putExtra("request_from", true), 7);
                    }
                }
            }
        });
        // Both lists must exist before the adapter is built, because the adapter keeps the
        // displayedComments reference that prepareList later refills.
        displayedComments = new ArrayList<>();
        parentComments = new ArrayList<>();
        commentsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentsAdapter = new CommentsAdapter(getActivity(), displayedComments, commentsRecyclerView);
        commentsRecyclerView.setAdapter(commentsAdapter);
        sendButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        commentsAdapter.setOnClickListener(new CommentsAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                String parentId = "";
                // A top-level row has parentid 0, so its reply target is its own id, looked up
                // through parent_pos. A reply row carries its parent's id, say 42, so replying to
                // it also attaches to comment 42 and threads stay one level deep.
                if (displayedComments.get(position).getParentid() == 0)
                    parentId = "" + parentComments.get(displayedComments.get(position).getParent_pos()).getId();
                else
                    parentId = "" + displayedComments.get(position).getParentid();
                // parent_pos is passed as the position, so the popup indexes parentComments and
                // not the flat list.
                commentOptionPopup(displayedComments.get(position).getId() + "", parentId, displayedComments.get(position).getParent_pos());
            }
        });
        commentsAdapter.setOnLoadMoreListener(new CommentsAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //add progress item
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The null entry is the progress row. A successful page removes it while
                        // the adapter is loading, and any prepareList call drops it because the
                        // list is rebuilt only from parentComments.
                        displayedComments.add(null);
                        commentsAdapter.notifyItemInserted(displayedComments.size() - 1);
                        getComments(false);
                    }
                });
            }
        });


        // Loads the first page with the loader shown. commentsAdapter's next page decides which
        // page is requested.
        getComments(true);
        CommonUtils.logScreenVisit("Comment Screen");
        analyticsParams.put("action", "Comment Viewed");
        CommonUtils.logEvent("Comment", analyticsParams, getActivity());
        return rootLayoutView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_send:
                // A blank or whitespace-only message shows a toast and sends nothing. Otherwise
                // the trimmed text is posted as a top-level comment (empty parentId), and the box
                // is cleared before the server answers.
                if (messageEditText.getText().toString().trim().isEmpty())
                    CommonUtils.showToast(getActivity(), "Please enter the comment");
                else {
                    setComments("", messageEditText.getText().toString().trim());
                    messageEditText.setText("");
                }
                break;
        }
    }

    /**
     * Opens a bottom sheet with reply, report and delete. position is an index into
     * parentComments, and commentId is either that comment's id or the id of one of its replies.
     */
    public void commentOptionPopup(final String commentId, final String parentId, final int position) {
        View view = getLayoutInflater().inflate(R.layout.popup_comment_option, null);

        final Dialog dialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();

        TextViewFont txtReply = view.findViewById(R.id.txt_reply);
        TextViewFont txtReport = view.findViewById(R.id.txt_report);
        TextViewFont txtDelete = view.findViewById(R.id.txt_delete);

        // Ownership is checked on the tapped comment (the top-level comment at position or one of
        // its replies), against the stored user id, ignoring case.
        CommentsBean tapped = parentComments.get(position);
        // If no reply id matches commentId, tapped stays the top-level comment, which is the case
        // when the top-level row itself was tapped.
        for (CommentsBean reply : parentComments.get(position).getChild()) {
            if (commentId.equals(reply.getId() + ""))
                tapped = reply;
        }
        // Delete is offered only when the tapped comment's user id matches the stored user id.
        txtDelete.setVisibility(tapped.getUserid().equalsIgnoreCase(PreferenceManager.getInstance(getActivity()).getUserId()) ? View.VISIBLE : View.GONE);

        txtReport.setOnClickListener(v -> {
            dialog.cancel();
            CommonUtils.reportAbusePopup(getActivity(), commentId, this, CommentDialogFragment.this, CommentDialogFragment.this, 3, 2,
                    screenSourceType, mediaType, this, rootView);
        });

        txtDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // The pending fields are set before any confirmation dialog opens, so the answer
                // to request 4 can find the target whichever path sends the delete.
                pendingDeletePosition = position;
                pendingDeleteId = commentId;
                // A top-level comment is its own reply target; deleting it takes its replies too.
                if (commentId.equals(parentId)) {
                    // When the stored user owns the top-level comment, a confirmation dialog warns
                    // that its replies go too. Otherwise the delete is sent without asking.
                    if (parentComments.get(position).getUserid().equalsIgnoreCase(PreferenceManager.getInstance(getActivity()).getUserId())) {

                        showDeleteAlertDialog(commentId);
                    } else
                        deleteComments(commentId);
                } else
                    deleteComments(commentId);
            }
        });

        txtReply.setOnClickListener(v -> {
            dialog.cancel();
            // Passes parentId rather than commentId, so a reply is always posted under the
            // top-level comment at position.
            replyComment(parentId, position);
        });
    }

    /**
     * Asks for confirmation before deleting a comment and its replies. Yes sends the delete; No
     * only dismisses the dialog.
     */
    private void showDeleteAlertDialog(final String commentId) {
        new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.are_youe_sure_to_delete))
                .setMessage(getResources().getString(R.string.all_reply_msg_will_be_deleted))
                .setPositiveButton(android.R.string.yes, (dialog, which) -> deleteComments(commentId))
                .setNegativeButton(android.R.string.no, (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Reuses the report popup layout for a reply box: the report-reason views are hidden and the
     * title and hint are replaced.
     */
    public void replyComment(final String parentId, final int position) {
        View view = getLayoutInflater().inflate(R.layout.report_abuse_popup, null);
        final EditTextFont editTextFont = view.findViewById(R.id.edt_comments);
        editTextFont.setCursorVisible(true);
        ButtonFont buttonSubmit = view.findViewById(R.id.btn_submit);
        TextViewFont dialogTitle = view.findViewById(R.id.tv_title);
        TextViewFont txtReportReason = view.findViewById(R.id.txtReportReason);
        LinearLayout reportReasonLayout = view.findViewById(R.id.linearReport);
        reportReasonLayout.setVisibility(View.GONE);
        txtReportReason.setVisibility(View.GONE);
        final ImageView imgClose = view.findViewById(R.id.imgClose);
        imgClose.setColorFilter(Color.BLACK);
        dialogTitle.setText("Reply Comment");
        editTextFont.setHint("Enter your comments here");

        final Dialog dialog = new Dialog(getActivity(), R.style.MaterialDialogSheet);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editTextFont.getText().toString().trim().isEmpty())
                    CommonUtils.showToast(getActivity(), "Please enter comment.");
                else {
                    // Sends the reply, then immediately adds a local copy to the parent's children
                    // so it shows before the server answers.
                    setComments(parentId, editTextFont.getText().toString().trim());
                    CommentsBean bean = parentComments.get(position);
                    // The local copy has id 0 and parentid 0, the current time in milliseconds as
                    // its date, and null children. Id 0 marks it as unsaved: onErrorResponse
                    // removes it, and a successful request 2 reloads the whole list from the
                    // server, which replaces it.
                    bean.getChild().add(new CommentsBean(PreferenceManager.getInstance(getActivity()).getUserId(), 0, contentId, editTextFont.getText().toString().trim(), 0, String.valueOf(Calendar.getInstance().getTimeInMillis()), PreferenceManager.getInstance(getActivity()).getKeyAccountIdentifier(), PreferenceManager.getInstance(getActivity()).getStringValue("userImage"), null));
                    prepareList();
                    dialog.cancel();
                }
            }

        });
    }

    /**
     * Posts the comment id with the stored user id. The answer arrives as request 4 and uses
     * pendingDeletePosition and pendingDeleteId, not this argument.
     */
    public void deleteComments(String commentId) {
        Map<String, String> params = new HashMap<>();
        params.put("commentid", commentId);
        params.put("userid", PreferenceManager.getInstance(getActivity()).getUserId());
        params.put("refappid", String.valueOf(1));

        // request code 4: delete comment
        StringMethodRequest request = new StringMethodRequest(getActivity(), Request.Method.POST,
                GetURL.getInstance().getURL(URLs.DELETE_COMMENTS), params,
                true, this, CommentDialogFragment.this, CommentDialogFragment.this, 4);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    public CommentListeners.CommentListener getCommentListener() {
        return commentListener;
    }

    /**
     * Requests the page the adapter reports as next, newest first by creation date. show_loader is
     * true for the first load and false for paging.
     */
    public void getComments(boolean show_loader) {
        Map<String, String> params = new HashMap<>();
        params.put("contentid", String.valueOf(contentId));
        params.put("loggeduserid", PreferenceManager.getInstance(getActivity()).getUserId());
        params.put("sortfield", "createddate");
        params.put("sortby", "DESC");
        params.put("nxtpage", String.valueOf(commentsAdapter.getNxt_page()));
        params.put("refappid", String.valueOf(1));

        // request code 1: load comments
        StringMethodRequest request = new StringMethodRequest(getActivity(), Request.Method.POST,
                GetURL.getInstance().getURL(URLs.GET_COMMENTS), params,
                show_loader, this, CommentDialogFragment.this, CommentDialogFragment.this, 1);
        MyApplication.getInstance().addToRequestQueue(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // After the fragment detaches, getActivity returns null, so the toast is skipped while the
        // list cleanup below still runs.
        if (getActivity() != null) {
            CommonUtils.showToast(getActivity(), getString(R.string.message_internet_connection));
        }
        // Paging may ask again. Replies still at id 0 were added locally and never saved, and the
        // rebuilt list drops the progress row.
        commentsAdapter.setLoading(false);
        for (CommentsBean bean : parentComments) {
            bean.getChild().removeIf(reply -> reply.getId() == 0);
        }
        prepareList();
    }

    @Override
    public void onPostCompleted(JSONObject jsonObject, int requestCode) throws JSONException {
        if (requestCode == 1) {
            if (jsonObject.getString("result").equalsIgnoreCase("1")) {
                // When a page answers a load-more request, the trailing null progress row is
                // removed. With 11 rows the null sits at index 10; after removal the size is 10,
                // so index 10 is the removed position that is notified.
                if (commentsAdapter.isLoading()) {
                    commentsAdapter.setLoading(false);
                    displayedComments.remove(displayedComments.size() - 1);
                    commentsAdapter.notifyItemRemoved(displayedComments.size());
                }
                JSONArray jsonArray = jsonObject.getJSONArray("listDetails");
                // Each top-level object carries its replies in childData. Descriptions are decoded
                // from the non-lossy ASCII form that setComments encodes them in. New comments are
                // appended to parentComments, so pages build up.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    JSONArray childArray = object.getJSONArray("childData");
                    ArrayList<CommentsBean> childList = new ArrayList<>();
                    for (int j = 0; j < childArray.length(); j++) {
                        JSONObject childObject = childArray.getJSONObject(j);
                        childList.add(new CommentsBean(childObject.getString("userid"), childObject.getInt("id"),
                                childObject.getString("contentid"), NSNonLossyASCIIStringEncoding.decodeFromNonLossyAscii(childObject.getString("description")), childObject.getInt("parentid"), childObject.getString("createdon"), childObject.getString("accountIdentifier"), childObject.getString("accountProfileImage"), new ArrayList<CommentsBean>()));
                    }
                    parentComments.add(new CommentsBean(object.getString("userid"), object.getInt("id"),
                            object.getString("contentid"), NSNonLossyASCIIStringEncoding.decodeFromNonLossyAscii(object.getString("description")), object.getInt("parentid"), object.getString("createdon"), object.getString("accountIdentifier"), object.getString("accountProfileImage"), childList));
                }
                // The server's total page count and next page number drive the adapter's paging
                // and the next getComments call.
                commentsAdapter.setPage_count(jsonObject.getInt("totalPages"));
                commentsAdapter.setNxt_page(jsonObject.getInt("nxtpage"));
                totalCommentsText.setText(jsonArray.length() + " Comments");
                noCommentsText.setVisibility(View.GONE);
                // prepareList replaces the count set above with the number of flattened rows,
                // which includes replies.
                prepareList();
            } else if (jsonObject.getString("result").equalsIgnoreCase("0")) {
                // The rebuilt list drops a load-more progress row and keeps the comments shown.
                commentsAdapter.setLoading(false);
                prepareList();
                // A result of "0" adds nothing. The empty-state text shows only if no comments
                // have been loaded so far.
                noCommentsText.setVisibility(parentComments.isEmpty() ? View.VISIBLE : View.GONE);
            }
        } else if (requestCode == 2) {
            // After a successful post, everything is cleared and reloaded from page 0 with the
            // loader. This also discards local id-0 replies in favour of the saved ones. The
            // listener, if set, is told a comment was added.
            if (jsonObject.getString("result").equalsIgnoreCase("1")) {
                parentComments.clear();
                displayedComments.clear();
                commentsAdapter.updateResults(displayedComments);
                commentsAdapter.setNxt_page(0);
                commentsAdapter.setLoading(false);
                getComments(true);
                if (commentListener != null)
                    commentListener.onCommentAdded();
                noCommentsText.setVisibility(View.GONE);
            }
        } else if (requestCode == 3) {
            // Only success gets a toast; any other result is ignored.
            if (jsonObject.getString("result").equalsIgnoreCase("1"))
                CommonUtils.showToast(getActivity(), "Report message posted successfully.");
        } else if (requestCode == 4) {
            if (jsonObject.getString("result").equalsIgnoreCase("1")) {
                // A deleted top-level entry takes its replies with it; a deleted reply goes alone.
                // The flat list is rebuilt so parent_pos indices are renumbered.
                CommentsBean parent = parentComments.get(pendingDeletePosition);
                if (pendingDeleteId.equals(parent.getId() + ""))
                    parentComments.remove(pendingDeletePosition);
                else
                    parent.getChild().removeIf(reply -> pendingDeleteId.equals(reply.getId() + ""));
                prepareList();
                if (commentListener != null)
                    commentListener.onCommentRemoved();
                // Shows the empty-state text once the last top-level comment is gone.
                if (parentComments.size() == 0)
                    noCommentsText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onReportItemClick(int reportReasonId, String comments) {
        CommonUtils.showReportMessage(reportReasonId, getActivity(), comments);
    }

    /**
     * Does nothing. This class handles answers in onPostCompleted and onErrorResponse.
     */
    @Override
    public void onResponse(String response) {

    }

    /**
     * Flattens parentComments into rows: each top-level comment, then its replies, all tagged with
     * that comment's index. For example, A with replies a1 and a2, followed by B, gives rows A,
     * a1, a2, B with parent_pos 0, 0, 0, 1. Replies get null children because they never hold any.
     */
    public void prepareList() {
        displayedComments.clear();
        for (CommentsBean bean : parentComments) {
            bean.setParent_pos(parentComments.indexOf(bean));
            displayedComments.add(bean);
            for (CommentsBean cBean : bean.getChild()) {
                cBean.setChild(null);
                cBean.setParent_pos(parentComments.indexOf(bean));
                displayedComments.add(cBean);
            }
        }
        commentsAdapter.updateResults(displayedComments);
        // The count covers every displayed row, so replies are included; A, a1, a2, B gives "4
        // Comments".
        totalCommentsText.setText(displayedComments.size() + " Comments");

    }

    /**
     * The listener may stay null. When set, it hears about successful posts and deletes.
     */
    public void setCommentListener(CommentListeners.CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * An empty parentId posts a top-level comment; otherwise the comment is a reply under that id.
     * Each call logs a "Comment Posted" event before sending, and the text is encoded to non-lossy
     * ASCII. The answer arrives as request 2.
     */
    public void setComments(String parentId, String message) {
        analyticsParams.put("action", "Comment Posted");
        CommonUtils.logEvent("Post Comment", analyticsParams, getActivity());
        Map<String, String> params = new HashMap<String, String>();
        params.put("contentid", contentId);
        params.put("userid", PreferenceManager.getInstance(getActivity()).getUserId());
        params.put("description", NSNonLossyASCIIStringEncoding.encodeToNonLossyAscii(message));
        params.put("parentid", parentId);
        params.put("refappid", String.valueOf(1));

        // request code 2: post comment
        StringMethodRequest request = new StringMethodRequest(getActivity(), Request.Method.POST,
                GetURL.getInstance().getURL(URLs.SET_COMMENTS), params,
                true, this, CommentDialogFragment.this, CommentDialogFragment.this, 2);
        MyApplication.getInstance().addToRequestQueue(request);
    }
}
