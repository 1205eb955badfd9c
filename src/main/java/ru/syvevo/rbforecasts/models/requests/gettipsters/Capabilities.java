/*
 * Holds permission flags decoded by Gson from the keys read, rb_member, delete_posts, edit_posts,
 * publish_posts, upload_files, edit_published_posts and delete_published_posts. Each flag is a
 * boxed Boolean with a plain getter and setter. The flags are independent: nothing here ties
 * edit_published_posts to edit_posts, for example.
 */
package ru.syvevo.rbforecasts.models.requests.gettipsters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Capabilities {

    /**
     * A missing key leaves its flag null, which is not the same as false; a condition such as if
     * (caps.getRead()) then throws NullPointerException on unboxing.
     */
    @SerializedName("read")
    @Expose
    private Boolean read;
    /**
     * ExtraCapabilities maps the same "rb_member" key to its own field.
     */
    @SerializedName("rb_member")
    @Expose
    private Boolean rbMember;
    @SerializedName("delete_posts")
    @Expose
    private Boolean deletePosts;
    @SerializedName("edit_posts")
    @Expose
    private Boolean editPosts;
    @SerializedName("publish_posts")
    @Expose
    private Boolean publishPosts;
    @SerializedName("upload_files")
    @Expose
    private Boolean uploadFiles;
    @SerializedName("edit_published_posts")
    @Expose
    private Boolean editPublishedPosts;
    @SerializedName("delete_published_posts")
    @Expose
    private Boolean deletePublishedPosts;

    /**
     * The accessors follow a different order from the fields, but each pair reads and writes only
     * its own field.
     */
    public Boolean getEditPublishedPosts() {
        return editPublishedPosts;
    }

    public void setEditPublishedPosts(Boolean editPublishedPosts) {
        this.editPublishedPosts = editPublishedPosts;
    }

    public Boolean getUploadFiles() {
        return uploadFiles;
    }

    public void setUploadFiles(Boolean uploadFiles) {
        this.uploadFiles = uploadFiles;
    }

    public Boolean getPublishPosts() {
        return publishPosts;
    }

    public void setPublishPosts(Boolean publishPosts) {
        this.publishPosts = publishPosts;
    }

    public Boolean getDeletePublishedPosts() {
        return deletePublishedPosts;
    }

    public void setDeletePublishedPosts(Boolean deletePublishedPosts) {
        this.deletePublishedPosts = deletePublishedPosts;
    }
    public Boolean getEditPosts() {
        return editPosts;
    }

    public void setEditPosts(Boolean editPosts) {
        this.editPosts = editPosts;
    }

    public Boolean getDeletePosts() {
        return deletePosts;
    }

    public void setDeletePosts(Boolean deletePosts) {
        this.deletePosts = deletePosts;
    }
    public Boolean getRead() {
        return read;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public Boolean getRbMember() {
        return rbMember;
    }

    public void setRbMember(Boolean rbMember) {
        this.rbMember = rbMember;
    }

}
