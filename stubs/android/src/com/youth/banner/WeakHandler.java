// Stand-in for youth Banner 1.x (com.youth.banner): WeakHandler, used as a plain Handler on the
// main looper (messages go to the given Callback).
package com.youth.banner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class WeakHandler {

    private final Handler mExec;

    public WeakHandler() {
        // Always the main looper; the library's no-argument WeakHandler uses the creating thread's
        // looper and holds posted Runnables only weakly.
        mExec = new Handler(Looper.getMainLooper());
    }

    public WeakHandler(Handler.Callback callback) {
        mExec = new Handler(Looper.getMainLooper(), callback);
    }

    public final boolean post(Runnable r) {
        return mExec.post(r);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mExec.postDelayed(r, delayMillis);
    }

    public final void removeCallbacks(Runnable r) {
        mExec.removeCallbacks(r);
    }

    public final boolean sendMessage(Message msg) {
        return mExec.sendMessage(msg);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return mExec.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final void removeMessages(int what) {
        mExec.removeMessages(what);
    }
}
