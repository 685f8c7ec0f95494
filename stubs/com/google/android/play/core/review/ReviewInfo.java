package com.google.android.play.core.review;

/**
 * Stand-in for the Play in-app review token handed from a request to a launch.
 */
public class ReviewInfo {

    ReviewInfo() {
    }
}
