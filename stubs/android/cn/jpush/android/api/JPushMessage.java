// Stand-in for the JPush Android SDK's result of an alias or tag operation (the registries serve
// only JPush's server-side SDK, not the Android client).
package cn.jpush.android.api;

public class JPushMessage {
}
