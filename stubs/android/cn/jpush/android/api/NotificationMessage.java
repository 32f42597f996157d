// Stand-in for the JPush Android SDK's notification message (the registries serve only JPush's
// server-side SDK, not the Android client): the notification's extras as the JSON text it was
// sent with.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public String notificationExtras;
}
