package app.entity;

import com.jojo.android.zxlib.base.BaseEntity;

/**
 * One answer of a task submission. For an image, content is the local path until the upload
 * replaces it with the URL; the list is then sent as JSON.
 */
public class SubmitItem extends BaseEntity {
    private boolean img;//是否图片
    private String content;//内容: 文本, 或图片的本地路径/URL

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
