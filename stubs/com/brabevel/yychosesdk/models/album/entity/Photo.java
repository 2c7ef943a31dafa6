/*
 * Stand-in for the maker's photo picker com.brabevel.yychosesdk, which is not served: a chosen or
 * captured photo, path being a readable file.
 */
package com.brabevel.yychosesdk.models.album.entity;

public class Photo {

    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
