// Stand-in for the app's TUIKit fork (com.tencent.qcloud.tim.uikit.UnReadManager; TUIKit is not served by any
// registry): keeps the unread counts behind the app's badges in memory and tells the registered observers of each
// change. The message counts are recounted by ConversationManagerKit from its conversations; the notice counts are
// set by the app.
package com.tencent.qcloud.tim.uikit;

import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnReadManager {
    public static final int TYPE_MSG = 1;
    public static final int TYPE_UNCHECK = 2;
    public static final int TYPE_TASK = 3;
    public static final int TYPE_SYS = 4;
    public static final int TYPE_REPORT = 5;
    public static final int TYPE_OFFICIAL = 6;

    private static final UnReadManager INSTANCE = new UnReadManager();

    private final List<Observer> observers = new ArrayList<>();
    private final Set<String> officialIds = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int unreadMsg;
    private int unreadOfficial;
    private int uncheck;
    private int unreadTask;
    private int unreadSys;
    private int unreadReport;

    public static UnReadManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Observer observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void unregister(Observer observer) {
        observers.remove(observer);
    }

    public int getUnreadMsg() {
        return unreadMsg;
    }

    public int getUnreadOfficial() {
        return unreadOfficial;
    }

    public int getUncheck() {
        return uncheck;
    }

    public void setUncheck(int count) {
        uncheck = count;
        notifyObservers(TYPE_UNCHECK, count);
    }

    public int getUnreadTask() {
        return unreadTask;
    }

    public void setUnreadTask(int count) {
        unreadTask = count;
        notifyObservers(TYPE_TASK, count);
    }

    public int getUnreadSys() {
        return unreadSys;
    }

    public void setUnreadSys(int count) {
        unreadSys = count;
        notifyObservers(TYPE_SYS, count);
    }

    public int getUnreadReport() {
        return unreadReport;
    }

    public void setUnreadReport(int count) {
        unreadReport = count;
        notifyObservers(TYPE_REPORT, count);
    }

    public synchronized boolean isOfficial(String userId) {
        return officialIds.contains(userId);
    }

    /** Recounts the message and official unread counts from the conversations shown in the lists. */
    public void recount(Collection<ConversationInfo> conversations) {
        int msg = 0;
        int official = 0;
        for (ConversationInfo info : conversations) {
            if (isOfficial(info.getId())) {
                official += info.getUnRead();
            } else {
                msg += info.getUnRead();
            }
        }
        if (msg != unreadMsg) {
            unreadMsg = msg;
            notifyObservers(TYPE_MSG, msg);
        }
        if (official != unreadOfficial) {
            unreadOfficial = official;
            notifyObservers(TYPE_OFFICIAL, official);
        }
    }

    /** Sets every count back to zero (on logout). */
    public void clear() {
        unreadMsg = 0;
        unreadOfficial = 0;
        setUncheck(0);
        setUnreadTask(0);
        setUnreadSys(0);
        setUnreadReport(0);
        notifyObservers(TYPE_MSG, 0);
        notifyObservers(TYPE_OFFICIAL, 0);
    }

    private void notifyObservers(final int type, final int count) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyObservers(type, count);
                }
            });
            return;
        }
        List<Observer> copy;
        synchronized (this) {
            copy = new ArrayList<>(observers);
        }
        for (Observer observer : copy) {
            observer.update(type, count);
        }
    }
}
