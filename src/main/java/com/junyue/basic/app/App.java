/*
 * Starts the application. It keeps the instance for static access, records the build's channel and
 * starts the router. It registers one IndexServices object for two service interfaces and
 * initialises the index presenter, in that order.
 */
package com.junyue.basic.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.junyue.novel.sharebean.ChannelInfo;

import app.R;
import app.index.home.IndexPresenter;
import app.index.home.IndexServices;
import app.service.tab.TabSelectService;
import core.module.ModuleServices;
import service.FragmentService;

/**
 * The application: sets the channel, starts the router, registers the program's services and starts module "index".
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set first, so getContext works in every step below and in anything those
        // steps start.
        instance = this;
        ChannelInfo.init(getString(R.string.channel));
        ARouter.init(this);
        IndexServices services = new IndexServices();
        // A single IndexServices object serves both service lookups.
        ModuleServices.register(FragmentService.class, services);
        ModuleServices.register(TabSelectService.class, services);
        new IndexPresenter().init();
    }
}
