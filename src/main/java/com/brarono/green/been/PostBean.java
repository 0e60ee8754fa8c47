/*
 * Plain holder for one content block, with no checks on any field, so an unexpected type string is
 * stored as given. Being Serializable, a list of these can travel in an Intent or Bundle.
 */
package com.brarono.green.been;

import java.io.Serializable;

/**
 * 图文内容的一段：type 为 "string"（文字）或 "image"（图片地址），description 为图片说明
 */
public class PostBean implements Serializable {

    private String type;
    private String content;
    private String description;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
