/*
 * Carries one comment: its author's identifier and image, its timestamp text and its place in a
 * two-level thread. All fields except child and parent_pos are fixed at construction; those two
 * are changed through their setters.
 */
package com.torletor.media.nvdos.status.bean;

import java.util.ArrayList;

/**
 * One comment. A top-level comment has parentid 0 and its replies in child; a reply shown in the
 * list has a null child. parent_pos is the index of the top-level comment in the screen's list.
 */
public class CommentsBean
{
    private String userid, contentid, description, createdon, accountIdentifier, accountProfileImage;
    /**
     * parent_pos is not a constructor parameter. It starts at 0, the same value as the first list
     * index, until setParent_pos assigns it.
     */
    private int id, parentid, parent_pos;
    /**
     * child holds the same type, so each reply is itself a CommentsBean. The constructor stores
     * the list reference it is given without copying it.
     */
    private ArrayList<CommentsBean> child;

    public CommentsBean(String userid, int id, String contentid, String description, int parentid, String createdon,
                        String accountIdentifier, String accountProfileImage, ArrayList<CommentsBean> child)
    {
        this.userid = userid;
        this.id = id;
        this.contentid = contentid;
        this.description = description;
        this.parentid = parentid;
        this.createdon = createdon;
        this.accountIdentifier = accountIdentifier;
        this.accountProfileImage = accountProfileImage;
        this.child = child;
    }

    public String getUserid()
    {
        return userid;
    }

    public int getId()
    {
        return id;
    }

    public String getDescription()
    {
        return description;
    }

    public int getParentid()
    {
        return parentid;
    }

    public String getCreatedon()
    {
        return createdon;
    }

    public String getAccountIdentifier()
    {
        return accountIdentifier;
    }

    public String getAccountProfileImage()
    {
        return accountProfileImage;
    }

    public ArrayList<CommentsBean> getChild()
    {
        return child;
    }

    /**
     * Replaces the whole replies list reference, so later changes to the old list no longer reach
     * this bean.
     */
    public void setChild(ArrayList<CommentsBean> child)
    {
        this.child = child;
    }

    public int getParent_pos()
    {
        return parent_pos;
    }

    /**
     * Stores the index as given; it is not checked against any list.
     */
    public void setParent_pos(int parent_pos)
    {
        this.parent_pos = parent_pos;
    }
}
