package com.torletor.media.nvdos.status;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletor.media.nvdos.status.databinding.ActivityEditProfileBinding;
import com.torletor.media.nvdos.status.interfaces.Listeners;
import com.torletor.media.nvdos.status.network.StringMethodRequest;
import com.torletor.media.nvdos.status.utils.CommonUtils;
import com.torletor.media.nvdos.status.utils.GetURL;
import com.torletor.media.nvdos.status.utils.PreferenceManager;
import com.torletor.media.nvdos.status.utils.URLs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets the signed-in user's name and account id. Opened with "isnewuser" 1 by the splash, it goes
 * on to MainActivity once saved.
 */
public class EditProfileActivity extends BaseActivity implements View.OnClickListener, Response.ErrorListener, Response.Listener<String>, Listeners.POSTMethodListener {

    ActivityEditProfileBinding binding;
    int isNewUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarRequired(true);
        setToolbarTitle(getResources().getString(R.string.label_edit_profile));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        CommonUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorCyanDark));
        isNewUser = getIntent().getIntExtra("isnewuser", 0);
        binding.edtUserName.setText(PreferenceManager.getInstance(this).getUserName());
        binding.edtAccountIdentifier.setText(PreferenceManager.getInstance(this).getKeyAccountIdentifier());
        binding.btnSave.setOnClickListener(this);
        CommonUtils.logScreenVisit("Edit Profile Screen");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                updateProfile();
                break;
        }
    }

    public void updateProfile() {
        if (binding.edtUserName.getText().toString().trim().isEmpty()) {
            CommonUtils.showToast(this, "Please enter the user name.");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("userid", PreferenceManager.getInstance(this).getUserId());
        params.put("accountname", binding.edtUserName.getText().toString().trim());
        params.put("accountIdentifier", binding.edtAccountIdentifier.getText().toString().trim());
        params.put("refappid", String.valueOf(1));

        // Request code 1 selects the case 1 branch in onPostCompleted.
        StringMethodRequest profileRequest = new StringMethodRequest(this, Request.Method.POST, GetURL.getInstance().getURL(URLs.UPDATE_PROFILE), params, true, this, this, this, 1);
        MyApplication.getInstance().addToRequestQueue(profileRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    public void onResponse(String response) {

    }

    @Override
    public void onPostCompleted(JSONObject response, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1:
                // The name and account id are stored only once the server has taken them, so the
                // splash keeps sending a new user here until a save succeeds.
                if (response.getString("result").equalsIgnoreCase("1")) {
                    JSONObject user = response.getJSONObject("userDetails");
                    PreferenceManager.getInstance(this).setUserName(user.getString("accountname"));
                    PreferenceManager.getInstance(this).setKeyAccountIdentifier(user.getString("accountIdentifier"));
                    CommonUtils.showToast(this, "Profile updated successfully.");
                    if (isNewUser == 1) {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    finish();
                } else {
                    CommonUtils.showToast(this, response.getString("error"));
                }
                break;
        }
    }
}
