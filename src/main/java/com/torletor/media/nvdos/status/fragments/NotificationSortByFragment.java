/*
 * Bottom sheet that shows the stored notification sort choice as a radio group and saves a new
 * one. onViewCreated finds the buttons, checks the stored choice through updateUI and only then
 * attaches the change listener, so that initial check reports nothing. Picking a button stores its
 * index, 0 to 6, and passes the same index to the listener set through setOnSortByChangeListener.
 * Without a listener, the pick is neither stored nor reported.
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

public class NotificationSortByFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Must be set before the user changes the selection, or the change is neither saved nor passed
     * on.
     */
    private SortByChangeListener mSortByChangeListener;

    public interface SortByChangeListener {
        /**
         * Receives the chosen index, the same value just written to preferences.
         */
        void sortByChange(int sortBy);
    }

    public void setOnSortByChangeListener(SortByChangeListener sortByChangeListener) {
        mSortByChangeListener = sortByChangeListener;
    }

    private RadioButton rbAll, rbFollowings, rbLikes, rbComments, rbCommentsLike,rbPost,rbReportNotification;

    /**
     * Maps the stored index to its button. A value outside 0 to 6 checks none of them here.
     */
    private void updateUI() {
        int sortBy = PreferenceManager.getInstance(getActivity()).getNotificationSortBy();
        switch (sortBy) {
            case 0:
                rbAll.setChecked(true);
                break;
            case 1:
                rbFollowings.setChecked(true);
                break;
            case 2:
                rbLikes.setChecked(true);
                break;
            case 3:
                rbComments.setChecked(true);
                break;
            case 4:
                rbCommentsLike.setChecked(true);
                break;
            case 5:
                rbPost.setChecked(true);
                break;
            case 6:
                rbReportNotification.setChecked(true);
                break;
        }
    }


    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.linearSortClose) {
            // The close row cancels the dialog rather than dismissing it.
            getDialog().cancel();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters are not resolved against a
        // container.
        return inflater.inflate(R.layout.sort_notification_dialog_fragment, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //set white
        ((ImageView) view.findViewById(R.id.imgSortClose)).setColorFilter(Color.WHITE);

        ((LinearLayout) view.findViewById(R.id.linearSortClose)).setOnClickListener(this);

        RadioGroup sortByRadioGroup = view.findViewById(R.id.sortByRadioGroup);
        rbAll = view.findViewById(R.id.rbAll);
        rbFollowings = view.findViewById(R.id.rbFollowings);
        rbLikes = view.findViewById(R.id.rbLikes);
        rbComments = view.findViewById(R.id.rbComments);
        rbCommentsLike = view.findViewById(R.id.rbCommentsLike);
        rbPost=view.findViewById(R.id.rbPost);
        rbReportNotification=view.findViewById(R.id.rbReportNotification);
        updateUI();

        // Index per button: all 0, followings 1, likes 2, comments 3, comment likes 4, post 5,
        // report 6. updateUI uses the same mapping in reverse.
        sortByRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rbAll:
                        if (mSortByChangeListener != null) {
                            // Re-checking the button that is already checked changes no state, so
                            // this does not fire the listener again. The preference is written
                            // before the callback, so a listener that reads it sees the new index.
                            rbAll.setChecked(true);
                            PreferenceManager.getInstance(getActivity()).setNotificationSortBy(0);
                            mSortByChangeListener.sortByChange(0);
                        }
                        break;
                    case R.id.rbFollowings:
                        if (mSortByChangeListener != null) {
                            rbFollowings.setChecked(true);
                            PreferenceManager.getInstance(getActivity()).setNotificationSortBy(1);
                            mSortByChangeListener.sortByChange(1);
                        }
                        break;
                    case R.id.rbLikes:
                        if (mSortByChangeListener != null) {
                            rbLikes.setChecked(true);
                            PreferenceManager.getInstance(getActivity()).setNotificationSortBy(2);
                            mSortByChangeListener.sortByChange(2);
                        }
                        break;
                    case R.id.rbComments:
                        if (mSortByChangeListener != null) {
                            rbComments.setChecked(true);
                            PreferenceManager.getInstance(getActivity()).setNotificationSortBy(3);
                            mSortByChangeListener.sortByChange(3);
                        }
                        break;
                    case R.id.rbCommentsLike:
                        if (mSortByChangeListener != null) {
                            rbCommentsLike.setChecked(true);
                            PreferenceManager.getInstance(getActivity()).setNotificationSortBy(4);
                            mSortByChangeListener.sortByChange(4);
                        }
                        break;
                    case R.id.rbPost:
                        if (mSortByChangeListener != null) {
                            rbPost.setChecked(true);
                            PreferenceManager.getInstance(getActivity()).setNotificationSortBy(5);
                            mSortByChangeListener.sortByChange(5);
                        }
                        break;
                    case R.id.rbReportNotification:
                        if (mSortByChangeListener != null) {
                            rbReportNotification.setChecked(true);
                            PreferenceManager.getInstance(getActivity()).setNotificationSortBy(6);
                            mSortByChangeListener.sortByChange(6);
                        }
                        break;
                }
            }
        });

    }

}
