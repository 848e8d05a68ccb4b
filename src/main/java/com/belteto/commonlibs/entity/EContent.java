package com.belteto.commonlibs.entity;

import java.io.Serializable;

/**
 * One block of a project's rich content: an image ("img": the local or full url, and the path the
 * server gave it once uploaded) or a text ("txt": its content and style). The editor passes the
 * list on as JSON and the text editor returns one block as a Serializable extra.
 */
public class EContent implements Serializable {
    private String url;
    private String serverUrl;
    private String type;
    private String content;
    private String style;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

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

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
