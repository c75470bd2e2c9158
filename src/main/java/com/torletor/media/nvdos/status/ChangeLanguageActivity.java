/*
 * Lets the user change the chosen languages: a LangSelectionFragment is hosted in the layout
 * shared with the category screen, and Save hands the update to that fragment's updateLangList.
 */
package com.torletor.media.nvdos.status;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.torletor.media.nvdos.status.databinding.ActivityChangeCategoryBinding;
import com.torletor.media.nvdos.status.fragments.LangSelectionFragment;
import com.torletor.media.nvdos.status.utils.CommonUtils;

public class ChangeLanguageActivity extends BaseActivity implements View.OnClickListener{

    ActivityChangeCategoryBinding binding;
    LangSelectionFragment languageFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarRequired(true);
        setToolbarTitle(getResources().getString(R.string.label_languages));
        // The category screen's layout and binding are reused; only its content frame and Save
        // button are used here.
        binding= DataBindingUtil.setContentView(this,R.layout.activity_change_category);
        CommonUtils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.colorCyanDark));
        languageFragment=new LangSelectionFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.content_frame,languageFragment).commit();
        binding.btnSave.setOnClickListener(this);
        CommonUtils.logScreenVisit("Language Selection Screen");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // At least one language must be chosen; with zero, the save stops here and shows a
                // prompt.
                if(languageFragment.getLangCount()==0){
                    CommonUtils.showToast(this,"Please select the language.");
                    return;
                }
                languageFragment.updateLangList();
                // The success message is shown as soon as updateLangList returns, without checking
                // any result from it.
                CommonUtils.showToast(this,"Your preference updated successfully.");
                break;

        }
    }

}
