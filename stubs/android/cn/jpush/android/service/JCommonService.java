// Stand-in for the JPush Android SDK's service base (the registries serve only JPush's server-side
// SDK, not the Android client): a service that nothing binds to, since no push service runs.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
