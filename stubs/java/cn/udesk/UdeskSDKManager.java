// Stand-in for the Udesk chat SDK (cn.udesk): there is no chat service here; entering the chat says so.
package cn.udesk;

import android.content.Context;
import android.widget.Toast;

public class UdeskSDKManager {
    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void entryChat(Context context) {
        Toast.makeText(context, "Customer service chat is not available", Toast.LENGTH_SHORT).show();
    }

    public void disConnectXmpp() {
    }
}
