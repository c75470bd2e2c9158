/*
 * Runs the post form from setup to server reply. onCreateView fills the spinners from the stored
 * language table and any edit bean, then asks for categories, which come back in onPostCompleted.
 * A picked or trimmed file arrives through onActivityResult into mediaPath, which showMedia draws
 * and submit reads. submit checks the form and builds one parameter map. It then sends either a
 * multipart upload with the media and an optional video still, or an edit request. Each reply
 * returns to onPostCompleted under the request code it was sent with.
 */
package com.torletor.media.nvdos.status.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torletor.media.nvdos.status.MyApplication;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.TrimmerActivity;
import com.torletor.media.nvdos.status.bean.HashtagBean;
import com.torletor.media.nvdos.status.bean.LanguageBean;
import com.torletor.media.nvdos.status.bean.UpdateContentBean;
import com.torletor.media.nvdos.status.database.AppDatabase;
import com.torletor.media.nvdos.status.databinding.FragmentStatusUploadBinding;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.network.MultipartRequest;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.GetURL;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import com.torletor.media.nvdos.status.utils.URLs;
import com.torletor.media.nvdos.status.views.TextViewFont;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form for posting a status (video, image or quote) with title, category, language and hashtags.
 * With an UpdateContentBean it edits that own post instead: the form is prefilled, the media stays,
 * and saving finishes the host with RESULT_OK and the edited bean. Request 1 loads the categories,
 * 2 posts a new status and 3 saves an edit.
 */
public class StatusUploadFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<String>, Listeners.POSTMethodListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back.
     */
    private static final String ARG_TYPE = "type";
    private static final String ARG_PATH = "path";
    private static final String ARG_BEAN = "bean";
    /**
     * Request codes for startActivityForResult, which let onActivityResult tell a picker answer
     * from a trimmer answer.
     */
    private static final int REQUEST_PICK_MEDIA = 1;
    private static final int REQUEST_TRIM = 2;

    /**
     * Set in onCreateView; every view access goes through it, so view work needs the view to
     * exist.
     */
    FragmentStatusUploadBinding binding;
    // 1 video, 2 image, 3 quote, as the server numbers statusType.
    int statusType;
    /**
     * Absolute path of the chosen media, or null when nothing is chosen, after a type change, or
     * when copying a content uri failed; submit refuses a new non-quote post while it is null.
     */
    String mediaPath;
    UpdateContentBean updateContentBean;
    /**
     * Filled together from the category reply, so index i of both lists and of spinnerCategory
     * names the same category.
     */
    ArrayList<String> categoryIds = new ArrayList<>();
    ArrayList<String> categoryTitles = new ArrayList<>();
    /**
     * Kept in the same order as spinnerLanguage's items, so the spinner's selected index picks the
     * language code sent.
     */
    ArrayList<LanguageBean> languages = new ArrayList<>();
    /**
     * Normalised hashtags in the order added, joined with commas on submit; duplicates are kept.
     */
    ArrayList<String> hashtags = new ArrayList<>();

    public StatusUploadFragment() {

    }

    /**
     * type is the post type first shown and path the media file (may be null); subType is the
     * host's sub-type (4 for an edit), and a bean, when given, is the own post being edited.
     */
    public static StatusUploadFragment newInstance(int type, String path, int subType, UpdateContentBean bean) {
        StatusUploadFragment fragment = new StatusUploadFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_PATH, path);
        args.putSerializable(ARG_BEAN, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing type falls back to 1; the spinner index is statusType - 1, so the type
            // must be 1 to 3.
            statusType = getArguments().getInt(ARG_TYPE, 1);
            mediaPath = getArguments().getString(ARG_PATH);
            updateContentBean = (UpdateContentBean) getArguments().getSerializable(ARG_BEAN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_status_upload, container, false);

        binding.spinnerPostType.setItems(getString(R.string.label_videos), getString(R.string.label_images), getString(R.string.label_quotes));
        // Index 0 is video, 1 image and 2 quote; the listener maps back with position + 1.
        binding.spinnerPostType.setSelectedIndex(statusType - 1);
        binding.spinnerPostType.setOnItemSelectedListener((view, position, id, item) -> {
            // A file picked for another type does not fit the new one.
            statusType = position + 1;
            mediaPath = null;
            showMedia();
        });

        // Languages are the ones the user chose, as onboarding stored them.
        ArrayList<String> languageNames = new ArrayList<>();
        // Only languages flagged as selected are offered; if none are, the language spinner is
        // empty and submit stops at the category-and-language check.
        for (LanguageBean bean : AppDatabase.getDatabase(getActivity()).languageModel().getLangList()) {
            if (bean.isIs_selected()) {
                languages.add(bean);
                languageNames.add(bean.getLang_text());
            }
        }
        binding.spinnerLanguage.setItems(languageNames);

        if (updateContentBean != null) {
            // Editing keeps the post's type and media; only the texts, category, language and
            // hashtags change.
            binding.spinnerPostType.setEnabled(false);
            binding.edtContentTitle.setText(updateContentBean.getContentTitle());
            // The bean holds the language's display text rather than its code, so it is matched
            // against the names; no match keeps the spinner's default.
            int languageIndex = languageNames.indexOf(updateContentBean.getLanguage());
            if (languageIndex >= 0) {
                binding.spinnerLanguage.setSelectedIndex(languageIndex);
            }
            if (updateContentBean.getHashtags() != null) {
                for (HashtagBean hashtagBean : updateContentBean.getHashtags()) {
                    // Going through addHashtag keeps the list and the chips in step, so the edit
                    // request resends every old hashtag.
                    addHashtag(hashtagBean.getHashtag());
                }
            }
        } else {
            // Only new posts get the picker and trimmer clicks; in edit mode the thumbnail is for
            // display.
            binding.rlThumbnail.setOnClickListener(this);
            binding.ivPlay.setOnClickListener(this);
        }
        binding.ivAddhashtag.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        // Draws the starting type's layout and any path passed in before the user touches
        // anything.
        showMedia();
        // Categories arrive later; until then categoryIds is empty and submit refuses.
        getCategories();

        CommonUtils.logScreenVisit("Status Upload Screen");
        return binding.getRoot();
    }

    /**
     * Shows the quote box for quotes, otherwise the media thumbnail, with the play mark for a
     * chosen video.
     */
    private void showMedia() {
        boolean isQuote = statusType == 3;
        binding.rlThumbnail.setVisibility(isQuote ? View.GONE : View.VISIBLE);
        binding.tvUploadContent.setVisibility(isQuote ? View.VISIBLE : View.GONE);
        binding.edtUploadContent.setVisibility(isQuote ? View.VISIBLE : View.GONE);
        // The play mark needs both a video type and a chosen file, since it opens the trimmer on
        // that file.
        binding.ivPlay.setVisibility(statusType == 1 && mediaPath != null ? View.VISIBLE : View.GONE);
        if (mediaPath != null) {
            // asBitmap lets the same call show a still of a video file as well as an image.
            Glide.with(this)
                    .asBitmap()
                    .load(mediaPath)
                    .apply(new RequestOptions().placeholder(R.drawable.thumb_ovrly))
                    .into(binding.ivThumbnail);
        } else {
            // Clears an earlier thumbnail once the path has been reset.
            binding.ivThumbnail.setImageDrawable(null);
        }
    }

    public void getCategories() {
        // Both parameters are fixed at 1 whatever post type is chosen; the reply is handled as
        // request code 1.
        Map<String, String> params = new HashMap<>();
        params.put("statusType", String.valueOf(1));
        params.put("refappid", String.valueOf(1));
        MyApplication.getInstance().addToRequestQueue(new StringMethodRequest(getActivity(), Request.Method.POST, GetURL.getInstance().getURL(URLs.GET_CATEGORIES), params, false, this, this, this, 1));
    }

    /**
     * Adds one chip to the hashtag row; a missing leading # is put in front.
     */
    private void addHashtag(String text) {
        // Example: " news " becomes "#news", "#fun" stays as it is, and blank input adds nothing.
        String hashtag = text.trim();
        if (hashtag.isEmpty()) {
            return;
        }
        if (!hashtag.startsWith("#")) {
            hashtag = "#" + hashtag;
        }
        hashtags.add(hashtag);
        TextViewFont chip = new TextViewFont(getActivity());
        chip.setText(hashtag);
        // setPadding takes pixels, so the chip's padding does not scale with screen density.
        chip.setPadding(16, 8, 16, 8);
        chip.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
        chip.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        binding.flowLayout.addView(chip);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_thumbnail:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                // The picker's MIME filter follows the type; quotes never reach here because the
                // thumbnail is hidden for them.
                pick.setType(statusType == 1 ? "video/*" : "image/*");
                startActivityForResult(pick, REQUEST_PICK_MEDIA);
                break;
            case R.id.iv_play:
                // The trimmer is offered for the chosen video; its result replaces the file.
                Intent trim = new Intent(getActivity(), TrimmerActivity.class);
                // The play mark only shows with a chosen video, so the path passed here is set.
                trim.putExtra("EXTRA_VIDEO_PATH", mediaPath);
                startActivityForResult(trim, REQUEST_TRIM);
                break;
            case R.id.iv_addhashtag:
                addHashtag(binding.edtTag.getText().toString());
                binding.edtTag.setText("");
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or trim keeps the file chosen before.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        if (requestCode == REQUEST_PICK_MEDIA) {
            // Content uris are copied into a cache file; a failed copy sets mediaPath to null, and
            // the form asks for a file again.
            mediaPath = pathFromUri(data.getData());
        } else if (requestCode == REQUEST_TRIM) {
            // The trimmer's answer is used by its path, so it has to be a file uri.
            mediaPath = data.getData().getPath();
        }
        // Redraws the thumbnail and play mark for the new path.
        showMedia();
    }

    /**
     * A picker may answer with a content uri; its bytes are copied into the cache so the upload
     * can read a plain file.
     */
    private String pathFromUri(Uri uri) {
        // Non-content schemes such as file are used by their path as they are.
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The name comes from the current time and the type, e.g. upload_<millis>.mp4 for a video;
        // the extension does not reflect the real format.
        File file = new File(getActivity().getCacheDir(), "upload_" + System.currentTimeMillis() + (statusType == 1 ? ".mp4" : ".jpg"));
        // NullPointerException is caught with the I/O errors, so a stream that cannot be opened
        // also ends in the toast and a null path.
        try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB blocks until read reports no more bytes.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            CommonUtils.showToast(getActivity(), "Could not read the chosen file.");
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Checks the form, then posts it (with the media file) or, when editing, saves the changes.
     */
    private void submit() {
        // The checks run in order: quote or media, then title, then category and language; the
        // first failure shows its toast and stops.
        String title = binding.edtContentTitle.getText().toString().trim();
        String quote = binding.edtUploadContent.getText().toString().trim();
        // The content checks apply only to new posts, because an edit keeps the media.
        if (updateContentBean == null && statusType == 3 && quote.isEmpty()) {
            CommonUtils.showToast(getActivity(), "Please write your quote.");
            return;
        }
        if (updateContentBean == null && statusType != 3 && mediaPath == null) {
            CommonUtils.showToast(getActivity(), "Please choose a file to post.");
            return;
        }
        if (title.isEmpty()) {
            CommonUtils.showToast(getActivity(), "Please enter a title.");
            return;
        }
        // An empty list means the categories have not loaded yet or no language is selected.
        if (categoryIds.isEmpty() || languages.isEmpty()) {
            CommonUtils.showToast(getActivity(), "Please choose a category and a language.");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userid", PreferenceManager.getInstance(getActivity()).getUserId());
        params.put("statusTitle", title);
        // The spinners' selected indexes pick from the parallel lists filled earlier.
        params.put("categoryId", categoryIds.get(binding.spinnerCategory.getSelectedIndex()));
        params.put("languagecode", languages.get(binding.spinnerLanguage.getSelectedIndex()).getLanguagecode());
        // Example: ["#a", "#b"] is sent as "#a,#b"; no hashtags sends an empty string.
        params.put("hashtags", TextUtils.join(",", hashtags));
        params.put("refappid", String.valueOf(1));

        if (updateContentBean != null) {
            // An edit sends statusdbId and no type, quote or files; its reply comes back as code
            // 3.
            params.put("statusdbId", updateContentBean.getContentId());
            MyApplication.getInstance().addToRequestQueue(new StringMethodRequest(getActivity(), Request.Method.POST, GetURL.getInstance().getURL(URLs.EDIT_STATUS), params, true, this, this, this, 3));
            return;
        }

        // A new post carries its type and either the quote text or the files.
        params.put("statusType", String.valueOf(statusType));
        Map<String, File> files = new HashMap<>();
        if (statusType == 3) {
            params.put("quote", quote);
        } else {
            // The media goes under the key "media" and the optional still under "thumb".
            files.put("media", new File(mediaPath));
            File thumb = videoThumbnail();
            if (thumb != null) {
                files.put("thumb", thumb);
            }
        }
        // The multipart upload's reply arrives as code 2.
        MyApplication.getInstance().addToRequestQueue(new MultipartRequest(getActivity(), GetURL.getInstance().getURL(URLs.UPLOAD_STATUS), params, files, true, this, this, this, 2));
    }

    /**
     * A still of the chosen video for the grids, or null for images or when none can be made.
     */
    private File videoThumbnail() {
        // A mini still is made only for videos; images get null here, so no thumb part is sent.
        Bitmap bitmap = statusType == 1 ? ThumbnailUtils.createVideoThumbnail(mediaPath, MediaStore.Video.Thumbnails.MINI_KIND) : null;
        if (bitmap == null) {
            return null;
        }
        File file = new File(getActivity().getCacheDir(), "thumb_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes the still as JPEG at quality 80 into a time-named cache file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The reply can arrive after the fragment has left its activity, so there may be nothing
        // to toast on.
        if (getActivity() != null) {
            CommonUtils.showToast(getActivity(), getString(R.string.message_internet_connection));
        }
    }

    @Override
    public void onResponse(String response) {
    }

    @Override
    public void onPostCompleted(JSONObject jsonObject, int requestCode) throws JSONException {
        // Same guard: the views and the host may be gone by the time the reply arrives.
        if (getActivity() == null) {
            return;
        }
        if (requestCode == 1) {
            if (jsonObject.getString("result").equalsIgnoreCase("1")) {
                JSONArray contentDetails = jsonObject.getJSONArray("contentDetails");
                for (int i = 0; i < contentDetails.length(); i++) {
                    JSONObject category = contentDetails.getJSONObject(i);
                    categoryIds.add(category.getString("categoryId"));
                    categoryTitles.add(category.getString("categoryTitle"));
                }
                binding.spinnerCategory.setItems(categoryTitles);
                // The edit bean stores the category title, so it is matched against the titles to
                // preselect it.
                if (updateContentBean != null && categoryTitles.indexOf(updateContentBean.getCategory()) >= 0) {
                    binding.spinnerCategory.setSelectedIndex(categoryTitles.indexOf(updateContentBean.getCategory()));
                }
            }
        } else if (requestCode == 2) {
            // The server's message is shown whatever the result; only result "1" closes the host.
            CommonUtils.showToast(getActivity(), jsonObject.optString("message"));
            if (jsonObject.getString("result").equalsIgnoreCase("1")) {
                getActivity().finish();
            }
        } else if (requestCode == 3) {
            if (jsonObject.getString("result").equalsIgnoreCase("1")) {
                // The host hands the saved values back to the screen that opened the edit.
                ArrayList<HashtagBean> hashtagBeans = new ArrayList<>();
                // The saved hashtags, with their ids, come from the server's reply rather than
                // from the local list.
                JSONArray saved = jsonObject.getJSONArray("hashtags");
                for (int i = 0; i < saved.length(); i++) {
                    hashtagBeans.add(new HashtagBean(saved.getJSONObject(i).getString("hashtagId"), saved.getJSONObject(i).getString("hashtag")));
                }
                // Title, category and language are read back from the form as it stands when the
                // reply arrives.
                updateContentBean.setContentTitle(binding.edtContentTitle.getText().toString().trim());
                updateContentBean.setCategory(categoryTitles.get(binding.spinnerCategory.getSelectedIndex()));
                updateContentBean.setLanguage(languages.get(binding.spinnerLanguage.getSelectedIndex()).getLang_text());
                updateContentBean.setHashtags(hashtagBeans);
                Intent intent = new Intent();
                intent.putExtra("bean", updateContentBean);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                CommonUtils.showToast(getActivity(), jsonObject.optString("message"));
            }
        }
    }
}
