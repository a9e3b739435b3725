/*
 * Keeps the app-wide channel string that App sets at start.
 */
package com.junyue.novel.sharebean;

/**
 * The distribution channel the app was built for.
 */
public class ChannelInfo {

    private static ChannelInfo instance;

    private final String channel;

    private ChannelInfo(String channel) {
        this.channel = channel;
    }

    public static void init(String channel) {
        instance = new ChannelInfo(channel);
    }

    public static ChannelInfo getInstance() {
        // This is null until init runs, and a later init replaces it.
        return instance;
    }

    public String getChannel() {
        return channel;
    }
}
