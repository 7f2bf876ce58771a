/*
 * Holds one team member's profile in four mutable fields, each with a plain getter and setter.
 * Nothing is validated or defaulted, so every field reads null until its setter runs.
 */
package com.dormetro.vussan.dormetro.about_dormetro.model;

/**
 * One team member: details text, name, designation and a drawable resource id for the photo.
 */
public class AboutUsModel {

    private String userDetails;
    private String userName;
    private String userDesignation;
    /**
     * Boxed, so it stays null until set; unboxing it into an int resource id before then throws a
     * NullPointerException.
     */
    private Integer userImageUrl;

    public String getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(String userDetails) {
        this.userDetails = userDetails;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserDesignation() {
        return userDesignation;
    }

    public void setUserDesignation(String userDesignation) {
        this.userDesignation = userDesignation;
    }

    public Integer getUserImageUrl() {
        return userImageUrl;
    }

    public void setUserImageUrl(Integer userImageUrl) {
        this.userImageUrl = userImageUrl;
    }
}
