/*
 * Holds the invite reward's expiry time. HomePresenter stores this value locally before showing
 * it.
 */
package com.junyue.novel.modules.index.bean;

/**
 * The invite reward: ad-free reading until expireTime.
 */
public class PopularizeAward {

    /** Seconds since the epoch; -1 means it never expires. */
    private long expireTime;

    public long getExpireTime() {
        return expireTime;
    }
}
