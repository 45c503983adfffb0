// Stand-in for XPopup (outside library, not served): the builder that configures a custom popup and hands it back for show().
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    private XPopup() {
    }

    public static class Builder {
        private boolean requestFocus = true;

        public Builder(Context context) {
        }

        /** false: the popup does not take the input focus. */
        public Builder isRequestFocus(boolean requestFocus) {
            this.requestFocus = requestFocus;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setPopupRequestFocus(requestFocus);
            return popupView;
        }
    }
}
