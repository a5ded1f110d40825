// Stand-in for androidx.core.app.NotificationCompat.Builder (R8 name q): e title, f text, g content intent, k priority, G the notification (icon); c(flag, on) sets a flag, a() builds.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class q {
    public final Context context;
    public final String channelId;
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int k;
    public final Notification G = new Notification();

    public q(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        G.when = System.currentTimeMillis();
    }

    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public void c(int flag, boolean on) {
        G.flags = on ? G.flags | flag : G.flags & ~flag;
    }

    @SuppressWarnings("deprecation")
    public Notification a() {
        // Only these fields reach the built notification; the library builder carries many more.
        Notification notification = new Notification.Builder(context, channelId)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setSmallIcon(G.icon)
                .setPriority(k)
                .setWhen(G.when)
                .build();
        notification.flags |= G.flags;
        return notification;
    }
}
