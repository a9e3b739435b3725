/*
 * Reads the logged-in user from the app-wide store and holds their ids and profile.
 */
package com.junyue.basic.bean;

import core.global.Global;

/**
 * The logged-in user, kept in {@link Global}; null there means nobody is logged in.
 */
public class User {

    private int userId;
    private int displayId;
    private UserInfo userInfo;

    public static User getInstance() {
        return Global.getInstance().get(User.class);
    }

    public static boolean isLogin() {
        return getInstance() != null;
    }

    public int getDisplayId() {
        return displayId;
    }

    /**
     * getInstance returns null when nobody is logged in, so check isLogin before calling getters
     * on its result.
     */
    public int getUserId() {
        return userId;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public static class UserInfo {

        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
