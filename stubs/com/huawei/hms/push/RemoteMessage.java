// Stand-in for Huawei Mobile Services' push message (served by no package registry): the data payload
// only. Written in Java, as the SDK is, so Kotlin callers see its map with platform types.
package com.huawei.hms.push;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> dataOfMap;

    public RemoteMessage(Map<String, String> dataOfMap) {
        this.dataOfMap = dataOfMap;
    }

    public Map<String, String> getDataOfMap() {
        return dataOfMap;
    }
}
