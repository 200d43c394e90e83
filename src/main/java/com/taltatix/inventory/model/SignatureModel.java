/*
 * Receives the imageUrl from a signature upload response; the accessors pass the string through
 * unchanged, and it stays null if the key is absent.
 */
package com.taltatix.inventory.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;

/**
 * 店长签字的上传结果。
 */
@JSONType
public class SignatureModel {

    /**
     * 签字图片地址
     */
    @JSONField(name = "imageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
