// Stand-in for com.google.firebase.inappmessaging.model.CardMessage (Firebase In-App Messaging, not served).
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class CardMessage extends InAppMessage {
    private final Text title;
    private final Text body;
    private final ImageData portraitImageData;
    private final ImageData landscapeImageData;
    private final Action primaryAction;
    private final Action secondaryAction;
    private final String backgroundHexColor;

    /**
     * The library makes a card only through its builder, which rejects one lacking a title, a
     * primary action with a button, any image or a background color; this constructor checks none
     * of these.
     */
    public CardMessage(CampaignMetadata campaignMetadata, Text title, Text body, ImageData portraitImageData,
            ImageData landscapeImageData, Action primaryAction, Action secondaryAction, String backgroundHexColor,
            Map<String, String> data) {
        super(campaignMetadata, MessageType.CARD, data);
        this.title = title;
        this.body = body;
        this.portraitImageData = portraitImageData;
        this.landscapeImageData = landscapeImageData;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.backgroundHexColor = backgroundHexColor;
    }

    public Text getTitle() {
        return title;
    }

    public Text getBody() {
        return body;
    }

    public ImageData getPortraitImageData() {
        return portraitImageData;
    }

    public ImageData getLandscapeImageData() {
        return landscapeImageData;
    }

    public Action getPrimaryAction() {
        return primaryAction;
    }

    public Action getSecondaryAction() {
        return secondaryAction;
    }

    public String getBackgroundHexColor() {
        return backgroundHexColor;
    }
}
