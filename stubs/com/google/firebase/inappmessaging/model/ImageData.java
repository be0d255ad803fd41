// Stand-in for com.google.firebase.inappmessaging.model.ImageData (Firebase In-App Messaging, not served).
package com.google.firebase.inappmessaging.model;

public class ImageData {
    private final String imageUrl;

    public ImageData(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
