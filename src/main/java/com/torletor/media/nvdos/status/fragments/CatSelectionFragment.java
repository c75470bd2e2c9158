/*
 * Shows a two-column grid of categories for the user to pick from. The list arrives from a POST
 * request, and each item's selected flag is restored from the local database. Tapping an item
 * re-counts the selections and tells the hosting activity whether to enable its continue button. A
 * retry panel replaces the grid when the device is offline or the request fails. onCreateView must
 * run first, because it creates the list that every getter reads and the adapter shows.
 */
package com.torletor.media.nvdos.status.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletor.media.nvdos.status.CatLangSelectionActivity;
import com.torletor.media.nvdos.status.MyApplication;
import com.torletor.media.nvdos.status.adapters.CatSelectionAdapter;
import com.torletor.media.nvdos.status.bean.CategoryBean;
import com.torletor.media.nvdos.status.database.AppDatabase;
import com.torletor.media.nvdos.status.databinding.FragmentSelectCatBinding;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.GetURL;
import com.torletor.media.nvdos.status.utils.URLs;
import com.torletor.media.nvdos.status.views.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CatSelectionFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<String>, CatSelectionAdapter.OnClickListener, Listeners.POSTMethodListener {
    FragmentSelectCatBinding binding;
    /**
     * The single list shared with the adapter, so adding to it and calling updateResults is what
     * refreshes the grid. It is null until onCreateView runs, and the getters below would then
     * throw.
     */
    ArrayList<CategoryBean> categories;
    CatSelectionAdapter adapter;
    AppDatabase database;

    /**
     * Walks the full list and counts the items flagged selected; an empty list or no selections
     * gives 0.
     */
    public int getCatCount() {
        int count = 0;
        for (CategoryBean categoryBean : this.categories) {
            if (categoryBean.isIs_selected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds a new list holding only the selected beans, which are the same objects as in the
     * grid's list.
     */
    public ArrayList<CategoryBean> getCatList() {
        ArrayList<CategoryBean> selected = new ArrayList<>();
        for (CategoryBean categoryBean : this.categories) {
            if (categoryBean.isIs_selected()) {
                selected.add(categoryBean);
            }
        }
        return selected;
    }

    public String getCatListString() {
        String categoryIds = "";
        for (CategoryBean categoryBean : this.categories) {
            if (categoryBean.isIs_selected()) {
                categoryIds = categoryIds + "," + categoryBean.getCategoryId();
            }
        }
        // The loop builds a string with a leading comma, and substring(1) strips it. For example,
        // selected ids 3 and 7 give ",3,7", which becomes "3,7". Callers must make sure at least
        // one category is selected: with none, categoryIds stays empty and substring(1) throws.
        return categoryIds.substring(1);
    }

    /**
     * Returns the shared list itself rather than a copy, so changes made through it also change
     * what the adapter holds.
     */
    public ArrayList<CategoryBean> getCatList_() {
        return this.categories;
    }

    public void getCategories() {
        Map<String, String> params = new HashMap<>();
        // Both parameters are sent as the string "1".
        params.put("statusType", String.valueOf(1));
        params.put("refappid", String.valueOf(1));
        // The request is tagged with request code 1, which onPostCompleted checks before it parses
        // the reply.
        MyApplication.getInstance().addToRequestQueue(new StringMethodRequest(getActivity(), Request.Method.POST, GetURL.getInstance().getURL(URLs.GET_CATEGORIES), params, true, this, this, this, 1));
    }

    @Override
    public void onClick(View view) {
        // Retry checks connectivity again. If the device is online, the grid comes back and the
        // list is fetched; otherwise the retry panel stays up.
        if (view.getId() == com.torletor.media.nvdos.status.R.id.btnRetry) {
            if (CommonUtils.isOnline(getActivity())) {
                this.binding.rvCategory.setVisibility(View.VISIBLE);
                this.binding.linearNetworkCheck.setVisibility(View.GONE);
                getCategories();
                return;
            }
            this.binding.rvCategory.setVisibility(View.GONE);
            this.binding.linearNetworkCheck.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(getLayoutInflater(), com.torletor.media.nvdos.status.R.layout.fragment_select_cat, viewGroup, false);
        this.categories = new ArrayList<>();
        this.database = AppDatabase.getDatabase(getActivity());
        this.binding.btnRetry.setOnClickListener(this);
        // A two-column grid with a transparent divider, so the decoration only adds spacing
        // between cells.
        this.binding.rvCategory.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        this.binding.rvCategory.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(ContextCompat.getColor(getActivity(), android.R.color.transparent)).sizeResId(com.torletor.media.nvdos.status.R.dimen._5sdp).build());
        // The adapter is given the same list instance that onPostCompleted later fills.
        this.adapter = new CatSelectionAdapter(getActivity(), this.categories, this);
        this.binding.rvCategory.setAdapter(this.adapter);
        this.binding.rvCategory.setHasFixedSize(true);
        // An offline start skips the request and shows the retry panel straight away.
        if (CommonUtils.isOnline(getActivity())) {
            getCategories();
        } else {
            this.binding.rvCategory.setVisibility(View.GONE);
            this.binding.linearNetworkCheck.setVisibility(View.VISIBLE);
        }
        CommonUtils.logScreenVisit("Category Selection Screen");
        return this.binding.getRoot();
    }

    /**
     * A failed request shows the retry panel in place of the grid, so the list can be asked again.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.binding.rvCategory.setVisibility(View.GONE);
        this.binding.linearNetworkCheck.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int i, Context context) {
        // Any exception raised while casting or updating the activity is caught and printed, so a
        // tap never crashes the screen.
        try {
            if (context instanceof CatLangSelectionActivity) {
                // The continue button is enabled once at least four categories are selected
                ((CatLangSelectionActivity) getActivity()).btnEnableDisable(getCatCount() >= 4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostCompleted(JSONObject jsonObject, int requestCode) throws JSONException {
        // Only a reply to request code 1 whose result is "1" is read; any other reply is ignored.
        // A missing key throws JSONException to the caller.
        if (requestCode == 1 && jsonObject.getString("result").equalsIgnoreCase("1")) {
            JSONArray contentDetails = jsonObject.getJSONArray("contentDetails");
            for (int i = 0; i < contentDetails.length(); i++) {
                JSONObject category = contentDetails.getJSONObject(i);
                // Looks up stored rows with this categoryId and takes the selected flag of the
                // first match. If no rows are stored, the item starts unselected. For example, a
                // stored row for id 3 that is marked selected makes category 3 appear selected
                // again.
                List<CategoryBean> categoryListByID = database.categoryModel().getCategoryListByID(category.getInt("categoryId"));
                this.categories.add(new CategoryBean(category.getInt("categoryId"), category.getString("categoryRefId"), category.getString("categoryTitle"), category.getInt("videoAvailable"), category.getInt("categoryThumbUploadType"), category.getString("catgoryThumbURL"), categoryListByID.size() > 0 ? categoryListByID.get(0).isIs_selected() : false));
            }
            // Refreshes the adapter once, after every item from the reply has been appended.
            this.adapter.updateResults(this.categories);
        }
    }

    /**
     * Raw string replies are not used here; the parsed data arrives through onPostCompleted.
     */
    @Override
    public void onResponse(String response) {
    }
}
