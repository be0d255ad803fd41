// Stand-in for com.google.firebase.inappmessaging.model.InAppMessage (Firebase In-App Messaging, not served).
package com.google.firebase.inappmessaging.model;

import java.util.Collections;
import java.util.Map;

public abstract class InAppMessage {
    private final CampaignMetadata campaignMetadata;
    private final MessageType messageType;
    private final Map<String, String> data;

    protected InAppMessage(CampaignMetadata campaignMetadata, MessageType messageType, Map<String, String> data) {
        this.campaignMetadata = campaignMetadata;
        this.messageType = messageType;
        this.data = data == null ? Collections.<String, String>emptyMap() : data;
    }

    public CampaignMetadata getCampaignMetadata() {
        return campaignMetadata;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The message's image, for the types that have one. */
    public ImageData getImageData() {
        // This stub always returns null here, unlike the real base class, which returns the image
        // data the message was built with.
        return null;
    }
}
