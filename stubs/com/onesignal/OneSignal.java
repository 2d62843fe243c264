// Stand-in for the OneSignal push SDK: it keeps the options it is given and sends nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    private static Builder settings;

    public enum OSInFocusDisplayOption { None, InAppAlert, Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        private OSInFocusDisplayOption displayOption;
        private boolean unsubscribeWhenNotificationsAreDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            this.unsubscribeWhenNotificationsAreDisabled = unsubscribe;
            return this;
        }

        /**
         * Only keeps these options, whereas OneSignal's init also registers the device for push.
         */
        public void init() {
            settings = this;
        }
    }
}
