package com.fenberel.android.darenbang;

import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMFriendshipManagerImpl;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stands in for the Tencent IM SDK's blacklist and user profiles (its native library and Tencent's servers are not
 * here; the TUIKit stand-in never starts the SDK, whose calls then answer "sdk not init"): Robolectric shadows of
 * V2TIMFriendshipManagerImpl (getBlackList, addToBlackList, deleteFromBlackList) and V2TIMManagerImpl (getUsersInfo),
 * registered in robolectric.properties, over a blacklist and profiles kept in memory. They answer at once, on the
 * caller's thread. A user id with no profile given has an IM profile with the id alone.
 */
public final class ImBlacklist {
  private static final Set<String> blacklist = new LinkedHashSet<>();
  private static final Map<String, String[]> profiles = new LinkedHashMap<>();

  private ImBlacklist() {}

  /** The IM profile of userId: its nickname and avatar URL. */
  public static synchronized void putProfile(String userId, String nickName, String faceUrl) {
    profiles.put(userId, new String[] {nickName, faceUrl});
  }

  public static synchronized List<String> blacklist() {
    return new ArrayList<>(blacklist);
  }

  static synchronized V2TIMUserFullInfo profile(String userId) {
    String[] p = profiles.getOrDefault(userId, new String[] {null, null});
    TIMUserProfile profile = new TIMUserProfile();
    profile.setIdentifier(userId);
    ReflectionHelpers.setField(profile, "nickName", p[0]);
    ReflectionHelpers.setField(profile, "faceUrl", p[1]);
    V2TIMUserFullInfo info = new V2TIMUserFullInfo();
    ReflectionHelpers.setField(info, "timUserProfile", profile);
    return info;
  }

  private static List<V2TIMFriendOperationResult> results(List<String> userIds) {
    List<V2TIMFriendOperationResult> results = new ArrayList<>();
    for (String id : userIds) {
      TIMFriendResult r = new TIMFriendResult();
      ReflectionHelpers.setField(r, "identifier", id);
      V2TIMFriendOperationResult result = new V2TIMFriendOperationResult();
      ReflectionHelpers.setField(result, "timFriendResult", r);
      results.add(result);
    }
    return results;
  }

  @Implements(value = V2TIMFriendshipManagerImpl.class, isInAndroidSdk = false)
  public static class FriendshipManager {
    @Implementation
    protected void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
      List<V2TIMFriendInfo> friends = new ArrayList<>();
      for (String id : blacklist()) {
        TIMFriend friend = new TIMFriend();
        ReflectionHelpers.setField(friend, "identifier", id);
        V2TIMFriendInfo info = new V2TIMFriendInfo();
        ReflectionHelpers.setField(info, "timFriend", friend);
        ReflectionHelpers.setField(info, "v2TIMUserFullInfo", profile(id));
        friends.add(info);
      }
      callback.onSuccess(friends);
    }

    @Implementation
    protected void addToBlackList(List<String> userIds, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
      synchronized (ImBlacklist.class) {
        blacklist.addAll(userIds);
      }
      callback.onSuccess(results(userIds));
    }

    @Implementation
    protected void deleteFromBlackList(List<String> userIds, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
      synchronized (ImBlacklist.class) {
        blacklist.removeAll(userIds);
      }
      callback.onSuccess(results(userIds));
    }

    @Resetter
    public static synchronized void reset() {
      synchronized (ImBlacklist.class) {
        blacklist.clear();
        profiles.clear();
      }
    }
  }

  @Implements(value = V2TIMManagerImpl.class, isInAndroidSdk = false)
  public static class Manager {
    @Implementation
    protected void getUsersInfo(List<String> userIds, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
      List<V2TIMUserFullInfo> users = new ArrayList<>();
      for (String id : userIds) users.add(profile(id));
      callback.onSuccess(users);
    }
  }
}
