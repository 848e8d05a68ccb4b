package com.belteto.commonlibs.entity;

import java.io.Serializable;
import java.util.List;

/**
 * What the rich content editor returns (extra "contents"): the blocks in their final order.
 */
public class EditorResultBean implements Serializable {
    private List<EContent> contents;

    public List<EContent> getContents() {
        return contents;
    }

    public void setContents(List<EContent> contents) {
        this.contents = contents;
    }
}
