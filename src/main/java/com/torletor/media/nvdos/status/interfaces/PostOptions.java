package com.torletor.media.nvdos.status.interfaces;

/**
 * Choices of the options popup shown on a long press of an own post.
 */
public interface PostOptions
{
    void onEditClicked();

    void onDeleteClicked();
}
