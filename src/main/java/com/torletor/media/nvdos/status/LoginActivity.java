package com.torletor.media.nvdos.status;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.torletor.media.nvdos.status.databinding.ActivityLoginBinding;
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
 * Signs in with an account id and password. Every caller starts it for a result ("request_from"
 * true), and it hands RESULT_OK back, so the user returns to where sign-in was asked for.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, Response.ErrorListener, Response.Listener<String>, Listeners.POSTMethodListener {

    ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarRequired(true);
        setToolbarTitle(getResources().getString(R.string.label_sign_in));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        CommonUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorCyanDark));
        binding.btnLogin.setOnClickListener(this);
        CommonUtils.logScreenVisit("Login Screen");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                onClickLogin();
                break;
        }
    }

    public void onClickLogin() {
        // Checks stop at the first empty field, so only one message shows at a time.
        if (binding.edtAccountId.getText().toString().trim().isEmpty()) {
            CommonUtils.showToast(this, "Please enter the account id.");
            return;
        } else if (binding.edtPassword.getText().toString().isEmpty()) {
            CommonUtils.showToast(this, "Please enter the password.");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("accountId", binding.edtAccountId.getText().toString().trim());
        params.put("accountPassword", binding.edtPassword.getText().toString());
        params.put("accountDeviceId", CommonUtils.getDeviceId(this));
        params.put("refappid", String.valueOf(1));

        // Request code 1 selects the case 1 branch in onPostCompleted.
        StringMethodRequest loginRequest = new StringMethodRequest(this, Request.Method.POST, GetURL.getInstance().getURL(URLs.LOGIN), params, true, this, this, this, 1);
        MyApplication.getInstance().addToRequestQueue(loginRequest);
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
                // Nothing is stored unless the server accepts the account; otherwise its error
                // text is shown and the fields stay filled for another try.
                if (response.getString("result").equalsIgnoreCase("1")) {
                    JSONObject user = response.getJSONObject("userDetails");
                    PreferenceManager preferenceManager = PreferenceManager.getInstance(this);
                    preferenceManager.setUserId(user.getString("userid"));
                    preferenceManager.setKeyAccountIdentifier(user.getString("accountIdentifier"));
                    preferenceManager.setUserName(user.getString("accountname"));
                    preferenceManager.setStringValue("userImage", user.getString("accountProfileImage"));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CommonUtils.showToast(this, response.getString("error"));
                }
                break;
        }
    }
}
