package com.lorvera.weatherforecasting.activities;

import android.graphics.Typeface;

public class AppConstants {
    /**
     * Used by the "more apps" button and menu item.
     */
    public static String developerPageUrl = "https://play.google.com/store/apps/developer?id=Sample+Studio";

    // this url replace your package name of your app.
    public static String appStoreUrl= "https://play.google.com/store/apps/details?id=com.lorvera.weatherforecasting";

    // News list address: an answer with an `articles` array. Put your own key in place of YOUR_API_KEY.
    public static String newsUrl = "https://newsapi.org/v2/everything?q=weather&apiKey=YOUR_API_KEY";

    // this message have your app name and short app description for share you apps.
    public static String shareMessage ="Hey! Check Out Live Weather Forecasting;weather information conveniently It provides accurate local weather information like highest/lowest temperature and current weather conditions.!.";

    //Do not change font file in assets, otherwise crash.
    public static String fontFileName="font3.ttf";

    /**
     * Null until Start_Activity.onCreate assigns it.
     */
    public static Typeface appFont;
}
