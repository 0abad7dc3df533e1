package com.zalvilor.pojo;

/**
 * An operator task comment config; both fields hold JSON arrays of texts.
 */
public class OprCommentConfigBase {
    private String cardDesc;
    private String commentText;

    public String getCardDesc() {
        return cardDesc;
    }

    public void setCardDesc(String cardDesc) {
        this.cardDesc = cardDesc;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }
}
