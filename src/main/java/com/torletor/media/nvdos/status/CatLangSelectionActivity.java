/*
 * Runs a two-page onboarding pager: a language page, then an interest page, with a title and a
 * pair of buttons that follow the current page. Next moves to the interest page and then calls the
 * language fragment's updateLangList. Build Now replaces the locally stored categories with the
 * chosen ones, saves their ID string to preferences, opens MainActivity and closes this screen.
 * The two public toggles let outside code enable the buttons, while the page listener re-applies
 * title, colour and buttons whenever a page is selected.
 */
package com.torletor.media.nvdos.status;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.torletor.media.nvdos.status.adapters.CatLangAdapter;
import com.torletor.media.nvdos.status.bean.ViewPagerBean;
import com.torletor.media.nvdos.status.database.AppDatabase;
import com.torletor.media.nvdos.status.databinding.ActivityCatLangSelectionBinding;
import com.torletor.media.nvdos.status.fragments.CatSelectionFragment;
import com.torletor.media.nvdos.status.fragments.LangSelectionFragment;
import com.torletor.media.nvdos.status.utils.PreferenceManager;

import java.util.ArrayList;

public class CatLangSelectionActivity extends BaseActivity implements View.OnClickListener {

    ActivityCatLangSelectionBinding binding;
    CatLangAdapter adapter;
    /**
     * Page order is fixed by insertion: index 0 must hold a LangSelectionFragment and index 1 a
     * CatSelectionFragment, because the page listener and onClick cast by index.
     */
    ArrayList<ViewPagerBean> viewPagerBeans;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarRequired(false);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_cat_lang_selection);

        viewPagerBeans=new ArrayList<>();
        viewPagerBeans.add(new ViewPagerBean(1,getString(R.string.label_choose_your_prefered_language),new LangSelectionFragment()));
        viewPagerBeans.add(new ViewPagerBean(2,getString(R.string.label_select_atleast_four_interests),new CatSelectionFragment()));
        adapter=new CatLangAdapter(getSupportFragmentManager(),viewPagerBeans,this);
        binding.viewpager.setAdapter(adapter);
        binding.indicator.setViewPager(binding.viewpager);
        // Set here because onPageSelected does not fire for the first page shown, so the title
        // would otherwise keep the layout's default text.
        binding.tvTitle.setText(getString(R.string.label_choose_your_prefered_language));


        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page title is set first and may be replaced below by the 'awesome' label
                // once enough interests are chosen.
                binding.tvTitle.setText(viewPagerBeans.get(position).getPage_title());
                if(position==0){
                    // Next is only enabled here when a language is already chosen; nothing in this
                    // listener disables it, so a disabled state comes from btnNextEnableDisable.
                    if(((LangSelectionFragment)viewPagerBeans.get(position).getFragment()).getLangCount()>0){
                        binding.btnNext.setEnabled(true);
                    }
                    binding.btnNext.setVisibility(View.VISIBLE);
                    binding.btnBuildNow.setVisibility(View.GONE);
                    binding.tvTitle.setTextColor(ContextCompat.getColor(CatLangSelectionActivity.this,R.color.colorBlue));
                }else{
                    // Four is the minimum interest count: with 4 selected the title turns into
                    // green 'awesome' text, with 3 it keeps the blue page title.
                    if(((CatSelectionFragment)viewPagerBeans.get(position).getFragment()).getCatCount()>=4) {
                        binding.tvTitle.setText(getString(R.string.label_awesome));
                        binding.tvTitle.setTextColor(ContextCompat.getColor(CatLangSelectionActivity.this,R.color.colorGreen));
                    }else{
                        binding.tvTitle.setTextColor(ContextCompat.getColor(CatLangSelectionActivity.this,R.color.colorBlue));
                    }
                    // Only one action button shows at a time: Next on the language page, Build Now
                    // on the interest page.
                    binding.btnNext.setVisibility(View.GONE);
                    binding.btnBuildNow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.btnNext.setOnClickListener(this);
        binding.btnBuildNow.setOnClickListener(this);

    }

    /**
     * Keeps the title in step with Build Now: enabled gives green 'awesome' text and disabled
     * gives blue 'select at least four' text, the same pairing onPageSelected uses on the interest
     * page.
     */
    public void btnEnableDisable(boolean enable){
        binding.btnBuildNow.setEnabled(enable);
        if(enable){
            binding.tvTitle.setTextColor(ContextCompat.getColor(CatLangSelectionActivity.this,R.color.colorGreen));
            binding.tvTitle.setText(getString(R.string.label_awesome));
        }else{
            binding.tvTitle.setTextColor(ContextCompat.getColor(CatLangSelectionActivity.this,R.color.colorBlue));
            binding.tvTitle.setText(getString(R.string.label_select_atleast_four_interests));
        }
    }

    public void btnNextEnableDisable(boolean enable){
        binding.btnNext.setEnabled(enable);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_next:
                // The pager switches to the interest page before the language list is updated from
                // the fragment.
                binding.viewpager.setCurrentItem(1);
                LangSelectionFragment fragment=(LangSelectionFragment)viewPagerBeans.get(0).getFragment();
                fragment.updateLangList();

                break;
            case R.id.btn_build_now:
                CatSelectionFragment fragmentcat=(CatSelectionFragment)viewPagerBeans.get(1).getFragment();
                AppDatabase db=AppDatabase.getDatabase(this);
                // Clearing before inserting leaves the table holding exactly the current selection
                // instead of adding to earlier rows.
                db.categoryModel().deleteAll();
                db.categoryModel().insertAll(fragmentcat.getCatList());
                PreferenceManager.getInstance(this).setFavInterestIDs(fragmentcat.getCatListString());
                startActivity(new Intent(this,MainActivity.class));
                // Finishing removes this screen, so Back from MainActivity does not return to
                // onboarding.
                finish();
                break;
        }

    }

}
