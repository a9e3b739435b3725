/*
 * Holds the user's invite code and invite count.
 */
package com.junyue.novel.modules.index.bean;

/**
 * The user's invite code and how many friends it brought in.
 */
public class PopularizeBean {

    private String inviteCode;
    /**
     * This is a string, not a number, so parse it before doing arithmetic.
     */
    private String inviteCount;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteCount() {
        return inviteCount;
    }
}
