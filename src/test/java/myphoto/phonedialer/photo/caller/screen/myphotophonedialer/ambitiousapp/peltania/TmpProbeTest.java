package myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import myphoto.phonedialer.photo.caller.screen.myphotophonedialer.ambitiousapp.peltania.activity.FirstActivity;

public class TmpProbeTest extends CatalogTestBase {
    @Test
    public void probe() throws Exception {
        ShadowLog.stream = System.out;
        FirstActivity first = startApp();
        waitForList(first.appList);
        for (int i = 0; i < 50; i++) { idleFor(20); }
        System.out.println("PROBE children=" + first.appList.getChildCount() + " w=" + first.appList.getWidth());
        long t = System.currentTimeMillis();
        for (int i = 0; i < 100; i++) { idleFor(20); Thread.sleep(20); }
        System.out.println("PROBE after " + (System.currentTimeMillis() - t) + " children=" + first.appList.getChildCount());
        android.widget.ImageView icon = (android.widget.ImageView) first.appList.getChildAt(0).findViewById(myphoto.phonedialer.photo.caller.screen.myphotophonedialer.R.id.app_icon);
        System.out.println("PROBE icon drawable=" + icon.getDrawable());
        com.bumptech.glide.request.Request r = (com.bumptech.glide.request.Request) icon.getTag();
        System.out.println("PROBE request=" + r + " running=" + r.isRunning() + " failed=" + r.isFailed() + " complete=" + r.isComplete() + " paused=" + r.isPaused());
        for (Thread th : Thread.getAllStackTraces().keySet()) System.out.println("PROBE thread " + th.getName() + " " + th.getState());
        ShadowLog.stream = null;
    }
}
