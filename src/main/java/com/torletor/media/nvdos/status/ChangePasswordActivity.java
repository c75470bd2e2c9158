/*
 * Changes the account password. Update checks the three fields, then posts them with account and
 * device details to the change-password URL. The reply arrives in onPostCompleted, which clears
 * the fields on a 'success' result and otherwise shows the server's error text. The checks run in
 * order and stop at the first failure, so only one message shows at a time.
 */
package com.torletor.media.nvdos.status;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletor.media.nvdos.status.databinding.ActivityChangePasswordBinding;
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

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener, Response.ErrorListener, Response.Listener<String>, Listeners.POSTMethodListener {

    ActivityChangePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarRequired(true);
        setToolbarTitle(getResources().getString(R.string.label_change_password));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        CommonUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorCyanDark));
        binding.btnUpdate.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                onClickChangePassword();
                break;
        }
    }


    public void onClickChangePassword() {
        // Checks use trimmed text, so a field holding only spaces counts as empty.
        if (binding.edtCurrentPassword.getText().toString().trim().isEmpty()) {
            CommonUtils.showToast(this, "Please enter the current password.");
            return;
        } else if (binding.edtNewPassword.getText().toString().trim().isEmpty()) {
            CommonUtils.showToast(this, "Please enter the new password.");
            return;
        } else if (!binding.edtNewPassword.getText().toString().trim().equals(binding.edtConfirmPassword.getText().toString().trim())) {
            CommonUtils.showToast(this, "Password Mismatch.Please try again.");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("hitAppId", "nVDOS");
        // The device string joins the manufacturer and the model with a single space.
        params.put("hitDevice", Build.MANUFACTURER + " " + Build.MODEL);
        params.put("accountId", PreferenceManager.getInstance(this).getUserId());
        params.put("type", "2");
        params.put("accountOldPassword", binding.edtCurrentPassword.getText().toString());
        params.put("accountPassword", binding.edtNewPassword.getText().toString());
        // Both new-password fields are sent, so the server receives the confirmation as well as
        // the new password.
        params.put("accountPassword2", binding.edtConfirmPassword.getText().toString());
        params.put("accountDeviceId", CommonUtils.getDeviceId(this));
        params.put("refappid", String.valueOf(1));


        // The trailing 1 is the request code that onPostCompleted matches.
        StringMethodRequest changePasswordRequest = new StringMethodRequest(this, Request.Method.POST, GetURL.getInstance().getURL(URLs.CHANGE_PASSWORD), params, true, this, this, this, 1);
        MyApplication.getInstance().addToRequestQueue(changePasswordRequest);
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
                // 'success' is matched ignoring case, and only then are the fields cleared, so a
                // failed attempt keeps the typed input.
                if (response.getString("result").equalsIgnoreCase("success")) {
                    CommonUtils.showToast(this, "Password changed successfully.");
                    binding.edtNewPassword.setText("");
                    binding.edtCurrentPassword.setText("");
                    binding.edtConfirmPassword.setText("");
                } else {
                    // Any other result shows the server's 'error' string; if that key is absent,
                    // getString throws the declared JSONException.
                    CommonUtils.showToast(this, response.getString("error"));
                }

                break;

        }

    }
}
