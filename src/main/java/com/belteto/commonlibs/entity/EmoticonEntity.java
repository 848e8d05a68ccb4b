/*
 * Holds one emoticon as an event type, an icon URI string and content text. Constructors take
 * subsets of these fields, and fields not passed keep their defaults of 0 or null.
 */
package com.belteto.commonlibs.entity;

/**
 * 表情Entity实体
 */
public class EmoticonEntity {
	private long mEventType;
	private String mIconUri;
	private String mContent;

	public long getEventType() {
		return mEventType;
	}

	public void setEventType(long eventType) {
		this.mEventType = eventType;
	}

	public String getIconUri() {
		return mIconUri;
	}

	public void setIconUri(String iconUri) {
		this.mIconUri = iconUri;
	}

	/**
	 * Stores the int as its decimal text, so 42 becomes "42".
	 */
	public void setIconUri(int iconUri) {
		this.mIconUri = iconUri + "";
	}

	public String getContent() {
		return mContent;
	}

	public void setContent(String mContent) {
		this.mContent = mContent;
	}

	public EmoticonEntity(long eventType, String iconUri, String content) {
		this.mEventType = eventType;
		this.mIconUri = iconUri;
		this.mContent = content;
	}

	public EmoticonEntity(String iconUri, String content) {
		this.mIconUri = iconUri;
		this.mContent = content;
	}

	public EmoticonEntity(String content) {
		this.mContent = content;
	}


	public EmoticonEntity() {
	}

}
