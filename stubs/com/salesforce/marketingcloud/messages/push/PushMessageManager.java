// Stand-in for the Salesforce Marketing Cloud SDK's PushMessageManager: keeps the push token.
package com.salesforce.marketingcloud.messages.push;

public class PushMessageManager {
    private String pushToken;

    public synchronized void setPushToken(String token) {
        pushToken = token;
    }

    public synchronized String getPushToken() {
        return pushToken;
    }
}
