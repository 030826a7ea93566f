package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * One answer of a submission under audit (task/allOrder), as the pager adapter shows it: the step
 * it answers (title), and the text or, when img, the picture URL the worker sent.
 */
public class MediaPage extends BaseEntity {
    private String title;//步骤
    private boolean img;//是否图片
    private String content;//文本, 或图片URL

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isImg() {
        return img;
    }

    public void setImg(boolean img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
