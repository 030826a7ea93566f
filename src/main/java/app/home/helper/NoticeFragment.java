package app.home.helper;

/**
 * 系统通知列表: the notices the platform sends to users (user/getSystemNotice), 25 a page with pull
 * to refresh and load more, rows as the announcement list shows them. Shown by SystemNoticeActivity.
 */
public class NoticeFragment extends AnnouncementFragment {
}
