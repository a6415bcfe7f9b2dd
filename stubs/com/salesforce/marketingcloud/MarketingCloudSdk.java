// Stand-in for the Salesforce Marketing Cloud SDK: always ready, it keeps the push token and the
// contact key it is given in memory; nothing is sent to a server.
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

public class MarketingCloudSdk {
    private static final MarketingCloudSdk INSTANCE = new MarketingCloudSdk();

    private final PushMessageManager pushMessageManager = new PushMessageManager();
    private final RegistrationManager registrationManager = new RegistrationManager();

    public static MarketingCloudSdk getInstance() {
        return INSTANCE;
    }

    public static void requestSdk(WhenReadyListener listener) {
        // Calls back at once on the caller's thread, with no init needed; the real SDK waits until
        // it has been initialized.
        listener.ready(INSTANCE);
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk marketingCloudSdk);
    }
}
