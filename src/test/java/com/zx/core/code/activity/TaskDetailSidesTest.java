package com.zx.core.code.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import app.ban.ui.OwnerBanFragment;
import app.entity.UserAccount;
import app.util.AppHelper;
import backend.BackendState;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenberel.android.darenbang.App;
import com.fenberel.android.darenbang.BackendRule;
import com.fenberel.android.darenbang.R;
import com.fenberel.android.darenbang.Screens;
import com.zx.core.code.fragment.BaseListFragment;
import com.zx.core.code.v2.activity.BrowseRecordsActivity;
import com.zx.core.code.v2.activity.FilterTaskActivity;
import com.zx.core.code.v2.activity.WantTaskActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A task's detail page (opened as a task row opens it) and its side parts: the sign-up tips, the first comments
 * and all of them, the related task; adding the task to the want list, then seeing it there, signing up from it
 * and deleting it; the opening kept in the browse records; blocking the publisher from the title menu, then
 * finding it in the ban lists, and lifting it; blocking the task, then finding it by its id. Then the rules of blocking: the limit per kind, lifting a block that is on, blocked tasks left out of
 * the replace button's batch, signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailSidesTest {
  @Rule public final BackendRule backend = new BackendRule();
  private BackendState state;

  @Before
  public void setUp() throws Exception {
    state = backend.server.state();
    NewcomerWelfareJobsTest.enableButterKnifeClicks();
    // The app's toasts show only on a thread named "main", as the device's is.
  }

  @After
  public void signOut() throws Exception {
    NewcomerWelfareJobsTest.enableButterKnifeClicks();
    App.userInfo = null;
  }

  private void signIn(String id) {
    JSONObject user = state.user(id);
    state.login(user);
    App.userInfo = JSON.parseObject(user.toJSONString(), UserAccount.class);
  }

  private static <T extends android.app.Activity> T started(android.app.Activity from, Class<T> type) {
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(type, next).setup().get();
  }

  private TaskDetailsActivity open(int taskId) {
    android.app.Activity list = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    AppHelper.openTaskDetailWithCache(list, taskId, null);
    TaskDetailsActivity screen = started(list, TaskDetailsActivity.class);
    Screens.waitFor(() -> screen.taskDetail);
    return screen;
  }

  /** Title menu, then its block item: the block menu. */
  private static PopupWindow blockMenu(TaskDetailsActivity screen) {
    ShadowLooper.idleMainLooper();
    screen.findViewById(R.id.title_right_iv).performClick();
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.more_filter_tv).performClick();
    return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
  }

  private static String text(PopupWindow menu, int id) {
    return ((TextView) menu.getContentView().findViewById(id)).getText().toString();
  }

  private static Dialog confirmDialog() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dlg_message_tv) != null ? dialog : null;
  }

  @Test
  public void showsTheTipsCommentsAndRelatedTaskOfATask() {
    signIn("10002");
    state.task(1).put("device", 1);
    state.task(3).put("superiorTaskId", "1");
    for (int i = 1; i <= 6; i++) {
      state.addComment("10001", JSON.parseObject("{\"taskId\":1,\"star\":5,\"content\":\"评价" + i + "\",\"createTime\":\"2024-06-0" + i + "\"}"));
    }
    TaskDetailsActivity screen = open(1);

    // The related task 3 names task 1 as its superior; it is on this user's want list.
    Screens.waitFor(() -> screen.subordinate_layout.getVisibility() == View.VISIBLE ? true : null);
    assertTrue(Screens.texts(screen.subordinateTaskView).contains("出行问卷"));
    assertTrue(screen.subordinateTask.getBooleanValue("intentionTask"));
    // The first five comments, newest first; the rest behind "more".
    Screens.waitFor(() -> screen.comments.size() == 5 ? true : null);
    assertEquals("评价6", screen.comments.get(0).getContent());
    Screens.show(screen, "task-detail-sides");

    Screens.waitFor(() -> screen.tipsList);
    screen.findViewById(R.id.sign_layout).performClick();
    Dialog tips = ShadowDialog.getLatestDialog();
    assertEquals("1、该任务仅限安卓设备完成\n", ((TextView) tips.findViewById(R.id.dlg_message_tv)).getText().toString());
    tips.dismiss();

    ShadowLooper.idleMainLooper();
    screen.more_comment.performClick();
    MoreCommentListActivity all = started(screen, MoreCommentListActivity.class);
    androidx.recyclerview.widget.RecyclerView rows = all.findViewById(R.id.emptyRecyclerView);
    Screens.waitFor(() -> rows.getAdapter().getItemCount() == 6 ? MyTaskTest.find(rows, "评价6") : null);
  }

  @Test
  public void addsATaskToTheWantListAndSeesItThere() {
    signIn("10001");
    TaskDetailsActivity screen = open(2);
    screen.want_do_iv.performClick();
    Screens.waitFor(() -> state.isWanted("10001", 2) && screen.intentionTask ? true : null);
    assertEquals("已加入想报名清单", Screens.toast());

    MyTaskActivity myTasks = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
    assertEquals("想报名1", Screens.waitFor(() -> myTasks.want_do_layout.getVisibility() == View.VISIBLE ? myTasks.want_do_tv.getText().toString() : null));
    myTasks.want_do_layout.performClick();
    WantTaskActivity wanted = started(myTasks, WantTaskActivity.class);
    Screens.waitFor(() -> MyTaskTest.find(wanted.getWindow().getDecorView(), "关注美食号并点赞三篇"));
    Screens.show(wanted, "want-list");

    // The row's 去报名 opens the task to sign up; its 删除 takes the task off the list.
    MyTaskTest.find(wanted.getWindow().getDecorView(), "去报名").performClick();
    assertEquals(TaskDetailsActivity.class.getName(), shadowOf(wanted).getNextStartedActivity().getComponent().getClassName());
    assertTrue(state.isWanted("10001", 2));
    MyTaskTest.find(wanted.getWindow().getDecorView(), "删除").performClick();
    Screens.waitFor(() -> !state.isWanted("10001", 2) ? true : null);
  }

  @Test
  public void openingATaskKeepsItInTheBrowseRecords() {
    signIn("10001");
    open(2);
    MyTaskActivity myTasks = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
    myTasks.findViewById(R.id.title_right_tv).performClick();
    BrowseRecordsActivity records = started(myTasks, BrowseRecordsActivity.class);
    BaseListFragment<?, ?, ?> read = (BaseListFragment<?, ?, ?>) records.getFragments().get(0);
    Screens.waitFor(() -> read.dataList.size() == 1);
    assertEquals(Integer.valueOf(2), ((app.entity.Task2) read.dataList.get(0)).getId());
  }

  @Test
  public void blocksThePublisherThenFindsItInTheBanListsAndLiftsIt() {
    signIn("10002");
    TaskDetailsActivity screen = open(1);
    Screens.waitFor(() -> screen.banInfo);
    PopupWindow menu = blockMenu(screen);
    assertEquals("屏蔽此悬赏主", text(menu, R.id.filter_owner_tv));
    menu.getContentView().findViewById(R.id.filter_owner_tv).performClick();
    Dialog confirm = Screens.waitFor(TaskDetailSidesTest::confirmDialog);
    assertEquals("屏蔽后将不再看到该悬赏主的任务（已屏蔽0/5），确定屏蔽吗？", ((TextView) confirm.findViewById(R.id.dlg_message_tv)).getText().toString());
    confirm.findViewById(R.id.dlg_confirm_tv).performClick();
    Screens.waitFor(() -> screen.banInfo.getBooleanValue("ownerBan") ? true : null);
    assertNotNull(state.userBan("10002", 1, "10001"));

    menu = blockMenu(screen);
    assertEquals("取消屏蔽此悬赏主", text(menu, R.id.filter_owner_tv));
    menu.getContentView().findViewById(R.id.filter_manage_tv).performClick();
    org.robolectric.shadows.ShadowActivity.IntentForResult manage = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(TaskDetailsActivity.REQUEST_FILTER, manage.requestCode);
    FilterTaskActivity bans = Robolectric.buildActivity(FilterTaskActivity.class, manage.intent).setup().get();
    OwnerBanFragment owners = (OwnerBanFragment) bans.getFragments().get(0);
    Screens.waitFor(() -> owners.dataList.size() == 1);
    assertEquals("小陈", ((JSONObject) owners.dataList.get(0)).getString("nickname"));

    blockMenu(screen).getContentView().findViewById(R.id.filter_owner_tv).performClick();
    Screens.waitFor(() -> state.userBan("10002", 1, "10001") == null ? true : null);
    Screens.waitFor(() -> !screen.banInfo.getBooleanValue("ownerBan") ? true : null);

    // The task itself blocked: its row on the single-task tab names the task and its id.
    blockMenu(screen).getContentView().findViewById(R.id.filter_id_tv).performClick();
    Screens.waitFor(TaskDetailSidesTest::confirmDialog).findViewById(R.id.dlg_confirm_tv).performClick();
    Screens.waitFor(() -> state.userBan("10002", 3, "1"));
    FilterTaskActivity again = Robolectric.buildActivity(FilterTaskActivity.class, manage.intent).setup().get();
    again.<androidx.viewpager.widget.ViewPager>findViewById(R.id.viewpager).setCurrentItem(2, false);
    View tasks = again.getFragments().get(2).getView();
    Screens.waitFor(() -> MyTaskTest.find(tasks, "任务ID:1"));
  }

  @Test
  public void blockRulesLimitPerKindLiftingReplaceAndSignedOut() {
    signIn("10001");
    ((JSONObject) state.seeded("systemConfigs")).getJSONObject("TaskUserBanConfig").put("typeMaxNum", 1);
    TaskDetailsActivity screen = open(2);
    Screens.waitFor(() -> screen.banInfo);
    // One project is blocked already: at the limit of 1, a second is refused before any confirm.
    PopupWindow menu = blockMenu(screen);
    assertEquals("屏蔽此项目", text(menu, R.id.filter_name_tv));
    menu.getContentView().findViewById(R.id.filter_name_tv).performClick();
    Screens.waitFor(() -> !screen.loadingDialog.isShowing() ? true : null);
    assertEquals("项目屏蔽最多加入1个，请先到屏蔽管理中解除", Screens.toast());
    assertNull(state.userBan("10001", 2, "美食号"));

    // Task 2 itself is blocked already: its item lifts the block.
    menu = blockMenu(screen);
    assertEquals("取消屏蔽此任务", text(menu, R.id.filter_id_tv));
    menu.getContentView().findViewById(R.id.filter_id_tv).performClick();
    Screens.waitFor(() -> state.userBan("10001", 3, "2") == null ? true : null);
    assertEquals("已取消屏蔽", Screens.waitFor(() -> "已取消屏蔽".equals(Screens.toast()) ? Screens.toast() : null));

    // "换一个" fetches the tasks shown now, less the blocked ones (task 2 and publisher 10002's): task 1 is next.
    ShadowLooper.idleMainLooper();
    screen.replace.performClick();
    Screens.waitFor(() -> screen.task.getId() == 1 ? true : null);

    // Signed out, the block item asks for a login.
    App.userInfo = null;
    blockMenu(screen);
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(PhoneLoginActivity.class.getName(), next.getComponent().getClassName());
  }
}
