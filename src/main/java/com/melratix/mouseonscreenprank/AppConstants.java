package com.melratix.mouseonscreenprank;

/**
 * App-wide strings for sharing, store links, the app name, support contact and font.
 */
public class AppConstants {
    protected static String shareMessage = "Hey Check Out Funny Camera,Funny camera is an application that will put a smile on your face.";
    public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.example.prankcamera";
    protected static String developerUrl = "https://play.google.com/store/apps/developer?id=AppStudio";
    /**
     * The photo that the share buttons send; it stays null until Image_Full_Activity sets it.
     */
    public static String sharedImagePath;
    public static String appName = "Funny Selfie Camera Expert";
    public static String supportEmail = "contact@appstudio.example";
    public static String fontFileName = "font3.ttf";
}
