/*
 * Lets the user change the chosen interests: a CatSelectionFragment fills the content frame, and
 * Save checks the choice before storing it. A save needs at least four categories and a set of IDs
 * that differs from the one held in preferences. For a signed-in user the list is posted to the
 * server first and stored only after a '1' result reaches onPostCompleted; without a user ID it is
 * stored locally at once. Storing always means clearing the category table, inserting the new list
 * and saving the joined ID string to preferences.
 */
package com.torletor.media.nvdos.status;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletor.media.nvdos.status.bean.CategoryBean;
import com.torletor.media.nvdos.status.database.AppDatabase;
import com.torletor.media.nvdos.status.databinding.ActivityChangeCategoryBinding;
import com.torletor.media.nvdos.status.fragments.CatSelectionFragment;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.GetURL;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import com.torletor.media.nvdos.status.utils.URLs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeCategoryActivity extends BaseActivity implements View.OnClickListener, Response.ErrorListener, Response.Listener<String>, Listeners.POSTMethodListener{

    ActivityChangeCategoryBinding binding;
    CatSelectionFragment categoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarRequired(true);
        setToolbarTitle(getResources().getString(R.string.label_interest));
        binding= DataBindingUtil.setContentView(this,R.layout.activity_change_category);
        CommonUtils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.colorCyanDark));
        categoryFragment=new CatSelectionFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.content_frame,categoryFragment).commit();
        binding.btnSave.setOnClickListener(this);
        CommonUtils.logScreenVisit("Category Selection Screen");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if(categoryFragment.getCatCount()<4){
                    CommonUtils.showToast(this,"Please select atleast four categories.");
                    return;
                }

                // Old and new IDs are compared as sorted string lists, so order does not matter: a
                // saved '3,1,5,2' and a selection of 2,5,1,3 both sort to [1,2,3,5] and count as
                // no change.
                String[] old = PreferenceManager.getInstance(this).getFavInterestIDs().split(",");
                List<CategoryBean> categoryBeans = categoryFragment.getCatList();
                ArrayList<String> oldList = new ArrayList<>();
                ArrayList<String> newList = new ArrayList<>();
                for (int i = 0; i < old.length; i++) {
                    oldList.add(old[i]);
                }
                for (int i = 0; i < categoryBeans.size(); i++) {
                    newList.add(String.valueOf(categoryBeans.get(i).getCategoryId()));
                }
                // Sorting is by string, so '10' comes before '2', but both lists are sorted the
                // same way, so the equality check is unaffected.
                Collections.sort(oldList);
                Collections.sort(newList);
                if(oldList.equals(newList)){
                    CommonUtils.showToast(this,"You have made no changes to update.");
                }else{
                    updateInterest();
                }

                break;

        }

    }

    private void updateInterest() {
        // A non-empty user ID sends the choice to the server, and the local write then waits for
        // the reply.
        if(!PreferenceManager.getInstance(this).getUserId().isEmpty()) {
            setFavouriteCategory();
        } else{

            // Without a user ID, the same local store that onPostCompleted performs runs straight
            // away with no server call.
            AppDatabase db=AppDatabase.getDatabase(this);
            db.categoryModel().deleteAll();
            db.categoryModel().insertAll(categoryFragment.getCatList());
            CommonUtils.showToast(this,"Your preference updated successfully.");
            PreferenceManager.getInstance(this).setFavInterestIDs(categoryFragment.getCatListString());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(String response) {

    }


    @Override
    public void onPostCompleted(JSONObject response, int requestCode) throws JSONException {
        switch (requestCode){
            // Case 1 matches the request code that setFavouriteCategory passes.
            case 1:
                // Only a result of '1' (any case) stores the new choice; any other result leaves
                // the table and preferences unchanged and shows no message. A missing 'result' key
                // makes getString throw the declared JSONException.
                if (response.getString("result").equalsIgnoreCase("1")) {
                    AppDatabase db=AppDatabase.getDatabase(this);
                    db.categoryModel().deleteAll();
                    db.categoryModel().insertAll(categoryFragment.getCatList());
                    CommonUtils.showToast(this,"Your preference updated successfully.");
                    PreferenceManager.getInstance(this).setFavInterestIDs(categoryFragment.getCatListString());
                }

                break;

        }
    }



    public void setFavouriteCategory() {

        String dataUrl = GetURL.getInstance().getURL(URLs.SET_FAV_CATEGORY);
        Map<String, String> params = new HashMap<>();
        params.put("userid", PreferenceManager.getInstance(this).getUserId());
        // The server gets the same joined ID string that is later saved to preferences.
        params.put("categories", categoryFragment.getCatListString());
        params.put("refappid", String.valueOf(1));

        // The trailing 1 is the request code that onPostCompleted checks.
        StringMethodRequest catListRequest = new StringMethodRequest(this, Request.Method.POST, dataUrl, params, true, this, ChangeCategoryActivity.this, ChangeCategoryActivity.this, 1);
        MyApplication.getInstance().addToRequestQueue(catListRequest);
    }
}
