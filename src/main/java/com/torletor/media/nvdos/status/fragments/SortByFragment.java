/*
 * Bottom sheet that picks the video sort order and saves it in PreferenceManager as a number from
 * 1 to 5: views 1, downloads 2, likes 3, shared 4, default 5. onViewCreated binds the views, and
 * updateUI checks the button for the saved order before the change listener is attached, so the
 * initial check reports nothing. Each later selection saves the code and passes it to the
 * listener. The sheet stays open after a choice and closes only through the close row.
 */
package com.torletor.media.nvdos.status.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torletor.media.nvdos.status.R;
import com.torletor.media.nvdos.status.utils.PreferenceManager;

public class SortByFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private RadioButton rbViews, rbDownloads, rbLikes, rbShared, rbDefault;

    /**
     * Set through setOnSortByChangeListener. While it is null, a selection is neither saved nor
     * reported.
     */
    private SortByChangeListener mSortByChangeListener;


    @Override
    public void onClick(View view) {

        // Only the close row is registered with this listener.
        if (view.getId() == R.id.linearSortClose)
            getDialog().cancel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sort_dialog_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imgSortClose = view.findViewById(R.id.imgSortClose);
        // Tints the close icon white.
        imgSortClose.setColorFilter(Color.WHITE);

        LinearLayout linearSortClose = view.findViewById(R.id.linearSortClose);
        linearSortClose.setOnClickListener(this);

        RadioGroup sortByRadioGroup = view.findViewById(R.id.sortByRadioGroup);
        rbViews = view.findViewById(R.id.rbViews);
        rbDownloads = view.findViewById(R.id.rbDownloads);
        rbLikes = view.findViewById(R.id.rbLikes);
        rbShared = view.findViewById(R.id.rbShared);
        rbDefault = view.findViewById(R.id.rbDefault);

        updateUI();

        // Every case saves the same code it reports, so the listener and the stored preference
        // agree.
        sortByRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId){
                case R.id.rbDefault:
                    if(mSortByChangeListener != null) {
                        PreferenceManager.getInstance(getActivity()).setVideoSortBy(5);
                        mSortByChangeListener.sortByChange(5);
                    }
                    break;
                case R.id.rbDownloads:
                    if(mSortByChangeListener != null) {
                        PreferenceManager.getInstance(getActivity()).setVideoSortBy(2);
                        mSortByChangeListener.sortByChange(2);
                    }
                    break;
                case R.id.rbLikes:
                    if(mSortByChangeListener != null) {
                        PreferenceManager.getInstance(getActivity()).setVideoSortBy(3);
                        mSortByChangeListener.sortByChange(3);
                    }
                    break;
                case R.id.rbShared:
                    if(mSortByChangeListener != null) {
                        PreferenceManager.getInstance(getActivity()).setVideoSortBy(4);
                        mSortByChangeListener.sortByChange(4);
                    }
                    break;
                case R.id.rbViews:
                    if(mSortByChangeListener != null) {
                        PreferenceManager.getInstance(getActivity()).setVideoSortBy(1);
                        mSortByChangeListener.sortByChange(1);
                    }
                    break;
            }
        });
    }

    /**
     * Checks the button matching the saved order; a value outside 1 to 5 leaves no button checked.
     */
    private void updateUI(){
        int order = PreferenceManager.getInstance(getActivity()).getVideoSortBy();

        switch (order){
            case 1:
                rbViews.setChecked(true);
                break;
            case 2:
                rbDownloads.setChecked(true);
                break;
            case 3:
                rbLikes.setChecked(true);
                break;
            case 4:
                rbShared.setChecked(true);
                break;
            case 5:
                rbDefault.setChecked(true);
                break;
        }

    }

    public void setOnSortByChangeListener(SortByChangeListener changeListener){
        this.mSortByChangeListener = changeListener;
    }

    /**
     * Receives the order code just saved, from 1 to 5.
     */
    public interface SortByChangeListener {
        void sortByChange(int list_order);
    }
}
