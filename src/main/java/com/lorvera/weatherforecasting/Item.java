/*
 * Immutable record for one home row entry; ItemAdapter draws its name and image resource and opens
 * its link on tap.
 */
package com.lorvera.weatherforecasting;

/**
 * One entry of a home screen row: a name, its picture and the link a tap opens.
 */
public class Item {

    public final String name;
    public final int imageResource;
    public final String link;

    public Item(String name, int imageResource, String link) {
        this.name = name;
        this.imageResource = imageResource;
        this.link = link;
    }
}
