package ru.syvevo.rbforecasts.application;

import android.app.Application;
import android.content.Context;

import ru.syvevo.rbforecasts.singleton.Global;

/**
 * Application of the older version: keeps the application context and the Global singleton
 * for the older-version classes.
 */
public class RBApp extends Application {
    private static Context rbAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        rbAppContext = getApplicationContext();
        Global.initInstance();
    }

    public static Context getRBAppContext() {
        return rbAppContext;
    }

    public static Global getGlobal() {
        return Global.getInstance();
    }
}
