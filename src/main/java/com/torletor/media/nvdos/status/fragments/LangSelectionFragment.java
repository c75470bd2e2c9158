/*
 * Lets the user pick content languages from a two-column grid fetched from the server. Selections
 * are kept in the local database, and the chosen codes are kept in preferences. onPostCompleted
 * merges each returned language with its stored selected flag, sorts by name, replaces the table
 * and refreshes the adapter. Item clicks recount the selections, which also rewrites the stored
 * codes, and enable or disable the host activity's next button. updateLangList writes each item
 * back to the database.
 */
package com.torletor.media.nvdos.status.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletor.media.nvdos.status.CatLangSelectionActivity;
import com.torletor.media.nvdos.status.MyApplication;
import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.adapters.LangSelectionAdapter;
import com.torletor.media.nvdos.status.bean.LanguageBean;
import com.torletor.media.nvdos.status.database.AppDatabase;
import com.torletor.media.nvdos.status.databinding.FragmentSelectLangBinding;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.GetURL;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import com.torletor.media.nvdos.status.utils.URLs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LangSelectionFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<String>, LangSelectionAdapter.OnClickListener, Listeners.POSTMethodListener {

    FragmentSelectLangBinding binding;
    /**
     * Handed to the adapter by reference; getLangCount and updateLangList read the selected flag
     * on its items.
     */
    ArrayList<LanguageBean> languages;
    AppDatabase database;
    LangSelectionAdapter adapter;

    /**
     * Counts selected languages and, as a side effect, saves their codes as one comma-separated
     * string. For example, selected codes x and y build "x,y," and "x,y" is stored. With nothing
     * selected, the stored value is left unchanged rather than cleared.
     */
    public int getLangCount() {
        int count = 0;
        StringBuilder langCodes = new StringBuilder();
        for (LanguageBean bean : languages) {
            if (bean.isIs_selected()) {
                count++;
                langCodes.append(bean.getLanguagecode()).append(",");
            }
        }
        if (count > 0) {
            PreferenceManager.getInstance(getActivity()).setLanguages(langCodes.toString().substring(0, langCodes.toString().length() - 1));  // drop the trailing comma
        }
        return count;
    }

    public void getLanguages() {
        Map<String, String> params = new HashMap<>();
        params.put("lang_country_code", "IN");
        params.put("refappid", String.valueOf(1));
        // Queued without a tag; the reply reaches onPostCompleted with request code 1.
        MyApplication.getInstance().addToRequestQueue(new StringMethodRequest(getActivity(), Request.Method.POST, GetURL.getInstance().getURL(URLs.GET_LANGUAGES), params, true, this, this, this, 1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnRetry) {

            if (CommonUtils.isOnline(getActivity())) {
                binding.rvLanguages.setVisibility(View.VISIBLE);
                binding.linearNetworkCheck.setVisibility(View.GONE);
                getLanguages();
            } else {
                binding.rvLanguages.setVisibility(View.GONE);
                binding.linearNetworkCheck.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_select_lang, container, false);
        database = AppDatabase.getDatabase(getActivity());
        languages = new ArrayList<>();
        binding.btnRetry.setOnClickListener(this);
        binding.rvLanguages.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.rvLanguages.addItemDecoration(new ItemOffsetDecoration(getActivity(), R.dimen.item_offset));
        adapter = new LangSelectionAdapter(getActivity(), languages, this);
        binding.rvLanguages.setAdapter(adapter);
        binding.rvLanguages.setHasFixedSize(true);

        if (CommonUtils.isOnline(getActivity())) {
            getLanguages();
        } else {
            binding.rvLanguages.setVisibility(View.GONE);
            binding.linearNetworkCheck.setVisibility(View.VISIBLE);
        }
        CommonUtils.logScreenVisit("Language Selection Screen");

        return binding.getRoot();
    }

    /**
     * Any error, whatever its type, swaps the grid for the retry panel.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        binding.rvLanguages.setVisibility(View.GONE);
        binding.linearNetworkCheck.setVisibility(View.VISIBLE);
    }

    /**
     * The cast is evaluated before getLangCount runs. With another host activity, it throws,
     * nothing is counted or saved, and the exception is only printed.
     */
    @Override
    public void onItemClick(int pos) {
        try {
            ((CatLangSelectionActivity) getActivity()).btnNextEnableDisable(getLangCount() > 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostCompleted(JSONObject jsonObject, int requestCode) throws JSONException {
        if (requestCode == 1) {
            String result = jsonObject.getString("result");
            if (result.equalsIgnoreCase("1")) {
                JSONArray listDetails = jsonObject.getJSONArray("listDetails");
                for (int i = 0; i < listDetails.length(); i++) {
                    JSONObject obj = listDetails.getJSONObject(i);
                    // Reuses the selected flag of a stored row with the same id, so an earlier
                    // choice survives a fresh download. A language not yet stored starts
                    // unselected.
                    List<LanguageBean> check = database.languageModel().getLangListByID(obj.getInt("languageid"));
                    languages.add(new LanguageBean(obj.getInt("languageid"), obj.getString("languagename"), (check.size() > 0) ? check.get(0).isIs_selected() : false, obj.getString("languagecode"), obj.getInt("langStatus")));
                }

                // The table is emptied and refilled from the merged list, so languages the server
                // no longer returns are dropped from it.
                database.languageModel().deleteAll();
                // Sorting happens before the insert and the adapter refresh, so both see names in
                // case-insensitive order.
                Collections.sort(languages, new LanguageSort());
                database.languageModel().insertAll(languages);
                adapter.updateResults(languages);

                // Unlike onItemClick, this checks the host type first, so another host skips both
                // the button update and the preference write.
                if (getActivity() instanceof CatLangSelectionActivity)
                    ((CatLangSelectionActivity) getActivity()).btnNextEnableDisable(getLangCount() > 0);
            }
        }
    }

    @Override
    public void onResponse(String response) {
    }

    /**
     * Writes every item's current state to the database. Like getLangCount, it stores the selected
     * codes only when at least one is selected.
     */
    public void updateLangList() {
        StringBuilder langCodes = new StringBuilder();
        for (LanguageBean bean : languages) {
            database.languageModel().update(bean);
            if (bean.isIs_selected()) {
                langCodes.append(bean.getLanguagecode()).append(",");
            }
        }
        if (langCodes.length() > 0) {
            PreferenceManager.getInstance(getActivity()).setLanguages(langCodes.toString().substring(0, langCodes.toString().length() - 1));
        }
    }

    /**
     * Puts the same pixel offset on all four sides of every cell. Neighbouring cells are therefore
     * spaced by twice the offset, for example 16 px for an 8 px offset.
     */
    public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        private int mItemOffset;

        public ItemOffsetDecoration(int itemOffset) {
            mItemOffset = itemOffset;
        }

        /**
         * Converts a dimension resource to whole pixels for the current screen.
         */
        public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
            this(context.getResources().getDimensionPixelSize(itemOffsetId));
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
        }
    }

    private class LanguageSort implements Comparator<LanguageBean> {
        @Override
        public int compare(LanguageBean o1, LanguageBean o2) {
            // Orders languages by display name, ignoring case.
            return o1.getLang_text().compareToIgnoreCase(o2.getLang_text());
        }

    }
}
