// Stand-in for com.google.firebase.inappmessaging.model.ImageOnlyMessage (Firebase In-App Messaging, not served).
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class ImageOnlyMessage extends InAppMessage {
    private final ImageData imageData;
    private final Action action;

    /**
     * The library's builder rejects an image-only message with no image data; this constructor
     * accepts null.
     */
    public ImageOnlyMessage(CampaignMetadata campaignMetadata, ImageData imageData, Action action, Map<String, String> data) {
        super(campaignMetadata, MessageType.IMAGE_ONLY, data);
        this.imageData = imageData;
        this.action = action;
    }

    @Override
    public ImageData getImageData() {
        return imageData;
    }

    public Action getAction() {
        return action;
    }
}
