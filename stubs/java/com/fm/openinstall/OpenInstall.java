// Stand-in for the OpenInstall attribution SDK (not rebuilt): the install data is empty (no
// channel, no custom data) unless setInstallData gave some, as the service would for an install
// through a shared link.
package com.fm.openinstall;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    private static AppData installData = new AppData("", "");

    public static void setInstallData(String channel, String data) {
        installData = new AppData(channel, data);
    }

    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(installData);
    }
}
