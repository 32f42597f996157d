/*
 * Empty subclass that gives the push SDK's common service an app-level class.
 */
package com.dorririx.yanwangge.service

import cn.jpush.android.service.JCommonService

class PushService: JCommonService() {
}
