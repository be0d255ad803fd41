/*
 * Converts PushNotification to and from a JSON object holding three nested values, each handled by
 * the adapter Moshi supplies for its type. Reading accepts the keys in any order and skips unknown
 * ones. Writing always emits all three keys in a fixed order.
 */
package com.mirodor.app.pushnotifications;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PushNotificationJsonAdapter extends JsonAdapter<PushNotification> {
    /**
     * The index of each name here is the case number used in fromJson.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<DisplayPushNotificationData> displayPushNotificationDataAdapter;

    private final JsonAdapter<PushNotificationData> pushNotificationDataAdapter;

    private final JsonAdapter<Notification> notificationAdapter;

    public PushNotificationJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        JsonReader.Options options = JsonReader.Options.of("display_push_notif_data", "push_notif_data", "notification");
        Intrinsics.checkNotNullExpressionValue(options, "of(\"display_push_notif_d…if_data\", \"notification\")");
        this.options = options;
        JsonAdapter displayJsonAdapter = moshi.adapter(DisplayPushNotificationData.class, SetsKt.emptySet(), "displayPushNotificationData");
        Intrinsics.checkNotNullExpressionValue(displayJsonAdapter, "moshi.adapter(DisplayPus…layPushNotificationData\")");
        this.displayPushNotificationDataAdapter = displayJsonAdapter;
        JsonAdapter pushDataJsonAdapter = moshi.adapter(PushNotificationData.class, SetsKt.emptySet(), "pushNotificationData");
        Intrinsics.checkNotNullExpressionValue(pushDataJsonAdapter, "moshi.adapter(PushNotifi…, \"pushNotificationData\")");
        this.pushNotificationDataAdapter = pushDataJsonAdapter;
        JsonAdapter notificationJsonAdapter = moshi.adapter(Notification.class, SetsKt.emptySet(), "notification");
        Intrinsics.checkNotNullExpressionValue(notificationJsonAdapter, "moshi.adapter(Notificati…ptySet(), \"notification\")");
        this.notificationAdapter = notificationJsonAdapter;
    }

    @Override
    public PushNotification fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        // Each local stays null unless its key appears. There are no defaults or mask here, so an
        // absent key reaches the constructor as null.
        DisplayPushNotificationData displayPushNotificationDataAdapter = null;
        PushNotificationData pushNotificationDataAdapter = null;
        Notification notificationAdapter = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // selectName leaves an unmatched name unread, so the name and then its value are
                // skipped.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    displayPushNotificationDataAdapter = this.displayPushNotificationDataAdapter.fromJson(reader);
                    break;
                case 1:
                    // The whole nested object is read by the PushNotificationData adapter obtained
                    // from Moshi. A repeated key is read again, and the later value replaces the
                    // earlier one.
                    pushNotificationDataAdapter = this.pushNotificationDataAdapter.fromJson(reader);
                    break;
                case 2:
                    notificationAdapter = this.notificationAdapter.fromJson(reader);
                    break;
            }
        }
        reader.endObject();
        return new PushNotification(displayPushNotificationDataAdapter, pushNotificationDataAdapter, notificationAdapter);
    }

    @Override
    public void toJson(JsonWriter writer, PushNotification value_) throws IOException {
       Intrinsics.checkNotNullParameter(writer, "writer");
        // A null root is rejected; wrap the adapter with nullSafe() to write it as JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All three keys are written on every call, even when the nested value is null; each
        // nested adapter decides how it writes null.
        writer.beginObject();
        writer.name("display_push_notif_data");
        this.displayPushNotificationDataAdapter.toJson(writer, value_.getDisplayPushNotificationData());
        writer.name("push_notif_data");
        this.pushNotificationDataAdapter.toJson(writer, value_.getPushNotificationData());
        writer.name("notification");
        this.notificationAdapter.toJson(writer, value_.getNotification());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 38 is the exact result length: 21 for "GeneratedJsonAdapter(", 16 for the class name and
        // 1 for ")".
        StringBuilder sb = new StringBuilder(38);
        sb.append("GeneratedJsonAdapter").append('(').append("PushNotification").append(')');
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }
}
