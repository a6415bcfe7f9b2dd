// Stand-in for the Salesforce Marketing Cloud SDK's RegistrationManager: keeps the contact key;
// an Editor's change takes effect on commit().
package com.salesforce.marketingcloud.registration;

public class RegistrationManager {
    private String contactKey;

    public synchronized String getContactKey() {
        return contactKey;
    }

    public Editor edit() {
        return new Editor();
    }

    public class Editor {
        private String newContactKey;

        public Editor setContactKey(String contactKey) {
            newContactKey = contactKey;
            return this;
        }

        public boolean commit() {
            synchronized (RegistrationManager.this) {
                contactKey = newContactKey;
            }
            return true;
        }
    }
}
