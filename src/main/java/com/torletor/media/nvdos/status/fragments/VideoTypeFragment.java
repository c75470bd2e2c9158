/*
 * Bottom sheet that switches between two video types, saved in PreferenceManager as 2 for the
 * status button and 1 for the performance button. onViewCreated sets the initial check before
 * attaching the change listener. A selection then closes the sheet, saves the type and reports it.
 * All three happen only when a listener has been set through setOnTypeChangeListener.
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

public class VideoTypeFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private VideoTypeChangeListener mVideoTypeChangeListener;

    @Override
    public void onClick(View view) {

        // Only the close row is registered with this listener.
        if(view.getId() == R.id.linearVTClose)
            getDialog().cancel();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.video_type_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imgVTClose = view.findViewById(R.id.imgVTClose);
        // Tints the close icon white.
        imgVTClose.setColorFilter(Color.WHITE);

        LinearLayout linearVTClose = view.findViewById(R.id.linearVTClose);
        linearVTClose.setOnClickListener(this);

        RadioGroup videoTypeRadioGroup = view.findViewById(R.id.videoTypeRadioGroup);
        RadioButton statusRadioBtn = view.findViewById(R.id.statusRadioBtn);
        RadioButton performanceRadioBtn = view.findViewById(R.id.performanceRadioBtn);

        // When the fromScreen argument is "SEARCH" (ignoring case), both buttons start unchecked,
        // so a tap on either one is a change. Otherwise a saved 2 checks the status button and any
        // other value checks the performance button.
        if(getArguments() != null && getArguments().getString("fromScreen").equalsIgnoreCase("SEARCH")){
            statusRadioBtn.setChecked(false);
            performanceRadioBtn.setChecked(false);
        }
        else {

            int videoType = PreferenceManager.getInstance(getActivity()).getVideoType();
            if (videoType == 2) {
                statusRadioBtn.setChecked(true);
            } else {
                performanceRadioBtn.setChecked(true);
            }
        }
        videoTypeRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            switch (checkedId){
                case R.id.statusRadioBtn:
                    if(mVideoTypeChangeListener != null) {
                        // The sheet is cancelled first, then the type is saved and reported.
                        getDialog().cancel();
                        PreferenceManager.getInstance(getActivity()).setVideoType(2);
                        mVideoTypeChangeListener.videoTypeChange(2);
                    }
                    break;
                case R.id.performanceRadioBtn:
                    if(mVideoTypeChangeListener != null) {
                        getDialog().cancel();
                        PreferenceManager.getInstance(getActivity()).setVideoType(1);
                        mVideoTypeChangeListener.videoTypeChange(1);
                    }
                    break;
            }
        });
    }

    public void setOnTypeChangeListener(VideoTypeChangeListener changeListener){
        this.mVideoTypeChangeListener = changeListener;
    }

    public interface VideoTypeChangeListener{
        void videoTypeChange(int videoType);
    }
}
