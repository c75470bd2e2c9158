package com.torletor.media.nvdos.status;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.torletor.media.nvdos.status.bean.UpdateContentBean;
import com.torletor.media.nvdos.status.databinding.ActivityFragmentReplaceBinding;
import com.torletor.media.nvdos.status.fragments.StatusUploadFragment;

/**
 * Hosts one fragment chosen by the "type" extra. Type 1 is the post form; with sub_type 4 and an
 * UpdateContentBean ("bean") it edits that post, and the form sets this screen's result.
 */
public class FragmentReplaceActivity extends BaseActivity {

    ActivityFragmentReplaceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarRequired(true);
        setToolbarTitle(getResources().getString(R.string.label_edit_post));
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fragment_replace);

        int type = getIntent().getIntExtra("type", 0);
        int subType = getIntent().getIntExtra("sub_type", 0);
        // The fragment is added once; after a recreation the fragment manager restores it.
        if (type == 1 && savedInstanceState == null) {
            UpdateContentBean bean = (UpdateContentBean) getIntent().getSerializableExtra("bean");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, StatusUploadFragment.newInstance(1, bean.getContentVideo(), subType, bean))
                    .commit();
        }
    }
}
