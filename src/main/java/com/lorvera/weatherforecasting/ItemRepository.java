/*
 * Fixed data for the three home rows; every getter builds a fresh two-item list, and both entries
 * of a row use the same image.
 */
package com.lorvera.weatherforecasting;

import java.util.Arrays;
import java.util.List;

/**
 * The items of the three home screen rows.
 */
public class ItemRepository {

    /**
     * Each link is this prefix followed by a package id, so a tap opens that package's store
     * details page.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    public static List<Item> getPhotoItems() {
        // Arrays.asList gives a fixed-size list, so add or remove on it throws; a caller that
        // needs to change a row must copy it first.
        return Arrays.asList(
                new Item("Photo Editor", R.drawable.item_photo, STORE + "com.lorvera.photoeditor"),
                new Item("Photo Frames", R.drawable.item_photo, STORE + "com.lorvera.photoframes"));
    }

    public static List<Item> getVideoItems() {
        return Arrays.asList(
                new Item("Video Maker", R.drawable.item_video, STORE + "com.lorvera.videomaker"),
                new Item("Video Player", R.drawable.item_video, STORE + "com.lorvera.videoplayer"));
    }

    public static List<Item> getEntertainmentItems() {
        return Arrays.asList(
                new Item("Funny Jokes", R.drawable.item_entertainment, STORE + "com.lorvera.jokes"),
                new Item("Quiz Time", R.drawable.item_entertainment, STORE + "com.lorvera.quiz"));
    }
}
