/*
 * Gives the app config. It prefers the one in the global store and otherwise parses the bundled
 * default resource.
 */
package com.junyue.repository.bean;

import com.google.gson.Gson;
import com.junyue.basic.app.App;

import core.global.Global;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Remote app config; falls back to res/raw/default_config.json when none is in {@link Global}.
 */
public class AppConfig {

    /**
     * Gson matches JSON keys to field names, so share_url and the other fields must keep the
     * config's key spelling.
     */
    public String share_url;
    public List<PopularizeInfo> popularizeInfoList;
    public String popularizeDesc;
    private ThirdPartyConfig thirdPartyConfig;

    public static AppConfig getAppConfig() {
        AppConfig config = Global.getInstance().get(AppConfig.class);
        if (config != null) {
            return config;
        }
        // The fallback is parsed again on every call and is not put into the store.
        try (Reader reader = new InputStreamReader(App.getContext().getResources()
                .openRawResource(app.R.raw.default_config), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, AppConfig.class);
        } catch (IOException e) {
            // A read failure becomes an unchecked exception, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    public ThirdPartyConfig getThirdPartyConfig() {
        return thirdPartyConfig;
    }

    public static class PopularizeInfo {
        public String title;
        public String content;
    }

    public static class ThirdPartyConfig {

        private Integer enable;
        private String appId;
        private String appKey;

        public Integer getEnable() {
            return enable;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppKey() {
            return appKey;
        }
    }
}
